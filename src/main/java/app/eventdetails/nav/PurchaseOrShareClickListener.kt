/*
 * Click listener whose variant decides how its two id strings are used. Variant 0 starts a
 * purchase through the payment view model. Any other value opens the live streams screen with the
 * strings as stream and user ids.
 */
package app.eventdetails.nav

import android.app.Activity
import android.view.View
import app.navigation.NavigationUtils
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsFrag

class PurchaseOrShareClickListener(
    private val fragment: EventDetailsFrag,
    private val purchaseOrStreamId: String,
    private val eventOrUserId: String,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                val activity = fragment.activity as Activity
                fragment.paymentViewModel.initiatePurchase(activity, purchaseOrStreamId, eventOrUserId)
            }
            else -> {
                val navController = NavigationUtils.findNavController(fragment)
                // streamType is not set here, so it keeps its default of PRIVATE.
                navController.navigate(ToLiveStreamsAction(streamId = purchaseOrStreamId, userId = eventOrUserId))
            }
        }
    }
}
