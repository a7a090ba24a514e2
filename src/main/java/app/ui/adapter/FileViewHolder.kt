package app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.y_2
import androidx.recyclerview.widget.RecyclerView

class FileViewHolder(itemView: View, onClick: (Int) -> Unit) :
    RecyclerView.z_2(itemView)
{
    val binding : y_2

    init {
        // itemView must be a TextView; any other view throws ClassCastException here.
        val view = itemView as TextView
        binding = y_2(
            view, view
        )
        view.setOnClickListener(ItemClickListener(onClick, this))
    }

}
