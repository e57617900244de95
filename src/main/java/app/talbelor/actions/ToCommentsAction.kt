/*
 * Navigation directions to the comments screen, which pass the post id and the publisher's id as
 * strings under the keys postId and postPublisherId.
 */
package app.talbelor.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToCommentsAction(
    val postId: String,
    val postPublisherId: String
) : NavDirections {
  override val actionId: Int get() = R.id.to_comments

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("postPublisherId", this.postPublisherId)
    return result
  }

  override fun toString(): String = "ToCommentsFrag(postId=$postId, postPublisherId=$postPublisherId)"
}
