/*
 * Routes clicks on the mod screen. With kind 0, the clicked TextView's current label picks
 * download, unpack, check or open, so the label text acts as the state of the flow. Unpack and
 * check start LoadingManager.imitateLoading with progress and completion callbacks that set the
 * next label. Any other kind returns to the main fragment.
 */
package mod.actions

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.util.LoadingManager
import app.util.ModRegistry
import gyshile.school.map.R
import org.dortetec.audaters.view.mod.ModFragment

class ModClickListener(
    val fragment: ModFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The cast assumes kind 0 is only attached to a TextView. A label that matches
                // none of the four strings does nothing.
                when ((view as TextView).text) {
                    fragment.getString(R.string.download) -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_modFragment_to_filesFragment)
                    }

                    fragment.getString(R.string.unpack) -> {
                        // Unpack reports progress through showUnpackProgress and shows the check
                        // label when the task finishes.
                        val presenter = fragment.presenter
                        LoadingManager.imitateLoading(onProgress = UnpackProgressCallback(presenter), onComplete = UnpackCompleteCallback(presenter))
                    }

                    fragment.getString(R.string.check) -> {
                        // Check reports progress through showOpenProgress and finishes with
                        // RandomizedAction.
                        val presenter = fragment.presenter
                        LoadingManager.imitateLoading(onProgress = CheckProgressCallback(presenter), onComplete = RandomizedAction(presenter))
                    }

                    fragment.getString(R.string.open) -> {
                        val presenter = fragment.presenter
                        // Both !! assume there is a current mod link and an external downloads
                        // directory; a null in either throws here.
                        val fileName = ModRegistry.currentModLink!!.fileName
                        val path = presenter.view.provideContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
                        val intent = Intent(Intent.ACTION_VIEW)
                        // NEW_TASK allows starting from a non-activity context, and the read grant
                        // travels with the intent's URI.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // Points the minecraft scheme's import query at the downloaded file; data
                        // and type are set together, as setting either alone clears the other.
                        intent.setDataAndType(Uri.parse("minecraft://?import=$path/$fileName"), "file/*")
                        // Throws ActivityNotFoundException if no installed app handles the
                        // minecraft scheme.
                        presenter.view.provideContext().startActivity(intent)
                    }
                }
            }
            else -> NavHostFragment.findNavController(fragment).navigate(R.id.action_modFragment_to_mainFragment)
        }
    }
}
