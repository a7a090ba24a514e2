package presenter

import android.os.Environment
import app.util.Downloader
import app.util.LoadingManager
import app.util.ModRegistry
import mod.actions.LoadCallback
import mod.actions.ModView
import mod.actions.Presenter
import java.io.File

class ModPresenter(view: ModView) : Presenter(view) {
    fun onStart() {
        view.showCategory(ModRegistry.currentMod)
    }

    /**
     * Fetches the chosen link into the app's external Downloads folder under its file name.
     */
    fun download() {
        // Throws if no link was chosen. getExternalFilesDir gives null when external storage is
        // unavailable, so the next line throws then.
        val link = ModRegistry.currentModLink!!
        val directory = view.provideContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        // A file with the same name is overwritten.
        Downloader.download(link.url, File(directory, link.fileName), view::showDownloadProgress, LoadCallback(this))
    }

    // Stops the running download or imitated progress.
    fun cancelDownload() {
        // Both are cancelled, since either may be the one running.
        Downloader.cancel()
        LoadingManager.cancel()
    }
}
