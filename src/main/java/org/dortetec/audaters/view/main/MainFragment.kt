/*
 * Lists mod categories on the main screen and fetches them over the network only while the
 * registry is empty. A fetch builds a posts URL from a base address and the post ids in resources,
 * runs it through Volley, and passes the reply or error to the ModScreenState presenter, which
 * reports back through the ModView methods. Tapping an item marks that category as current in the
 * registry and opens the mod screen.
 */
package org.dortetec.audaters.view.main

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.model.Category
import app.ui.adapter.ModListAdapter
import app.ui.mod.ModScreenState
import app.ui.mod.ModView
import app.util.ModRegistry
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.snackbar.Snackbar
import gyshile.school.map.R
import gyshile.school.map.databinding.FragmentMainBinding
import org.json.JSONArray

class MainFragment : Fragment(), ModView {
    private val presenter = ModScreenState(this)
    private lateinit var binding: FragmentMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMainBinding.bind(
            inflater.inflate(R.layout.fragment_main, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the back handler is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, MainBackPressedCallback(this)
        )

        // A non-empty registry list skips the request and is shown at once.
        if (ModRegistry.mods.isEmpty()) {
            val include = requireContext().resources.getString(R.string.mods_ids)
            val configuration = Resources.getSystem().configuration
            // Without the system property, one of two encoded strings is picked by whether the
            // system language code is "ru"; it is then URL-safe Base64-decoded and has its first
            // ten characters cut off.
            val urlBuilder = StringBuilder().apply {
                // The API_BASE system property, when set, points the app at another posts server.
                append(System.getProperty(API_BASE) ?:
                    (if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // API 24 and above expose a locale list, of which the first entry is
                            // read; older versions use the single locale field.
                            configuration.locales.get(0)
                        } else configuration.locale).language == "ru") {
                        "YmFyZ2ljdGljc2h0dHBzOi8vbHVja3ltb2RzLnJ1L3J1L3dwLWpzb24vd3AvdjIv"
                    } else "YmFyZ2ljdGljc2h0dHBzOi8vbHVja3ltb2RzLnJ1L3dwLWpzb24vd3AvdjIv")
                        .run { Base64.decode(this, Base64.URL_SAFE).toString(Charsets.UTF_8).substring(10) }
                )
                // The query asks for the posts whose ids are in the resource string, at most 100
                // of them, ordered by that id list.
                append("posts?include=$include&per_page=100&orderby=include")
            }
            val url = urlBuilder.toString()
            val request = JsonArrayRequest(
                Request.Method.GET, url, null,
                Response.Listener<JSONArray> { response -> presenter.handleResponse(response) },
                Response.ErrorListener { error -> presenter.handleError(error) })
            // A new request queue is created on each first load and stopped once its request has
            // finished; both the reply and any error go to the presenter.
            Volley.newRequestQueue(requireContext()).apply { addRequestFinishedListener<Any> { stop() } }.add(request)
        } else presenter.view.showMods(ModRegistry.mods)
    }

    /**
     * The tap handler indexes ModRegistry.mods, not the mods argument, so both lists must share
     * the same order for a tap to select the item that is shown.
     */
    override fun showMods(mods: List<Category>) {
        binding.recyclerViewMain.adapter = ModListAdapter(mods, {
            val mod = ModRegistry.mods[it]
            ModRegistry.currentMod = mod
            findNavController().navigate(R.id.action_mainFragment_to_modFragment)
        }, 1)
        binding.progressBarMain.visibility = View.INVISIBLE
        binding.recyclerViewMain.visibility = View.VISIBLE
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * requireContext throws if the fragment is no longer attached, for example when a reply
     * arrives after the user has left the screen.
     */
    override fun provideContext(): Context = requireContext()

    companion object {
        const val DEFAULT_ARG = 0
        const val API_BASE = "posts.api.base"
    }
}
