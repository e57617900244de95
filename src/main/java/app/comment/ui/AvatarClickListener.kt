/*
 * Reports taps on an avatar image to the adapter's listener as an AvatarClick with the user's id.
 */
package app.comment.ui

import android.view.View
import com.evritro.app.common.models.domain.User

internal class AvatarClickListener(
    private val owner: CommentAdapter,
    private val user: User
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.listener(AvatarClick(user.id))
    }
}
