/*
 * Declares what the mod screen must do: per-stage progress values, status labels, a category,
 * snackbars and rating navigation.
 */
package mod.actions

import app.android.context.ContextProvider
import app.model.Category

interface ModView : ContextProvider {
    fun showDownloadProgress(progress: Int)

    fun showOpenProgress(progress: Int)

    fun showUnpackProgress(progress: Int)

    fun showCheckStatus()

    fun showCategory(category: Category)

    fun navigateToRating()

    fun showSnackbar(message: String)

    fun showUnpackStatus()

    fun showOpenStatus()
}
