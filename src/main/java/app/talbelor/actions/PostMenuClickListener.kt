/*
 * Click listener for the single-post menu that dispatches on an action code fixed at construction:
 * open content settings, navigate up, toggle the reactions popup, or share the post. The post is
 * read from the fragment's current state when the click happens, not when the listener is built.
 */
package app.talbelor.actions

import com.evritro.app.R

import android.os.Bundle
import android.view.View
import com.evritro.app.common.analytics.Analytics
import com.evritro.app.common.utils.extensions.buildPostLink
import com.evritro.app.talbelor.ui.SinglePostFrag
import app.analytics.AnalyticsLogger
import navigation.MappingKeys
import sharing.share

class PostMenuClickListener(
        val fragment: SinglePostFrag,
        val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            Action.OPEN_SCREEN -> {
                val bundle = Bundle()
                // Content settings always opens with not-safe content disallowed, whatever the
                // post state holds.
                bundle.putBoolean("notSafeContentAllowed", false)
                MappingKeys.findNavController(fragment).navigate(R.id.to_content_settings, bundle)
            }
            Action.BACK -> MappingKeys.findNavController(fragment).navigateUp()
            Action.TOGGLE_POPUP -> {
                val popupRoot = fragment.binding.detailBinding.reactionsSection.root
                // Hide the popup when it is shown, show it otherwise
                popupRoot.visibility = if (popupRoot.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            else -> {
                val post = fragment.currentState().post
                // Any code other than 0 to 2 shares, and nothing happens when no post is loaded or
                // the post has no id.
                post?.id?.let {
                    // The share is logged before the share call, so the event is recorded even
                    // when the activity is gone and no share sheet appears.
                    AnalyticsLogger.logShare(Analytics.ShareItemType.POST, Analytics.ShareWay.BY_SHARE, it)
                    fragment.activity?.share(
                            link = it.buildPostLink(),
                            actionName = fragment.getString(R.string.share_post_title),
                            title = fragment.getString(R.string.share_text)
                    )
                }
            }
        }
    }

    object Action {
        const val OPEN_SCREEN = 0
        const val BACK = 1
        const val TOGGLE_POPUP = 2

    }
}
