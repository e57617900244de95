/*
 * Emits a single Loading outcome into the collector it extends.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Loading
import ui.Outcome

internal suspend fun FlowCollector<Outcome<Any>>.emitJoinLoading() {
    emit(Loading())
}
