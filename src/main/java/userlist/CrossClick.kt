/*
 * A user event sent when a blocked row's check icon is tapped, carrying that row's user; equality
 * and hash depend only on the user.
 */
package userlist

import com.evritro.app.common.models.domain.User

class CrossClick(val user: User) : UserEvent() {

    override fun toString(): String {
        return "CrossClick(user=$user)"
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossClick) return false
        if (user != other.user) return false
        return true
    }
}
