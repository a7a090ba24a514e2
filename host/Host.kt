// The host's part, which Robolectric stands in for here: what Android itself does for the app
// before and while it runs (library content providers, a running main thread).
package host

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import gyshile.school.map.R
import org.dortetec.audaters.view.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object Host {
    /** Creates the content providers that Android starts from the manifest, then the main screen. */
    fun start(): MainActivity {
        // Android creates the manifest's content providers before any activity, and Robolectric
        // does not. Picasso.get() takes its context from PicassoProvider, so this must run first,
        // under the app's own authority.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "gyshile.school.map.com.squareup.picasso")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main thread until [done] holds, for at most [seconds]; returns whether it held. */
    fun runUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Idling runs the main looper's due tasks, which delivers what background threads have
            // posted to it.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // Sleeping gives those background threads time to make progress.
            Thread.sleep(20)
        }
        // A last check, so a condition that became true right at the deadline still counts.
        return done()
    }

    /** The titles that the mod list shows, top to bottom. */
    fun shownTitles(activity: MainActivity): List<String> {
        // Gives an empty list while the list isn't shown. Only laid-out rows are counted, not
        // every item of the adapter.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewMain) ?: return emptyList()
        return (0 until list.childCount).map {
            list.getChildAt(it).requireViewById<android.widget.TextView>(R.id.textViewModItemTitle).text.toString()
        }
    }

    /** The snackbar's message, when one shows. */
    fun snackbarText(activity: MainActivity): String? =
        activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
