/*
 * Shows one category's title, HTML description and picture, and drives a download, unpack and open
 * flow whose steps arrive through the ModView callbacks from ModPresenter. The binding is built in
 * onCreateView. onViewCreated then wires the click listeners and a saved-state observer before
 * calling presenter.onStart. Progress callbacks hide the download label and show the bar with
 * percent text. Status callbacks do the reverse and put a string resource in the label. The
 * presenter is asked to cancel the download when the view is destroyed.
 */
package org.dortetec.audaters.view.mod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import gyshile.school.map.databinding.FragmentModBinding
import gyshile.school.map.R
import app.model.Category
import mod.actions.ModClickListener
import mod.actions.ModView
import observer.DownloadObserver
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import presenter.ModPresenter

class ModFragment : Fragment(), ModView {
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentModBinding
    /**
     * Built once when the fragment object is constructed, with this fragment as its view, so it
     * lives on across view re-creation.
     */
    val presenter = ModPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentModBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so that any download is cancelled while the binding still exists.
        presenter.cancelDownload()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textViewDownload.setOnClickListener(ModClickListener(this, 0))
        binding.imageViewBack.setOnClickListener(ModClickListener(this, 1))
        binding.imageViewCancel.setOnClickListener { presenter.cancelDownload() }

        // observe values posted under the downloading tag to this entry's saved state
        NavHostFragment.findNavController(this)
            .currentBackStackEntry?.savedStateHandle?.let { backStackEntry ->
                backStackEntry
                    .getLiveData<Boolean>("downloading_tag")
                    .observe(viewLifecycleOwner, DownloadObserver(this))
            }

        // Called last, so every listener and observer is already attached before the presenter can
        // call back.
        presenter.onStart()
    }

    override fun showDownloadProgress(progress: Int) {
        showProgress(progress)
    }

    override fun navigateToRating() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.action_modFragment_to_ratingFragment)
    }

    override fun showUnpackStatus() {
        showMessage(getString(R.string.unpack))
    }

    override fun showOpenStatus() {
        showMessage(getString(R.string.open))
    }

    override fun showCheckStatus() {
        showMessage(getString(R.string.check))
    }

    override fun showUnpackProgress(progress: Int) {
        showProgress(progress)
    }

    override fun showOpenProgress(progress: Int) {
        showProgress(progress)
    }

    override fun provideContext(): Context {
        return requireContext()
    }

    override fun showCategory(category: Category) {
        binding.textViewModTitleHead.text = category.title
        binding.textViewModTitleMain.text = category.title

        binding.htmlTextViewDescription.setHtml(
            category.description,
            HtmlHttpImageGetter(binding.htmlTextViewDescription, null, true)
        )

        // A null or empty URL loads only the placeholder. Any other URL shows the placeholder
        // until the image loads.
        if (category.imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(R.drawable.mod_placeholder)
                .into(binding.imageViewModPicture)
        } else {
            Picasso.get()
                .load(category.imageUrl)
                .placeholder(R.drawable.mod_placeholder)
                .into(binding.imageViewModPicture)
        }

        if (category.items.isNullOrEmpty()) {
            // INVISIBLE keeps the label's layout space. A later showMessage call sets it VISIBLE
            // again.
            binding.textViewDownload.visibility = View.INVISIBLE
        }
    }

    override fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Switches to the label state: the bar and the percent text are hidden, and the message is
     * shown in the download label.
     */
    fun showMessage(message: String) {
        binding.progressBarMod.visibility = View.INVISIBLE
        binding.textViewStatus.visibility = View.INVISIBLE

        binding.textViewDownload.text = message
        binding.textViewDownload.visibility = View.VISIBLE
    }

    fun showProgress(progress: Int) {
        binding.textViewDownload.visibility = View.INVISIBLE

        binding.progressBarMod.progress = progress
        binding.progressBarMod.visibility = View.VISIBLE

        // The progress value, for example 40, is passed as the format argument of the percent
        // string resource.
        binding.textViewStatus.text = java.lang.String.format(getString(R.string.percent), progress)
        binding.textViewStatus.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
