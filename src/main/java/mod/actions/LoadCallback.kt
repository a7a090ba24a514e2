package mod.actions

import app.util.LoadError
import app.util.LoadListener
import gyshile.school.map.R

class LoadCallback(private val holder: Presenter) : LoadListener {
    /**
     * The error's details are dropped; only the generic loading_error text is shown.
     */
    override fun onError(error: LoadError) {
        holder.view.showSnackbar(
            holder.view.provideContext().getString(R.string.loading_error)
        )
    }

    override fun onLoaded() {
        holder.view.showUnpackStatus()
    }
}
