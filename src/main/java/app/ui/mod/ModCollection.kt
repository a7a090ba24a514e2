package app.ui.mod

import org.dortetec.audaters.network.models.ModModel

/**
 * Fixes a3.a_2's type argument to a collection of ModModel.
 */
class ModCollection :
    a3.a_2<Collection<ModModel>>()
