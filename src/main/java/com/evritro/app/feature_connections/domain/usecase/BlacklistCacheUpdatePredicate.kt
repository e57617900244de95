/*
 * Matches blacklist items whose user id equals the given userId, so they can be removed from
 * cached lists.
 */
package com.evritro.app.feature_connections.domain.usecase

import app.social.model.BlacklistItem

internal class BlacklistCacheUpdatePredicate(private val userId: String) : (BlacklistItem) -> Boolean {

    override fun invoke(it: BlacklistItem): Boolean {
        return it.user.id == userId
    }
}
