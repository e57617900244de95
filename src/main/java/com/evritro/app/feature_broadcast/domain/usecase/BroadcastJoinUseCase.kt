package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import model.RoleUi

/**
 * Moves a peer of the voice room to another role.
 */
class BroadcastJoinUseCase(broadcastRepoImpl: BroadcastRepoImpl) {
    val repository: BroadcastRepoImpl = broadcastRepoImpl

    suspend fun execute(userId: String, role: RoleUi) = changeRoleOfPeer(repository, userId, role)
}
