/*
 * Gives ReportUseCase a FeedbackRepositoryImpl and a dispatcher from the Koin scope and disregards
 * the parameters holder.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_feedback.data.FeedbackRepositoryImpl
import com.evritro.app.feature_feedback.domain.usecase.ReportUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object ReportUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val coroutineScope = scope.get<CoroutineDispatcher>()
        val feedbackRepoImpl = scope.get<FeedbackRepositoryImpl>()
        // The dispatcher is resolved first but passed second, following the positional order the
        // call uses: repository, then dispatcher.
        return ReportUseCase(feedbackRepoImpl, coroutineScope)
    }
}
