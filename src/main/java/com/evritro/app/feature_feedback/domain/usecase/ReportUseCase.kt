/*
 * Submits a Report entity to the feedback repository on the injected dispatcher and hands the
 * repository's Result back unchanged.
 */
package com.evritro.app.feature_feedback.domain.usecase

import com.evritro.app.feature_feedback.data.FeedbackRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import report.Report

class ReportUseCase (
    private val repository: FeedbackRepositoryImpl,
    private val dispatcher: CoroutineDispatcher
){
    suspend operator fun invoke(entity: Report): Result<Unit> = withContext(dispatcher) {
        repository.reportEntity(entity)
    }
}
