/*
 * Koin definition function that assembles MainViewModel from eight unqualified scope lookups. They
 * cover the socket manager, stream lookup, resources, launch and exit tracking, logout, the
 * current profile and broadcast settings.
 */
package com.evritro.app.common.di

import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSettingsUseCase
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_main.MainViewModel
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_tracking.domain.usecase.TrackExitAppUseCase
import com.evritro.app.feature_tracking.domain.usecase.TrackLaunchApp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

object MainViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The socket manager is requested by the concrete SocketManagerImpl class. A definition
        // therefore has to be reachable under that class key, and a binding registered only under
        // some other type would not satisfy this lookup.
        return MainViewModel(
            socketManager = p1.get(clazz = SocketManagerImpl::class, qualifier = null),
            findStreamByIdUseCase = p1.get(clazz = FindStreamByIdUseCase::class, qualifier = null),
            resourceProvider = p1.get(clazz = ResourceProvider::class, qualifier = null),
            trackLaunchApp = p1.get(clazz = TrackLaunchApp::class, qualifier = null),
            trackExitAppUseCase = p1.get(clazz = TrackExitAppUseCase::class, qualifier = null),
            logoutUseCase = p1.get(clazz = LogoutUseCase::class, qualifier = null),
            currentUserProfile = p1.get(clazz = GetCurrentUserProfile::class, qualifier = null),
            broadcastSettings = p1.get(clazz = BroadcastSettingsUseCase::class, qualifier = null),
        )
    }
}
