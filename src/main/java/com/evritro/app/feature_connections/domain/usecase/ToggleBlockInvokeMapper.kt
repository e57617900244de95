/*
 * Copies a blacklist item, keeping its user and isBlocked values but always setting the third
 * constructor argument to false.
 */
package com.evritro.app.feature_connections.domain.usecase

import app.social.model.BlacklistItem

internal object ToggleBlockInvokeMapper : (BlacklistItem) -> BlacklistItem {
    override fun invoke(item: BlacklistItem): BlacklistItem {
        return BlacklistItem(item.user, item.isBlocked, false)
    }
}
