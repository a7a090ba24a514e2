/*
 * Shows the current mod's file entries in a dialog and records which one the user picks. Opening
 * the dialog clears the registry's chosen link and ready flag. A tap stores the tapped entry and
 * sets the flag, hands the flag to the previous back stack entry under the key downloading_tag,
 * and then navigates to the mod screen.
 */
package org.dortetec.audaters.view.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.ui.adapter.ModListAdapter
import app.util.ModRegistry
import gyshile.school.map.R
import gyshile.school.map.databinding.FragmentFilesBinding

class FilesFragment : DialogFragment() {
    private lateinit var binding: FragmentFilesBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent because the dialog window, not a container, attaches this
        // view.
        val view = inflater.inflate(R.layout.fragment_files, null, false)
        binding = FragmentFilesBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ModRegistry.currentModLink = null
        ModRegistry.isReady = false
        // A null item list becomes an empty one, so the dialog then shows no entries.
        val files = ModRegistry.currentMod.items.orEmpty()
        binding.root.adapter = ModListAdapter(files, { filesPosition ->
            ModRegistry.currentModLink = files[filesPosition]
            ModRegistry.isReady = true
            val navController = findNavController()
            // The previous entry's saved state handle lets the screen underneath read the flag
            // when it resumes; without a previous entry, nothing is stored.
            navController.previousBackStackEntry?.savedStateHandle?.set("downloading_tag", ModRegistry.isReady)
            navController.navigate(R.id.action_filesFragment_to_modFragment)
        }, 0)
    }
}
