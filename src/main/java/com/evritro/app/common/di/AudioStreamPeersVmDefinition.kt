/*
 * Koin definition that builds an AudioStreamPeersVm from a caller-supplied SavedStateHandle plus a
 * ParticipantsRepository and a BroadcastJoinUseCase taken from the scope. The handle is checked
 * first, so a missing parameter fails with DefinitionParameterException before any scoped
 * dependency is resolved.
 */
package com.evritro.app.common.di

import audiostream.ParticipantsRepository
import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastJoinUseCase
import com.evritro.app.feature_broadcast.presenter.participants.AudioStreamPeersVm
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object AudioStreamPeersVmDefinition : Function2<Scope, ParametersHolder, AudioStreamPeersVm> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AudioStreamPeersVm {

        // The SavedStateHandle is passed in as a definition parameter, not resolved from the scope
        val savedState: SavedStateHandle = p2.getOrNull(SavedStateHandle::class)
            ?: throw DefinitionParameterException(
                "No value found for type '" + SavedStateHandle::class.getFullName() + "'"
            )

        // Each scoped lookup throws rather than returning null when no matching definition exists,
        // so a missing binding stops construction here.
        val participantsRepository: ParticipantsRepository =
            p1.get(ParticipantsRepository::class)
        val broadcastJoinUseCase: BroadcastJoinUseCase =
            p1.get(BroadcastJoinUseCase::class)

        return AudioStreamPeersVm(
            savedState,
            participantsRepository,
            broadcastJoinUseCase

        )

    }
}
