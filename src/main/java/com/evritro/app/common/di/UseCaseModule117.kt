/*
 * Builds a TrackLaunchApp from two Scope lookups, a CoroutineDispatcher and the concrete
 * ActivityTrackerImpl, and passes them in the order they are resolved.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import com.evritro.app.feature_tracking.domain.usecase.TrackLaunchApp
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule117 : (Scope, ParametersHolder) -> TrackLaunchApp {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): TrackLaunchApp {
        val coroutines = p1.get<CoroutineDispatcher>()

        // If either get finds no definition, it throws and no TrackLaunchApp is returned.
        val activityTracker = p1.get<ActivityTrackerImpl>()

        return TrackLaunchApp(
            coroutines, activityTracker
        )
    }
}
