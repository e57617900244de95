package com.evritro.app.feature_profile.presenter.content_settings

import app.state.StateHolder
import kotlinx.coroutines.flow.update

/** Sets the state to what [function] makes of the current one. */
internal fun <S> StateHolder<S>.update(function: (S) -> S) = flow.update(function)
