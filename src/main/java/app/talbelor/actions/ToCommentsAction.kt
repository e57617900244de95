package app.talbelor.actions

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

data class ToCommentsAction(
    val postId: String,
    val postPublisherId: String
) : p_2 {
  override fun b(): Int = R.id.to_comments

  override fun a(): Bundle {
    // The destination reads both ids by these exact keys, so renaming one breaks its argument
    // lookup.
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("postPublisherId", this.postPublisherId)
    return result
  }

  override fun toString(): String = "ToCommentsFrag(postId=$postId, postPublisherId=$postPublisherId)"
}
