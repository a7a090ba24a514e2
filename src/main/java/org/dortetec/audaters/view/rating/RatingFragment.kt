/*
 * Shows a rating dialog whose bar starts at zero. Both of its buttons close the dialog the same
 * way.
 */
package org.dortetec.audaters.view.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import gyshile.school.map.databinding.FragmentRatingBinding

class RatingFragment: DialogFragment() {
    lateinit var binding: FragmentRatingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRatingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resolves to this class's own companion constant, not ModFragment's constant of the same
        // name.
        binding.ratingBar.rating = DEFAULT_VALUE.toFloat()

        // Both buttons cancel the dialog, and the null-safe call skips the cancel when no dialog
        // is attached.
        binding.textViewGiveRating.setOnClickListener { getDialog()?.cancel() }
        binding.textViewCancel.setOnClickListener { getDialog()?.cancel() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
