package host

import org.dortetec.audaters.view.main.MainFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.PostsServer

/**
 * Starts the app against the stub posts server and prints what its main screen shows:
 * mvn -q test -Dtest=StartApp [-Dstub=stopped]
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = PostsServer()
        System.setProperty(MainFragment.API_BASE, server.apiBase)
        // With -Dstub=stopped the server is closed before the start, so the run prints the failure
        // message.
        if (System.getProperty("stub") == "stopped") server.close()
        val activity = Host.start()
        // If neither appears within ten seconds, nothing is printed.
        Host.runUntil { Host.shownTitles(activity).isNotEmpty() || Host.snackbarText(activity) != null }
        (Host.shownTitles(activity).ifEmpty { listOfNotNull(Host.snackbarText(activity)) }).forEach(::println)
        server.close()
    }
}
