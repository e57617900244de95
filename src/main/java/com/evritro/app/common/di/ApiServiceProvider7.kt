package com.evritro.app.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import kotlin.reflect.KClass

// Creates the given service from the Retrofit instance registered under the "Api" qualifier.
internal class ApiServiceProvider7<T : Any>(
    private val serviceClass: KClass<T>,
) : Function2<Scope, ParametersHolder, T> {

    /**
     * Parameters passed at resolution are ignored. Resolution fails unless a Retrofit is
     * registered under named("Api"); an unqualified Retrofit won't match.
     */
    public override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): T = `$this$single`.get<Retrofit>(named("Api")).create(serviceClass.java)
}
