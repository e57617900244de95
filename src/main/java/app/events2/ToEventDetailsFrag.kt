/*
 * Navigation directions to event details carrying the event id under the "eventId" key; a fresh
 * Bundle is built on each read.
 */
package app.events2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToEventDetailsFrag(
    val eventId: String
) : NavDirections {
    override val actionId: Int get() = R.id.toEventDetailsFrag

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("eventId", eventId)
        }
    }
}
