/*
 * Click listener that turns a fixed integer action code into one call on a PostViewHolder for a
 * single post. Codes 1, 2 and 4 to 9 wrap the post, or data from it, in a view event passed to
 * handler.callback, while codes 0 and 3 call handlePromotersClick directly.
 */
package app.feed

import android.view.View
import com.evritro.app.common.models.domain.Post

class PostActionClickListener(
    val handler: PostViewHolder,
    val post: Post,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Actions 0 and 3 both reach handlePromotersClick; 5 (the cover) and any code above 9, or
        // negative, send the not-safe-content settings event.
        when (action) {
            0 -> handler.handlePromotersClick(post)
            1 -> handler.callback(OnMenuClick(post))
            2 -> handler.callback(OnAmbassadorChoiceClick(post))
            3 -> handler.handlePromotersClick(post)
            // Only the photographer's id is sent, not the post.
            4 -> handler.callback(OnUserClick(userId = post.photographer.id))
            5 -> handler.callback(OnChangeNotSafeContentSettingClick(post))
            6 -> handler.callback(OnAmbassadorChoiceListClick(post.ambassadorChoices))
            7 -> handler.callback(OnCommentsClick(post))
            8 -> handler.callback(OnShareClick(post))
            9 -> handler.callback(OnFavoriteClick(post))
            else -> handler.callback(OnChangeNotSafeContentSettingClick(post))
        }
    }

}
