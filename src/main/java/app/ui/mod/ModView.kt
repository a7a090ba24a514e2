/*
 * Screen contract that shows messages or categories and supplies a Context.
 */
package app.ui.mod

import app.android.context.ContextProvider
import app.model.Category

interface ModView : ContextProvider {
    fun showMessage(message: String)
    fun showMods(mods: List<Category>)
}
