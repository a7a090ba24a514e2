package app.ui.mod

/**
 * Holds only the ModView it reports to.
 */
class ModScreenState(val view: ModView) {}
