/*
 * Navigation directions for the to_event_details action. Each read of arguments returns a new
 * Bundle holding the event id as the string "eventId".
 */
package navigation

import com.evritro.app.R

import android.os.Bundle
import androidx.navigation.NavDirections

public data class ToEventDetailsFrag(
    public val eventId: String,
) : NavDirections {
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("eventId", this.eventId)
            return result
        }

    public override val actionId: Int
        get() = R.id.to_event_details
}
