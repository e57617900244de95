package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import ui.Outcome

/**
 * The role changes the room asks of this peer, and the answer to the pending one.
 */
class HandleRoleChangeRequestUseCase(val repository: BroadcastRepoImpl) {
    val requests = repository.requestRole.filterNotNull()

    operator fun invoke(isAccept: Boolean): Flow<Outcome<Any>> =
        flow<Outcome<Any>> { handleRoleChangeRequestCollect(this@HandleRoleChangeRequestUseCase, isAccept) }
            .onStart { handleRoleChangeRequestLoading() }
            .catch { handleRoleChangeRequestError(it) }
}
