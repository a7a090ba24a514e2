package presenter

import android.content.Context
import app.model.Category

/**
 * The mod page's screen; each mod.actions step is answered by the screen's counterpart, so the
 * label runs download -> unpack -> check -> open.
 */
interface ModView : mod.actions.ModView {
    fun showDownloadProgress(progress: Int)
    fun navigateToRating()
    fun showUnpackStatus()
    fun showOpenStatus()
    fun showCheckStatus()
    fun showUnpackProgress(progress: Int)
    fun showOpenProgress(progress: Int)
    fun hostContext(): Context
    fun showCategory(category: Category)
    fun showSnackbar(message: String)

    override fun setStatusText(status: Int) = showDownloadProgress(status)
    override fun showLoaded() = showUnpackStatus()
    override fun setProgress(value: Int) = showUnpackProgress(value)
    override fun startDownload() = showCheckStatus()
    override fun setPercent(value: Int) = showOpenProgress(value)
    override fun startUnpack() = navigateToRating()
    override fun startCheck() = showOpenStatus()
    override fun showItem(item: Category?) { item?.let(::showCategory) }
    override fun showError(message: String?) = showSnackbar(message.orEmpty())
    override fun provideContext(): Context = hostContext()
}
