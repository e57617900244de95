/*
 * Navigation directions to the to_followers_search action. Each read of arguments builds a new
 * Bundle holding searchResultKey as a string.
 */
package app.events.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToFollowersSearchFrag(val searchResultKey: String): NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("searchResultKey", this.searchResultKey)
        return result
    }

    override val actionId: Int get() = R.id.to_followers_search
}
