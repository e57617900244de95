/*
 * Pairs a User with followed and synchronized flags; its paging id is the user's id.
 */
package app.social.model

import app.paging.Identifiable
import com.evritro.app.common.models.domain.User

data class Ambassador(
    val user: User,
    val isFollowed: Boolean,
    val isSynchronized: Boolean,
) : Identifiable {
    override val id: String
        get() = user.id
}
