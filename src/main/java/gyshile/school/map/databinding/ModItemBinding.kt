package gyshile.school.map.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/**
 * Binds item_mod: the picture and the title on either side of the guideline.
 */
class ModItemBinding(
    val root: ConstraintLayout,
    val guidelineModItem: Guideline,
    val imageViewModItemPicture: ImageView,
    val textViewModItemTitle: TextView
)
