/*
 * Inflates fragment_mod and hands each view, found by its id, to the binding's fields.
 * requireViewById throws at once if an id is missing from the layout, so a mismatch shows up when
 * the fragment inflates rather than at first use.
 */
package gyshile.school.map.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import gyshile.school.map.R
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Binds fragment_mod: the header, the mod's picture and description, and the label button with
 * the progress views that share its slot.
 */
class FragmentModBinding(
    val root: View,
    val imageViewBack: ImageView,
    val textViewModTitleHead: TextView,
    val imageViewModPicture: ImageView,
    val textViewModTitleMain: TextView,
    val htmlTextViewDescription: HtmlTextView,
    val textViewDownload: TextView,
    val progressBarMod: ProgressBar,
    val textViewStatus: TextView,
    val imageViewCancel: ImageView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentModBinding {
            // With a parent and attachToParent true, inflate returns the parent, so root and the
            // lookups would then be the parent's.
            val view = inflater.inflate(R.layout.fragment_mod, parent, attachToParent)
            // Arguments go by position and several share a type (TextView, ImageView), so a
            // swapped pair still compiles; the order must match the constructor's.
            return FragmentModBinding(
                view, view.requireViewById(R.id.imageViewBack), view.requireViewById(R.id.textViewModTitleHead),
                view.requireViewById(R.id.imageViewModPicture), view.requireViewById(R.id.textViewModTitleMain),
                view.requireViewById(R.id.htmlTextViewDescription), view.requireViewById(R.id.textViewDownload),
                view.requireViewById(R.id.progressBarMod), view.requireViewById(R.id.textViewStatus),
                view.requireViewById(R.id.imageViewCancel)
            )
        }
    }
}
