package app.events.ui

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

data class ToFollowersSearchFrag(val searchResultKey: String): p_2 {
    /**
     * The argument bundle carries only searchResultKey, under that exact key.
     */
    override fun a(): Bundle {
        val result = Bundle()
        result.putString("searchResultKey", this.searchResultKey)
        return result
    }

    override fun b(): Int = R.id.to_followers_search
}
