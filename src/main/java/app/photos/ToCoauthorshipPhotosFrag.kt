/*
 * Navigation direction to the coauthors photos destination. Each read of arguments builds a new
 * Bundle holding eventTitle and streamId under their own names.
 */
package app.photos

import com.evritro.app.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToCoauthorshipPhotosFrag constructor(
        val eventTitle: String,
        val streamId: String
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("eventTitle", this.eventTitle)
        result.putString("streamId", this.streamId)
        return result
    }

    override val actionId: Int get() = R.id.to_coauthors_photos
}
