/*
 * Pairs a User with blocked and synchronized flags; its paging id is the user's id.
 */
package app.social.model

import app.paging.Identifiable
import com.evritro.app.common.models.domain.User

data class BlacklistItem(
    val user: User,
    val isBlocked: Boolean,
    val isSynchronized: Boolean,
) : Identifiable {
    override val id: String
        get() = user.id
}
