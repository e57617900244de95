/*
 * Runs the tracker's launch report on the injected dispatcher, returning its Result: the server's
 * blocked-user flag, possibly null, or the failure.
 */
package com.evritro.app.feature_tracking.domain.usecase

import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TrackLaunchApp(
    private val dispatcher: CoroutineDispatcher,
    private val activityTracker: ActivityTrackerImpl,
) {
    suspend operator fun invoke(): Result<Boolean?> = withContext(dispatcher) {
        activityTracker.launchApp()
    }
}
