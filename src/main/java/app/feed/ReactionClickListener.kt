package app.feed

import android.view.View
import com.evritro.app.common.models.domain.Post

/**
 * A reaction button's listener in the post's reaction bar.
 */
class ReactionClickListener(
    val holder: PostViewHolder,
    val post: Post,
    val reaction: Post.Reaction
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The reaction bar closes before the reaction request goes out.
        holder.binding.statsSection.root.visibility = View.GONE
        // Tapping the reaction already chosen sends NONE, which toggles it off. Any other
        // reaction replaces it.
        holder.callback(OnReaction(post, if (post.myReaction == reaction) Post.Reaction.NONE else reaction))
    }
}
