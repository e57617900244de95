/*
 * Builds a CoAuthorsPhotosVm from saved state plus four co-authorship use cases covering photo
 * loading, adding a photo to the user's co-authoring feed, and accepting and removing
 * co-authorship.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import coauthorphotos.CoAuthorsPhotosVm
import com.evritro.app.feature_coauthors.domain.usecase.AcceptCoAuthorshipUseCase
import com.evritro.app.feature_coauthors.domain.usecase.AddPhotoToUserCoAuthoringFeedUseCase
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorsPhotosUseCase
import com.evritro.app.feature_coauthors.domain.usecase.RemoveCoAuthorshipUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory48: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The five lookups run in argument order and feed the constructor positionally, so the
        // list must stay aligned with its parameter order; each uses the default unqualified
        // binding and throws if the scope lacks it.
        return CoAuthorsPhotosVm(
            scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters = null),
            scope.get(
                clazz = GetCoAuthorsPhotosUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = AddPhotoToUserCoAuthoringFeedUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = AcceptCoAuthorshipUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(
                clazz = RemoveCoAuthorshipUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
