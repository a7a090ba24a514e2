/*
 * Holds one file row whose view must itself be a TextView, used as both binding root and title;
 * clicks go through ItemClickListener with onClick.
 */
package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gyshile.school.map.databinding.ItemFileBinding

class FileViewHolder(itemView: View, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(itemView)
{
    val binding : ItemFileBinding

    init {
        val view = itemView as TextView
        binding = ItemFileBinding(
            view, view
        )
        view.setOnClickListener(ItemClickListener(onClick, this))
    }

}
