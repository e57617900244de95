/*
 * Click listener for the single-post screen whose action code is fixed at construction, so each
 * instance serves one control and either calls back into the fragment or navigates.
 */
package app.talbelor.actions

import android.view.View
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_ambassadors_choice.domain.AmbassadorsConfig
import com.evritro.app.talbelor.ui.SinglePostFrag
import navigation.MappingKeys

class PostActionListener(
        val fragment: SinglePostFrag,
        val post: Post,
        val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes 0 and 2 both open promoters, code 1 navigates with the post's ambassador choices,
        // and any other code opens the photographer's profile.
        when (actionId) {
            Action.OPEN_ACTIVITY -> fragment.onPromotersClick(post)
            Action.TO_AMBASSADORS_CHOICE -> MappingKeys.findNavController(fragment).navigate(ToAmbassadorsChoiceAction(AmbassadorsConfig(post.ambassadorChoices)))
            Action.TO_ACTIVITY -> fragment.onPromotersClick(post)
            else -> fragment.onProfileClick(post.photographer.id)
        }
    }

    object Action {
        const val OPEN_ACTIVITY = 0
        const val TO_AMBASSADORS_CHOICE = 1
        const val TO_ACTIVITY = 2
    }
}
