package com.evritro.app.feature_notifications.presenter

import com.evritro.app.common.models.domain.User
import app.notifications2.GoToProfile

/**
 * Click action that opens the profile of the given user.
 */
internal fun userNameProfileAction(handler: NotificationsAdapter, user: User): () -> Unit = {
    handler.listener.invoke(GoToProfile(user.id))
}
