/*
 * Turns a fetched JSON array into categories, stores them in ModRegistry.mods, then tells the
 * view; errors show a fixed loading message.
 */
package app.ui.mod

import app.model.Category
import app.model.Link
import app.util.ModRegistry
import com.android.volley.VolleyError
import com.google.gson.Gson
import gyshile.school.map.R
import org.dortetec.audaters.network.models.ModModel
import org.json.JSONArray

class ModScreenState(val view: ModView) {

    /**
     * Turns the posts into categories, keeps them in ModRegistry and shows them.
     */
    fun handleResponse(response: JSONArray) {
        // ModCollection supplies the full generic type, which Gson needs because
        // Collection<ModModel> is erased at runtime.
        val models: Collection<ModModel> = Gson().fromJson(response.toString(), ModCollection().type)
        ModRegistry.mods = models.map { model ->
            Category(
                model.titleModel.title,
                model.descriptionModel.description,
                model.imageUrl,
                model.filesBoxModel.files.map { Link(it.title, it.url) }
            )
        }
        view.showMods(ModRegistry.mods)
    }

    fun handleError(error: VolleyError) {
        // The error's own details are not passed on; only the loading_error string is shown.
        view.showMessage(view.provideContext().getString(R.string.loading_error))
    }
}
