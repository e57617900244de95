/*
 * Builds a TopsVm for Koin from shared preferences and four tops use cases, for random posts, the
 * top index, ambassador previews and paged ambassador posts, all resolved from the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_tops.domain.usecase.GetAmbassadorsPreviewPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetPagedAmbassadorsPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetPagedRandomPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetTopIndexUseCase
import com.evritro.app.feature_tops.presenter.TopsVm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TopsVmFactory: Scope.(ParametersHolder) -> TopsVm = {
        TopsVm(
            get <SharedPreferenceManager >(),get <GetPagedRandomPostsUseCase >(),get <GetTopIndexUseCase >(),get <GetAmbassadorsPreviewPostsUseCase >(),get <GetPagedAmbassadorsPostsUseCase >(),
        )
    }
