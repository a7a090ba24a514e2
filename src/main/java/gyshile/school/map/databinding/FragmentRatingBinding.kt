/*
 * Inflates fragment_rating without a parent and looks up the stars and both buttons by id; a
 * missing id throws during inflate.
 */
package gyshile.school.map.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import gyshile.school.map.R

/**
 * Binds fragment_rating: the stars and the two buttons.
 */
class FragmentRatingBinding(
    val root: View,
    val ratingBar: RatingBar,
    val textViewGiveRating: TextView,
    val textViewCancel: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): FragmentRatingBinding {
            // With no parent, the layout root's own layout_ attributes are not applied.
            val view = inflater.inflate(R.layout.fragment_rating, null, false)
            return FragmentRatingBinding(
                view, view.requireViewById(R.id.ratingBar),
                view.requireViewById(R.id.textViewGiveRating), view.requireViewById(R.id.textViewCancel)
            )
        }
    }
}
