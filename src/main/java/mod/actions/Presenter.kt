/*
 * Holds the ModView that the click listener and callbacks update.
 */
package mod.actions

open class Presenter(val view: ModView)
