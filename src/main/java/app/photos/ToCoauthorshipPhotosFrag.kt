package app.photos

import android.os.Bundle
import navigation.NavDirections

data class ToCoauthorshipPhotosFrag constructor(
        val eventTitle: String,
        val streamId: String
) : NavDirections {

    /**
     * The keys eventTitle and streamId must match the argument names the destination reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventTitle", this.eventTitle)
        result.putString("streamId", this.streamId)
        return result
    }

    override fun getActionId(): Int = 2131362894
}
