/*
 * Passes the whole Scope to AmfReader.read instead of doing a typed get, then wraps whatever that
 * call returns in a new AmfReaderHolder.
 */
package com.evritro.app.common.di

import app.util.checks.AmfReader
import amfholder.AmfReaderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule24 : (Scope, ParametersHolder) -> AmfReaderHolder {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): AmfReaderHolder {
        val readResult = AmfReader.read(p1)

        return AmfReaderHolder(
            readResult
        )
    }
}
