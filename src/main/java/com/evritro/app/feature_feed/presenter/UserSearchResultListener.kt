package com.evritro.app.feature_feed.presenter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.clearFragmentResult
import com.evritro.app.common.models.domain.User

internal class UserSearchResultListener(private val frag: FeedFrag) : (String, Bundle) -> Unit {
    override fun invoke(k: String, result: Bundle) {
        // The result is cleared before it is read so that it is handled only once.
        frag.clearFragmentResult("USER_SEARCH_RESULT")
        val user = result.run {
            // API 33 and above use the typed getParcelable. Older versions cast the untyped
            // result. A missing or non-User value gives null and no navigation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("KEY_USER", User::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("KEY_USER") as? User
            }
        }
        user?.let { frag.navigateToProfile(it.id) }
    }
}
