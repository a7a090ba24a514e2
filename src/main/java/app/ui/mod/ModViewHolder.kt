/*
 * Builds a mod card's binding by hand. It looks up the guideline, image and title children by ID,
 * fails with a NullPointerException naming the first missing one, and wraps them with the
 * ConstraintLayout root in ModItemBinding. Clicks go through ItemClickListener with onClick and
 * this holder.
 */
package app.ui.mod

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapter.ItemClickListener
import gyshile.school.map.databinding.ModItemBinding
import gyshile.school.map.R

class ModViewHolder(itemView: View, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(itemView)
{
    companion object {
        const val viewType = 0
    }

    val binding : ModItemBinding

    init {
        // Nullable casts let an absent view reach the named exceptions below instead of failing on
        // the cast.
        val guideline = ViewBindings.findChildViewById<View>(itemView, R.id.guidelineModItem) as Guideline?
        val imageViewModItemPicture = ViewBindings.findChildViewById<View>(itemView, R.id.imageViewModItemPicture) as ImageView?
        val textViewModItemTitle = ViewBindings.findChildViewById<View>(itemView, R.id.textViewModItemTitle) as TextView?
        if (guideline == null)
            // getResourceName puts the ID's full resource name into the message.
            throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.guidelineModItem)))
        if (imageViewModItemPicture == null)
            throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.imageViewModItemPicture)))
        if (textViewModItemTitle == null)
            throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.textViewModItemTitle)))
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        val view = itemView as ConstraintLayout
        binding = ModItemBinding(
            view, guideline, imageViewModItemPicture, textViewModItemTitle
        )
        itemView.setOnClickListener(ItemClickListener(onClick, this))
    }

}
