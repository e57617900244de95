/*
 * Builds a ReportViewModel for Koin from saved state, the report use case and a ResourceProvider,
 * each resolved from the calling scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_feedback.domain.usecase.ReportUseCase
import com.evritro.app.feature_feedback.presenter.report.ReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

/**
 * Arguments follow constructor order, and get throws if any of the three has no definition.
 */
val ReportViewModelFactory: Scope.(ParametersHolder) -> ReportViewModel = {
        ReportViewModel(
            get <SavedStateHandle>(),
            get <ReportUseCase >(),
            get <ResourceProvider >(),
        )
    }
