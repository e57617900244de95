/*
 * Navigation directions to the chat screen, carrying one ChatRoom argument under the key
 * "chatRoom". The action id and a fresh Bundle are produced each time they are read.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_chat.domain.model.ChatRoom
import java.io.Serializable

class ToChatFragDirections(val chatRoom: ChatRoom) : NavDirections {
    override val actionId: Int get() = R.id.action_to_chatFrag

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the ChatRoom class, not the instance, so every instance takes the
        // same branch. Parcelable wins if both interfaces apply. A class with neither makes
        // reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) result.putParcelable("chatRoom", this.chatRoom as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) result.putSerializable("chatRoom", this.chatRoom as Serializable)
        else throw UnsupportedOperationException(ChatRoom::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ToChatFragDirections) false
        else if (this.chatRoom != other.chatRoom) false
        else true

    override fun hashCode(): Int = this.chatRoom.hashCode()

    override fun toString(): String = "ToChatFrag(chatRoom=" + this.chatRoom + ")"
}
