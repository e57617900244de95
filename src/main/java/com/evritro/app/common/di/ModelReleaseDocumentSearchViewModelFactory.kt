/*
 * Koin definition function that builds ModelReleaseDocumentSearchViewModel from the scope's
 * Application, the document-fetching use case and an OriginProvider, all looked up without
 * qualifiers.
 */
package com.evritro.app.common.di

import android.app.Application
import com.evritro.app.feature_model_release.domain.GetModelReleaseDocumentsUseCase
import com.evritro.app.feature_model_release.presenter.document.ModelReleaseDocumentSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import origin.OriginProvider

object ModelReleaseDocumentSearchViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // The Application is resolved from the scope like any other dependency, so it must be
        // registered there.
        return ModelReleaseDocumentSearchViewModel(
            application = p1.get(clazz = Application::class, qualifier = null),
            getModelReleaseDocumentsUseCase = p1.get(
                clazz = GetModelReleaseDocumentsUseCase::class,
                qualifier = null
            ),
            originProvider = p1.get(clazz = OriginProvider::class, qualifier = null),
        )
    }
}
