package observer

import androidx.lifecycle.Observer
import org.dortetec.audaters.view.mod.ModFragment

/**
 * Starts the download once FilesFragment has passed back that a file was chosen.
 */
class DownloadObserver(private val fragment: ModFragment) : Observer<Boolean> {
    override fun onChanged(ready: Boolean?) {
        // null and false are ignored, so resetting the value does not start a download.
        if (ready == true) fragment.presenter.download()
    }
}
