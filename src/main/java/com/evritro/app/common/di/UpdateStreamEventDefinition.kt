/*
 * Constructs UpdateStreamEvent for Koin from an Android Context, a dispatcher, the broadcast
 * repository and the upload repository, all fetched from the scope.
 */
package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Context is resolved first, so a container without one fails here before the other lookups.
 * CreateStreamEventDefinition resolves this use case, so that failure reaches it too.
 */
internal val UpdateStreamEventDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    UpdateStreamEvent(
        context = bindings.get<Context>(Context::class),
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        broadcastRepo = bindings.get<BroadcastRepoImpl>(BroadcastRepoImpl::class),
        uploadRepository = bindings.get<UploadRepositoryImpl>(UploadRepositoryImpl::class)
    )
}
