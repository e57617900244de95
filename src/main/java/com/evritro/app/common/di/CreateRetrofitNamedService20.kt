/*
 * Resolves the "Api"-qualified Retrofit from the calling Koin scope and uses it to implement the
 * serviceClass interface.
 */
package com.evritro.app.common.di

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CreateRetrofitNamedService20(val serviceClass: KClass<*>) : (Scope, ParametersHolder) -> Any {
    /**
     * Each invocation yields a fresh proxy as Any; a non-interface serviceClass makes create
     * throw.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any =
        scope.get<Retrofit>(qualifier = StringQualifier("Api")).create(serviceClass.java)
}
