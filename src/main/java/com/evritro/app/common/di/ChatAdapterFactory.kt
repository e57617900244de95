/*
 * Koin definition function that builds a ChatAdapter and resolves its
 * GetModelReleaseStreamsUseCase from the given scope without a qualifier; the passed parameters go
 * unused.
 */
package com.evritro.app.common.di

import chat.ChatAdapter
import com.evritro.app.feature_model_release.domain.GetModelReleaseStreamsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatAdapterFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return ChatAdapter(
            getModelReleaseStreamsUseCase = p1.get(
                clazz = GetModelReleaseStreamsUseCase::class,
                qualifier = null
            ),
        )
    }
}
