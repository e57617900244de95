/*
 * Navigation directions to a user's events screen. They carry a non-null user id and user name as
 * two string arguments in a new Bundle on each read, and value equality covers both fields.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

class ToUserEventsDirections(val userId: String, val userName: String) : NavDirections {
    override val actionId: Int get() = R.id.action_to_userEvents

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        result.putString("userName", this.userName)
        return result
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ToUserEventsDirections) false
        else if (this.userId != other.userId) false
        else if (this.userName != other.userName) false
        else true

    /**
     * Order matters: swapping userId and userName gives a different hash. A change to either field
     * changes the result.
     */
    override fun hashCode(): Int = 31 * this.userId.hashCode() + this.userName.hashCode()

    override fun toString(): String = "ToUserEvents(userId=" + this.userId + ", userName=" + this.userName + ")"
}
