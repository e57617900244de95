/*
 * Reports an app exit by calling the tracker's exitApp on the injected dispatcher, returning
 * whatever that call returns.
 */
package com.evritro.app.feature_tracking.domain.usecase

import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TrackExitApp(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ActivityTrackerImpl,
) {
    suspend operator fun invoke() = withContext(dispatcher) {
        repository.exitApp()
    }
}
