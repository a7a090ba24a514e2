/*
 * Runs one HTTP download at a time. Each call cancels the job held in job and launches a new
 * coroutine on the main dispatcher. That coroutine moves the connection and the copying to the IO
 * dispatcher, and returns to the main thread for each progress report and for the final
 * LoadListener call. Once cancel or a newer download stops the job, the copy ends at its next
 * check and neither listener method runs, because the cancellation is not an IOException.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches one file at a time; the transfer runs in the background and progress (in percent) and the
 * result are delivered on the main thread.
 */
object Downloader {
    private var job: Job = Job()

    fun download(url: String, target: File, onProgress: (Int) -> Unit, listener: LoadListener) {
        // Cancelling the earlier job first makes an earlier download stop at its next check
        // instead of finishing or reporting.
        job.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        // Any final status other than 200 reaches onError as an IOException naming
                        // the code and the URL.
                        if (connection.responseCode != HttpURLConnection.HTTP_OK)
                            throw IOException("HTTP ${connection.responseCode} for $url")
                        val length = connection.contentLengthLong
                        target.parentFile?.mkdirs()
                        connection.inputStream.use { input ->
                            target.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var total = 0L
                                // The starting value of -1 is below any real percent, so the first
                                // computed value is always reported.
                                var percent = -1
                                while (true) {
                                    val count = input.read(buffer)
                                    if (count < 0) break
                                    ensureActive()
                                    output.write(buffer, 0, count)
                                    total += count
                                    // Unknown lengths report no progress.
                                    val now = if (length > 0) (total * 100 / length).toInt() else percent
                                    if (now != percent) {
                                        percent = now
                                        withContext(Dispatchers.Main) { onProgress(percent) }
                                    }
                                }
                            }
                        }
                    } finally {
                        connection.disconnect()
                    }
                }
                listener.onLoaded()
            } catch (e: IOException) {
                listener.onError(LoadError(e))
            }
        }
    }

    // Stops the running download; no further callback runs.
    fun cancel() = job.cancel()
}
