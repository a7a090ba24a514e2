package mod.actions

import app.android.context.ContextProvider
import app.model.Category

/**
 * The inherited provideContext supplies strings and starts activities for the actions.
 */
interface ModView : ContextProvider {
    fun setStatusText(status: Int)

    fun setPercent(value: Int)

    fun setProgress(value: Int)

    fun startDownload()

    fun showItem(item: Category?)

    fun startUnpack()

    fun showError(message: String?)

    fun showLoaded()

    fun startCheck()
}
