/*
 * Turns load results into screen feedback: a failure shows the loading error in a snackbar, and
 * success shows the unpack label.
 */
package mod.actions

import app.util.LoadError
import app.util.LoadListener
import gyshile.school.map.R

class LoadCallback(private val presenter: Presenter) : LoadListener {
    override fun onError(error: LoadError) {
        presenter.view.showSnackbar(
            presenter.view.provideContext().getString(R.string.loading_error)
        )
    }

    override fun onLoaded() {
        presenter.view.showUnpackStatus()
    }
}
