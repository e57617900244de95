package com.evritro.app.common.di

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.GetTermsAndConditionsLink
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule2 : (Scope, ParametersHolder) -> GetTermsAndConditionsLink {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): GetTermsAndConditionsLink {
        val coroutines = p1.get<CoroutineDispatcher>()

        val authRepo = p1.get<AuthRepoImpl>()

        // CoroutineDispatcher precedes the repo in this constructor, and only the concrete AuthRepoImpl binding is
        // looked up.
        return GetTermsAndConditionsLink(
            coroutines, authRepo
        )
    }
}
