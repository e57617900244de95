/*
 * Click listener for one reaction button in the reactions row: it hides the row and toggles the
 * user's reaction on the post through the fragment's view model.
 */
package app.talbelor.actions

import android.view.View
import com.evritro.app.common.models.domain.Post
import com.evritro.app.talbelor.ui.SinglePostFrag
import app.ui.binding.ItemAmbassadorBinding

class ReactionClickListener(
        val binding: ItemAmbassadorBinding,
        val fragment: SinglePostFrag,
        val post: Post,
        val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch sends NONE when the post already carries the tapped reaction, and that
        // reaction otherwise; for example, tapping LIKE on an already liked post clears it.
        when (actionId) {
            Action.LIKE -> {
                binding.root.visibility = View.GONE
                fragment.viewModel.onReaction(if (post.myReaction == Post.Reaction.LIKE) Post.Reaction.NONE else Post.Reaction.LIKE)
            }
            Action.INSPIRATIONAL -> {
                binding.root.visibility = View.GONE
                fragment.viewModel.onReaction(if (post.myReaction == Post.Reaction.INSPIRATIONAL) Post.Reaction.NONE else Post.Reaction.INSPIRATIONAL)
            }
            Action.ORIGINAL -> {
                binding.root.visibility = View.GONE
                fragment.viewModel.onReaction(if (post.myReaction == Post.Reaction.ORIGINAL) Post.Reaction.NONE else Post.Reaction.ORIGINAL)
            }
            else -> {
                // ARTISTIC has no constant in Action and is reached by any code other than 0, 1 or
                // 2.
                binding.root.visibility = View.GONE
                fragment.viewModel.onReaction(if (post.myReaction == Post.Reaction.ARTISTIC) Post.Reaction.NONE else Post.Reaction.ARTISTIC)
            }
        }
    }

    object Action {
        const val LIKE = 0
        const val INSPIRATIONAL = 1
        const val ORIGINAL = 2

    }
}
