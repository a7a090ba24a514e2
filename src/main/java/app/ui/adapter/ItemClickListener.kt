package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the position of the clicked holder's item.
 */
class ItemClickListener(
    private val onClick: (Int) -> Unit,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This is RecyclerView.NO_POSITION (-1) once the holder no longer stands for an item.
        onClick(holder.bindingAdapterPosition)
    }
}
