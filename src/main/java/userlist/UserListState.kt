package userlist

import app.profile.state.UiState

/** The blacklist screen's state: whether a page is loading. */
data class UserListState(val loading: Boolean = false) : UiState
