package notificationcache

import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository

/**
 * Gives the notifications screen the repository that keeps the co-authorship request counter
 * of the last first page (see NotificationsRepository.coAuthWaitingConfirmationCache).
 */
class NotificationsCache(repo: NotificationsRepository) {
    val value: NotificationsRepository = repo
}
