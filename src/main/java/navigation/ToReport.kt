/*
 * Navigation directions for the to_report action. Any subset of post, stream, comment and user ids
 * can be set, and every id defaults to null.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

public data class ToReport(
    public val postId: String? = null,
    public val streamId: String? = null,
    public val commentId: String? = null,
    public val userId: String? = null,
) : NavDirections {
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // All four keys are always written, so an id left unset reaches the destination as a
            // key whose value is null.
            result.putString("postId", this.postId)
            result.putString("streamId", this.streamId)
            result.putString("commentId", this.commentId)
            result.putString("userId", this.userId)
            return result
        }

    public override val actionId: Int
        get() = com.evritro.app.R.id.to_report
}
