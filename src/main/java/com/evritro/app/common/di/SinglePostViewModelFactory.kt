/*
 * Builds a SinglePostViewModel for Koin from seven dependencies resolved from the calling scope:
 * saved state, a post loader, setters for reaction, favorite and ambassador choice, shared
 * preferences, and the block toggle. Each run resolves them again, so how each dependency is
 * defined in Koin decides whether its instance is shared.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_feed.domain.usecase.SetPostAmbassadorChoiceUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostFavoriteUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostReactionUseCase
import com.evritro.app.talbelor.domain.GetPostUseCase
import com.evritro.app.talbelor.ui.SinglePostViewModel
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Argument order must follow the constructor, since several use cases are passed by position.
 */
val SinglePostViewModelFactory: Scope.(ParametersHolder) -> SinglePostViewModel = {
        SinglePostViewModel(
            get <SavedStateHandle>(),
            get <GetPostUseCase >(),
            get <SetPostReactionUseCase >(),
            get <SetPostFavoriteUseCase >(),
            get <SetPostAmbassadorChoiceUseCase >(),
            get <SharedPreferenceManager >(),
            get <ToggleBlockUserUseCase>(),
        )
    }
