/*
 * Builds a GetCoAuthorshipStreams use case for Koin from the scope's dispatcher and co-authorship
 * repository.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorshipStreams
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both lookups use concrete classes. The injection parameters are ignored, so callers cannot
 * override either dependency here.
 */
internal val GetCoAuthorshipStreamsDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    GetCoAuthorshipStreams(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        coAuthorshipRepo = bindings.get<CoAuthorshipRepoImpl>(CoAuthorshipRepoImpl::class)
    )
}
