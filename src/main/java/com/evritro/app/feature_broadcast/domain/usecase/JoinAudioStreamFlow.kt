/*
 * Joins an audio stream: reads the user's profile id, suspends until the SDK delivers an auth
 * token for the room code, then forwards the repository's join flow as success outcomes.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import app.hms.listener.TokenContinuationListener
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_profile.data.repo.ProfileRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import live.hms.video.signal.init.TokenRequest
import ui.Outcome
import ui.SuccessResult
import kotlin.random.Random

internal suspend fun FlowCollector<Outcome<Any>>.joinAudioStreamFlow(
    repository: BroadcastRepoImpl,
    audioClient: ProfileRepositoryImpl,
    roomId: String,
) {
    // If the profile lookup fails, getOrThrow throws here, before any token is requested.
    val audioId = audioClient.getMyProfile().getOrThrow().bio.id
    val token = suspendCancellableCoroutine<String> { continuation ->
        val tokenRequest = TokenRequest(roomId, Random.nextInt().toString())
        repository.hmsSdk.getAuthTokenByRoomCode(
            tokenRequest,
            null,
            TokenContinuationListener(continuation),
        )
    }

    // Each value from the join flow is wrapped in SuccessResult until that flow completes.
    repository.joinAudioStream(token, audioId).collect { emit(SuccessResult(it)) }
}
