/*
 * Click listener for stream actions on event details, where variant picks the branch. 0 shares a
 * deep link to the stream, and any other value opens the screen that updates the scheduled stream.
 * Both branches do nothing when outerState.isHidden is true. The hidden check reads outerState,
 * but the stream id always comes from state.
 */
package app.eventdetails.nav

import com.evritro.app.R

import android.view.View
import com.evritro.app.common.analytics.Analytics.ShareItemType
import com.evritro.app.common.analytics.Analytics.ShareWay
import com.evritro.app.common.utils.extensions.buildDeeplinkUrl
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsFrag
import app.analytics.AnalyticsLogger
import app.navigation.NavigationUtils
import share.shareLink

class StreamActionClickListener(
    private val outerState: EventDetailsState,
    private val fragment: EventDetailsFrag,
    private val state: EventDetailsState,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                if (!outerState.isHidden) {
                    val streamId = state.streamId
                    // Analytics is logged before the activity check, so a share is recorded even
                    // when the fragment has no activity and no link is sent.
                    AnalyticsLogger.logShare(ShareItemType.STREAM, ShareWay.BY_SHARE, streamId)
                    val activity = fragment.activity
                    if (activity != null) {
                        // buildDeeplinkUrl receives the stream id as its single key-value pair.
                        val link = buildDeeplinkUrl(Pair("streamId", streamId))
                        val title = fragment.getString(R.string.share_stream_title)
                        val message = fragment.getString(R.string.share_text)
                        activity.shareLink(link, title, message)
                    }
                }
            }
            else -> {
                if (!outerState.isHidden) {
                    // The listener is registered before navigating so the update screen's result
                    // reaches EventDetailsResultListener. Passing the fragment as lifecycle owner
                    // ties the listener's lifetime to it.
                    fragment.parentFragmentManager.setFragmentResultListener(
                        "LOCATION_SEARCH_RESULT",
                        fragment,
                        EventDetailsResultListener(fragment)
                    )
                    val navController = NavigationUtils.findNavController(fragment)
                    navController.navigate(ToUpdateScheduledStreamEventAction(state.streamId))
                }
            }
        }
    }
}
