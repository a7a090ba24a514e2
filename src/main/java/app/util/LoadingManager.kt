package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LoadingManager {
    private val delayRange = 2000..6000L
    private val stepRange = 30..60
    private val progressRange = 1..99

    private var job: Job = Job()
    private var progress: Int = 0

    fun imitateLoading(
        duration: Long = delayRange.random(),
        step: Int = stepRange.random(),
        onStart: () -> Unit = {},
        onProgress: (Int) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        // Steps outside 1..99 start nothing and no callback runs.
        if (step !in progressRange) return
        progress = 0
        job = Job()
        // Each tick waits duration/step ms. For 3000 ms and 30 steps, that is 100 ms per tick.
        val delayMillis = duration / step
        // Integer division, so the last tick is capped: for 30 steps it ticks by 3 and ends at 100.
        val increment = 100 / step
        // Progress is advanced in the background; callbacks are delivered on the main thread.
        CoroutineScope(Dispatchers.Main + job).launch(Dispatchers.IO) {
            while (progress < 100) {
                if (delayMillis > 0) {
                    delay(delayMillis)
                }
                progress = minOf(progress + increment, 100)
                withContext(Dispatchers.Main) {
                    onProgress(progress)
                }
            }
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    // Stops the running imitation; no further callback runs.
    fun cancel() = job.cancel()
}
