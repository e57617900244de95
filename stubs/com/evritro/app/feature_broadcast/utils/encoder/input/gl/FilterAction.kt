// Stand-in for RootEncoder's FilterAction (repackaged by the app): what a queued filter change does.
package com.evritro.app.feature_broadcast.utils.encoder.input.gl

enum class FilterAction {
    SET, SET_INDEX, ADD, ADD_INDEX, CLEAR, REMOVE, REMOVE_INDEX
}
