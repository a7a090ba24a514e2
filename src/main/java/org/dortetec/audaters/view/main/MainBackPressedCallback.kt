package org.dortetec.audaters.view.main

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Back on the mod list leaves the app.
 */
class MainBackPressedCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so it takes every back press while it is registered.
     */
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
