package app.events2

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

/**
 * As a data class, two instances with the same eventId compare equal.
 */
data class ToEventDetailsFrag(
    val eventId: String
) : p_2 {
    override fun b() : Int {return R.id.toEventDetailsFrag}

    override fun a(): Bundle {
        return Bundle().apply {
            putString("eventId", eventId)
        }
    }
}
