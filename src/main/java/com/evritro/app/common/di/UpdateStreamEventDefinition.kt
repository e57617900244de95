package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * This is the only definition here that takes an Android Context. It is fetched first, so a
 * Context lookup that throws or is mistyped stops before the other three run.
 */
internal val UpdateStreamEventDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    UpdateStreamEvent(
        context = bindings.b(
            null,
            Context::class,
            null
        ) as Context,
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        broadcastRepo = bindings.b(
            null,
            BroadcastRepoImpl::class,
            null
        ) as BroadcastRepoImpl,
        uploadRepository = bindings.b(
            null,
            UploadRepositoryImpl::class,
            null
        ) as UploadRepositoryImpl
    )
}
