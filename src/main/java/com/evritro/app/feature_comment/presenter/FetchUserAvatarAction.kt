/*
 * Loads the current user's profile and stores its avatar in state. On failure the avatar is set to
 * null and handleFailure is not called.
 */
package com.evritro.app.feature_comment.presenter

import kotlinx.coroutines.CoroutineScope

internal class FetchUserAvatarAction(private val viewModel: CommentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getUserProfileUseCase.invoke()
            .onSuccess { profile -> viewModel.mutateState(UserAvatarLoadedStateMutator(profile)) }
            .onFailure { viewModel.mutateState(UserAvatarFailedStateMutator) }
    }
}
