/*
 * Fetches the notification count from the repository on the injected dispatcher and passes the
 * result back unchanged, with no caching or mapping.
 */
package com.evritro.app.feature_notifications.domain.usecase

import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetNotificationsCountUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val notificationRepository: NotificationsRepository,
) {
    suspend operator fun invoke() = withContext(dispatcher) {
        notificationRepository.getNotificationsCount()
    }
}
