package com.evritro.app.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import kotlin.reflect.KClass

// Creates the given service from the Retrofit instance registered under the "Api" qualifier.
internal class ApiServiceProvider9<T : Any>(
    private val serviceClass: KClass<T>,
) : Function2<Scope, ParametersHolder, T> {

    /**
     * Ignores resolution parameters. Needs a Retrofit definition qualified as named("Api") in
     * scope, or resolution fails; unqualified Retrofit definitions are never picked up.
     */
    public override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): T = `$this$single`.get<Retrofit>(named("Api")).create(serviceClass.java)
}
