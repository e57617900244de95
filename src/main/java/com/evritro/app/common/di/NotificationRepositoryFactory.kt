/*
 * Creates a NotificationRepository around the stream-chat repository implementation and a
 * coroutine dispatcher, resolved in that order from the Koin scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_stream_chat.data.repo.StreamChatRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object NotificationRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val streamChatRepo = scope.get<StreamChatRepoImpl>()
        val coroutineScope = scope.get<CoroutineDispatcher>()
        // The two arguments have unrelated types, so a reordered constructor would fail to compile
        // rather than silently receive the wrong values.
        return NotificationRepository(streamChatRepo, coroutineScope)
    }
}
