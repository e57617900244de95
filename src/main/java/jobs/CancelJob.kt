package jobs

import kotlinx.coroutines.Job

/**
 * Cancels a job that may not have been started; a null job is left alone.
 */
object CancelJob {
    @JvmStatic
    fun cancel(job: Job?) {
        job?.cancel()
    }
}

fun Job?.cancelSafely() = CancelJob.cancel(this)
