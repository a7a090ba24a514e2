/*
 * Shared mutable app-wide state: loaded categories, loading flags, current selection.
 */
package app.util

import app.model.Category
import app.model.Link

object ModRegistry {
    var isReady = false
    var isLoading = false

    var mods = emptyList<Category>()

    /**
     * Reading this before its first assignment throws.
     */
    lateinit var currentMod: Category

    var currentModLink: Link? = null
}
