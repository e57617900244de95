package com.evritro.app.common.di

import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorshipStreams
import kotlinx.coroutines.b_2
import org.koin.core.scope.Scope

/**
 * Uses the concrete CoAuthorshipRepoImpl rather than the BroadcastRepoImpl the stream-event
 * definitions take; parameters is ignored.
 */
internal val GetCoAuthorshipStreamsDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    GetCoAuthorshipStreams(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        coAuthorshipRepo = bindings.b(
            null,
            CoAuthorshipRepoImpl::class,
            null
        ) as CoAuthorshipRepoImpl
    )
}
