/*
 * Koin-style definition function that returns a new UnbuiltHawkStorage built from the literal 0;
 * the ParametersHolder is never read.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.flags.UnbuiltHawkStorage

internal object UseCaseModule116 : (Scope, ParametersHolder) -> UnbuiltHawkStorage {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): UnbuiltHawkStorage {
        // Both are resolved but not passed to the constructor.
        val coroutines = p1.get<CoroutineDispatcher>()

        val getCurrentUserProfile = p1.get<GetCurrentUserProfile>()

        // Every call constructs a new instance, so whether one is shared depends on how this
        // function is registered.
        return UnbuiltHawkStorage(
            0
        )
    }
}
