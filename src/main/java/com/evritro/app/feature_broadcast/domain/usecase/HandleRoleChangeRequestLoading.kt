/*
 * Emits a loading outcome for handling a role change request.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.handleRoleChangeRequestLoading() {
    emit(Outcome.Loading())
}
