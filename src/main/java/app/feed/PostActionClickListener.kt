package app.feed

import android.view.View
import com.evritro.app.common.models.domain.Post

class PostActionClickListener(
    val handler: PostViewHolder,
    val post: Post,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Actions 0 and 3 both reach handlePromotersClick; any code above 8, or negative, sends
        // the not-safe-content settings event.
        when (action) {
            0 -> handler.handlePromotersClick(post)
            1 -> handler.callback(OnFavoriteClick(post))
            2 -> handler.callback(OnAmbassadorChoiceClick(post))
            3 -> handler.handlePromotersClick(post)
            // Passes only the photographer id, not the post.
            4 -> handler.callback(OnUserClick(userId = post.photographer.id))
            5 -> handler.callback(OnCommentsClick(post))
            6 -> handler.callback(OnAmbassadorChoiceListClick(post.ambassadorChoices))
            7 -> handler.callback(OnMenuClick(post))
            8 -> handler.callback(OnShareClick(post))
            else -> handler.callback(OnChangeNotSafeContentSettingClick(post))
        }
    }

}
