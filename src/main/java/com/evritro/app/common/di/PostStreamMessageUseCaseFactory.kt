/*
 * Assembles PostStreamMessageUseCase from a StreamChatRepoImpl, the GetCurrentUserProfile use case
 * and a dispatcher, each fetched from the Koin scope before construction.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_chat.data.repo.StreamChatRepoImpl
import com.evritro.app.feature_stream_chat.domain.PostStreamMessageUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object PostStreamMessageUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repo = scope.get<StreamChatRepoImpl>()
        // Resolving GetCurrentUserProfile can in turn resolve whatever its own definition
        // requires, so a failure deep in that chain surfaces here.
        val getProfile = scope.get<GetCurrentUserProfile>()
        val coroutineScope = scope.get<CoroutineDispatcher>()
        return PostStreamMessageUseCase(repo, getProfile, coroutineScope)
    }
}
