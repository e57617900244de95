/*
 * Holds the ambassadors list as UI state; a null list is allowed.
 */
package app.presenter.handlers

import app.profile.state.UiState

data class AmbassadorsChoiceState(
    val ambassadors: List<BaseInfoUser>?,
) : UiState
