package com.evritro.app.common.di

import com.evritro.app.feature_tracking.data.repo.ActivityTrackerImpl
import com.evritro.app.feature_tracking.domain.usecase.TrackExitAppUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule118 : (Scope, ParametersHolder) -> TrackExitAppUseCase {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): TrackExitAppUseCase {
        val coroutines = p1.get<CoroutineDispatcher>()

        val activityTracker = p1.get<ActivityTrackerImpl>()

        // CoroutineDispatcher goes first and the tracker second, matching the constructor's positional order, the
        // same as TrackLaunchApp.
        return TrackExitAppUseCase(
            coroutines, activityTracker
        )
    }
}
