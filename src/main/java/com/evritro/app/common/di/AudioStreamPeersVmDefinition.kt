package com.evritro.app.common.di

import streaming.ParticipantsRepository
import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastJoinUseCase
import com.evritro.app.feature_broadcast.presenter.participants.AudioStreamPeersVm
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

internal object AudioStreamPeersVmDefinition : Function2<Scope, Ob.a_2, AudioStreamPeersVm> {
    /**
     * Throws DefinitionParameterException before the repository or join use case is reached if no
     * SavedStateHandle is supplied.
     */
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): AudioStreamPeersVm {

        // The SavedStateHandle is passed in as a definition parameter, not resolved from the scope
        val savedState: SavedStateHandle = p2.c(SavedStateHandle::class)
            ?: throw DefinitionParameterException(
                "No value found for type '" + Sb.a_2.a(SavedStateHandle::class) + "'"
            )

        val participantsRepository: ParticipantsRepository =
            p1.b(null, ParticipantsRepository::class, null)
        val broadcastJoinUseCase: BroadcastJoinUseCase =
            p1.b(null, BroadcastJoinUseCase::class, null)

        // The handle comes first, then the repository and the join use case, in
        // AudioStreamPeersVm's constructor order.
        return AudioStreamPeersVm(
            savedState,
            participantsRepository,
            broadcastJoinUseCase

        )

    }
}
