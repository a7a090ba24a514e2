package gyshile.school.map.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds fragment_files, whose root is the list of the mod's files.
 */
class FragmentFilesBinding(val root: RecyclerView) {
    companion object {
        /**
         * Throws ClassCastException if the layout's root is not a RecyclerView.
         */
        fun bind(view: View) = FragmentFilesBinding(view as RecyclerView)
    }
}
