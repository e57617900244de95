/*
 * Koin definition function that builds PublicStreamLobbyViewModel from a SavedStateHandle and
 * FindStreamByIdUseCase taken from the scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_stream_events.presenter.public_event_lobby.PublicStreamLobbyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PublicStreamLobbyViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The SavedStateHandle is fetched as an ordinary scope dependency rather than from the
        // parameter holder, so the scope must supply it.
        return PublicStreamLobbyViewModel(
            savedStateHandle = p1.get(clazz = SavedStateHandle::class, qualifier = null),
            findStreamByIdUseCase = p1.get(clazz = FindStreamByIdUseCase::class, qualifier = null),
        )
    }
}
