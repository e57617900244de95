package app.feed

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoters
import java.io.Serializable
import k0.p_2

data class ToStreamPromoters(
    val eventTitle: String,
    val promoters: EventPromoters
) : p_2 {

    /** Navigation action id. */
    override fun b() = R.id.to_stream_promoters

    /** Arguments passed along with the navigation action. */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun a() = Bundle().apply {
        putString("eventTitle", this@ToStreamPromoters.eventTitle)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; the
        // reader must fetch "promoters" with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            putParcelable("promoters", this@ToStreamPromoters.promoters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventPromoters::class.java)) {
            putSerializable("promoters", this@ToStreamPromoters.promoters as Serializable)
        } else {
            // Reached only when EventPromoters implements neither interface; then every call
            // throws.
            throw UnsupportedOperationException(
                "${EventPromoters::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }
}
