/*
 * Drives the app through Host against a PostsServer. Each test points MainFragment's API base at
 * its own server, starts the main screen, and polls the main looper until the asynchronous load
 * shows a result.
 */
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.util.ModRegistry
import gyshile.school.map.R
import host.Host
import org.dortetec.audaters.MyApplication
import org.dortetec.audaters.view.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.PostsServer

// The start, the mod list and the way back to it.
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, port and
     * request count.
     */
    private val server = PostsServer()

    @Before
    fun pointAtStub() {
        // Resets the shared registry so no test sees mods that an earlier test loaded.
        ModRegistry.mods = emptyList()
        System.setProperty(MainFragment.API_BASE, server.apiBase)
    }

    @After
    fun stop() = server.close()

    @Test
    fun startShowsTheModsInTheOrderOfModsIds() {
        val activity = Host.start()
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(Host.runUntil { Host.shownTitles(activity).isNotEmpty() })
        assertEquals(listOf("Night Lights", "Stone Tools", "Sky Islands"), Host.shownTitles(activity))
        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.progressBarMain).visibility)
    }

    @Test
    fun failedRequestShowsTheLoadingMessage() {
        // Closed before the start, so the posts request cannot connect.
        server.close()
        val activity = Host.start()
        assertTrue(Host.runUntil { Host.snackbarText(activity) != null })
        assertEquals(activity.getString(R.string.loading_error), Host.snackbarText(activity))
    }

    @Test
    fun backControlReturnsToTheKeptListWithoutNewRequest() {
        val activity = Host.start()
        Host.runUntil { Host.shownTitles(activity).isNotEmpty() }
        // Child 1 is the second shown row, Stone Tools; the following wait holds until the mod
        // page's back button exists.
        activity.requireViewById<RecyclerView>(R.id.recyclerViewMain).getChildAt(1).performClick()
        Host.runUntil { activity.findViewById<View>(R.id.imageViewBack) != null }
        activity.requireViewById<View>(R.id.imageViewBack).performClick()
        assertTrue(Host.runUntil { Host.shownTitles(activity).size == 3 })
        // One request in all: going back shows the list again without asking the server a second
        // time.
        assertEquals(1, server.postRequests.get())
    }

    @Test
    fun backOnTheListLeavesTheApp() {
        val activity = Host.start()
        // Back on the list is expected to finish the activity rather than go to another screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
