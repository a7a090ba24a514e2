/*
 * Shows a list of links either as plain file rows or as mod cards with a title and a
 * Picasso-loaded image. The choice is made once by the constructor's viewType, not per item.
 * Creation and binding both switch on that same field, so the holder cast in binding matches what
 * creation built.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import gyshile.school.map.R
import app.ui.mod.ModViewHolder
import app.model.Category
import app.model.Link

// viewType 0 lists files, any other value lists mods
class ModListAdapter(
    val items: List<Link>,
    val onClick: (Int) -> Unit,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = when(viewType) {
        0 -> items.size
        else -> items.size
    }

    /**
     * Relies on onCreateViewHolder having built the holder class that matches this.viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when(this.viewType) {
        0 -> with((holder as FileViewHolder)) {
            binding.textViewFileTitle.text = items[position].title
            // Returns Unit explicitly so this branch of the when matches the override's Unit
            // return.
            Unit
        }
        else -> with((holder as ModViewHolder)) {
            // In mod mode every item must be a Category, or this cast throws.
            val item = items[position] as Category
            binding.apply {
                textViewModItemTitle.text = item.title
                val imageUrl = item.imageUrl
                // A null or empty URL loads the placeholder directly; otherwise the placeholder
                // shows while the remote image loads.
                when {
                    imageUrl.isNullOrEmpty() -> {
                        Picasso
                            .get()
                            .load(R.drawable.mod_item_placeholder)
                            .into(imageViewModItemPicture)
                    }
                    else -> {
                        Picasso
                            .get()
                            .load(imageUrl)
                            .placeholder(R.drawable.mod_item_placeholder)
                            .into(imageViewModItemPicture)
                    }
                }
            }
            Unit
        }
    }

    /**
     * The viewType argument from RecyclerView is ignored in favour of the field.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> FileViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.item_file, group, false),
            onClick
        )
        else -> ModViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.item_mod, group, false),
            onClick
        )
    }

}
