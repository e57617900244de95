/*
 * Builds a reducer that swaps the whole state for a new UserListState holding the loading flag.
 */
package com.evritro.app.feature_connections.presenter.blacklist

import userlist.UserListState

internal fun setLoadingState(state: Boolean) = fun(currentState:UserListState): UserListState {
    return UserListState(state)
}
