package gyshile.school.map.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import gyshile.school.map.R

/**
 * Binds fragment_main: the mod list and the progress bar shown while it loads.
 */
class FragmentMainBinding(
    val root: View,
    val recyclerViewMain: RecyclerView,
    val progressBarMain: ProgressBar
) {
    companion object {
        /**
         * requireViewById throws IllegalArgumentException for a missing id, so a layout without
         * these views fails here at once.
         */
        fun bind(view: View) = FragmentMainBinding(
            view, view.requireViewById(R.id.recyclerViewMain), view.requireViewById(R.id.progressBarMain)
        )
    }
}
