/*
 * Signs a release document as the model, running the repository call on the injected dispatcher
 * and returning whatever that call returns.
 */
package com.evritro.app.feature_model_release.domain

import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SignModelReleaseByModel(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ModelReleaseRepositoryImpl
) {

    suspend fun sign(documentId: String) = withContext(dispatcher) {
        repository.signByModel(documentId)
    }
}
