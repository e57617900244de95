/*
 * Navigation directions for the to_chat action that pass the chosen chat room to the destination.
 * The room is packed into a fresh Bundle under the key "chatRoom" each time the arguments are
 * read.
 */
package app.chat2

import com.evritro.app.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import com.evritro.app.feature_chat.domain.model.ChatRoom

import java.io.Serializable


data class ToChatFragAction(
    val chatRoom: ChatRoom
) : NavDirections {

    override val actionId: Int get() = R.id.to_chat

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Checks the declared class, not the instance, so Parcelable wins if ChatRoom implements
        // both; if it implements neither, reading arguments throws instead of returning a bundle.
        if (Parcelable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            bundle.putParcelable("chatRoom", chatRoom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoom::class.java)) {
            bundle.putSerializable("chatRoom", chatRoom as Serializable)
        } else {
            throw UnsupportedOperationException(
                ChatRoom::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    override fun toString(): String = "ToChatFrag(chatRoom=$chatRoom)"
}
