/*
 * Sends a click on a post's view to one presenter callback, picked by the action code given at
 * construction.
 */
package app.coauthors.nav

import android.view.View
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_coauthors.presenter.session.CoAuthorsPhotosAdapter

class PostActionListener(
    val presenter: CoAuthorsPhotosAdapter,
    val post: Post,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 and 1 both open the profile, and any code outside 0 to 4, negatives included,
        // removes the post.
        when (action) {
            0, 1 -> presenter.onProfileClick(post)
            2 -> presenter.onPhotoClick(post.photographer.id)
            3 -> presenter.onRejectClick(post.id)
            4 -> presenter.onAcceptClick(post.id)
            else -> presenter.onRemoveClick(post.id)
        }
    }

}
