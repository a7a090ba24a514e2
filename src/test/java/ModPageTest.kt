/*
 * Tests the mod page against a PostsServer. Before each test the list is loaded; helpers then open
 * a mod by row, press the label button and wait for its next text, and pick a file in the files
 * dialog. Fragments are looked up among the child fragments of the activity's primary navigation
 * fragment. The label's texts run through download, unpack, check and open, with progress shown in
 * between.
 */
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.LoadingManager
import app.util.ModRegistry
import gyshile.school.map.R
import host.Host
import org.dortetec.audaters.view.MainActivity
import org.dortetec.audaters.view.files.FilesFragment
import org.dortetec.audaters.view.main.MainFragment
import org.dortetec.audaters.view.mod.ModFragment
import org.dortetec.audaters.view.rating.RatingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.PostsServer
import java.io.File

// The mod page and its label button.
@RunWith(RobolectricTestRunner::class)
class ModPageTest {
    private val server = PostsServer()
    /**
     * Set anew in openList before every test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openList() {
        ModRegistry.mods = emptyList()
        System.setProperty(MainFragment.API_BASE, server.apiBase)
        activity = Host.start()
        // Every test starts from a filled list; the wait gives up after 10 seconds even if nothing
        // has shown.
        Host.runUntil { Host.shownTitles(activity).isNotEmpty() }
    }

    @After
    fun stop() = server.close()

    private fun open(position: Int): ModFragment {
        activity.requireViewById<RecyclerView>(R.id.recyclerViewMain).getChildAt(position).performClick()
        // The label's presence shows the mod page is inflated; !! then fails the test if no
        // ModFragment is shown.
        Host.runUntil { activity.findViewById<View>(R.id.textViewDownload) != null }
        return shown(ModFragment::class.java)!!
    }

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    private fun label() = activity.requireViewById<TextView>(R.id.textViewDownload)

    private fun press(label: Int, next: Int) {
        assertEquals(activity.getString(label), label().text.toString())
        label().performClick()
        // Waits up to 15 seconds. The label must also be visible again, so a text set while it is
        // still hidden does not end the wait.
        assertTrue(Host.runUntil(15) { label().visibility == View.VISIBLE && label().text == activity.getString(next) })
    }

    /**
     * lastOrNull picks the most recently added fragment of the type, or null when none is shown.
     */
    private fun <T> shown(type: Class<T>): T? = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.filterIsInstance(type).lastOrNull()

    // Presses "download" and chooses the file at position in the files dialog.
    private fun choose(position: Int) {
        assertEquals(activity.getString(R.string.download), label().text.toString())
        label().performClick()
        // The files dialog fills its list asynchronously, so the click waits until the row at
        // position exists.
        assertTrue(Host.runUntil { (shown(FilesFragment::class.java)?.view as RecyclerView?)?.getChildAt(position) != null })
        (shown(FilesFragment::class.java)!!.view as RecyclerView).getChildAt(position).performClick()
    }

    @Test
    fun modPageShowsTheModAndHidesTheLabelWithoutFiles() {
        open(0)
        assertEquals("Night Lights", text(R.id.textViewModTitleHead))
        assertEquals("Night Lights", text(R.id.textViewModTitleMain))
        assertEquals("Glowing blocks for dark nights.", text(R.id.htmlTextViewDescription).trim())
        // Row 0's mod has no files to download, so the label stays hidden.
        assertEquals(View.INVISIBLE, label().visibility)
        // The picture arrives asynchronously, so its drawable is polled.
        assertTrue(Host.runUntil { activity.requireViewById<android.widget.ImageView>(R.id.imageViewModPicture).drawable != null })
    }

    @Test
    fun downloadUnpackCheckOpen() {
        open(1)
        choose(0)
        assertTrue(Host.runUntil { label().text == activity.getString(R.string.unpack) })
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        // The downloaded bytes land in the app's Downloads folder under the link's file name.
        assertEquals("stone tools resource pack\n", File(dir, "stone-tools.mcpack").readText())
        press(R.string.unpack, R.string.check)
        press(R.string.check, R.string.open)
        label().performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The open step hands the file's path to a VIEW intent.
        assertEquals("minecraft://?import=$dir/stone-tools.mcpack", intent.data.toString())
    }

    @Test
    fun missingFileShowsTheLoadingError() {
        open(2)
        // Row 2's chosen file is not served, so the download fails and the label returns to
        // download.
        choose(0)
        assertTrue(Host.runUntil { Host.snackbarText(activity) != null })
        assertEquals(activity.getString(R.string.loading_error), Host.snackbarText(activity))
        assertEquals(activity.getString(R.string.download), label().text.toString())
    }

    @Test
    fun cancelStopsTheProgress() {
        open(1)
        choose(0)
        Host.runUntil { label().text == activity.getString(R.string.unpack) }
        label().performClick()
        // Runs the main thread for a full second, because the condition never holds.
        Host.runUntil(1) { false }
        activity.requireViewById<View>(R.id.imageViewCancel).performClick()
        val stopped = text(R.id.textViewStatus)
        Host.runUntil(1) { false }
        // The status text is read right after cancel and must be unchanged a second later, so no
        // progress arrived after the cancel.
        assertEquals(stopped, text(R.id.textViewStatus))
        assertEquals(View.INVISIBLE, label().visibility)
    }

    @Test
    fun imitatedProgressEndsAtHundred() {
        val values = mutableListOf<Int>()
        var done = false
        // Checks only that the last report is 100, that no report exceeds it, and that completion
        // is signalled.
        LoadingManager.imitateLoading(duration = 30, step = 30, onProgress = { values += it }, onComplete = { done = true })
        assertTrue(Host.runUntil { done })
        assertEquals(100, values.last())
        assertTrue(values.all { it <= 100 })
    }

    @Test
    fun ratingStartsAtZeroAndBothButtonsCloseIt() {
        val fragment = open(1)
        for (button in listOf(R.id.textViewGiveRating, R.id.textViewCancel)) {
            // The loop opens the dialog twice, once for each button, and checks each time that it
            // starts at zero stars and then closes.
            fragment.presenter.view.navigateToRating()
            assertTrue(Host.runUntil { shown(RatingFragment::class.java)?.dialog?.isShowing == true })
            val rating = shown(RatingFragment::class.java)!!
            assertEquals(0f, rating.binding.ratingBar.rating)
            rating.requireView().requireViewById<View>(button).performClick()
            assertTrue(Host.runUntil { shown(RatingFragment::class.java) == null })
        }
    }
}
