/*
 * Turns the item picked in the own profile's menu sheet into an action. It either copies the
 * user's handle or navigates to the matching screen, passing the arguments that screen reads.
 */
package com.evritro.app.feature_profile.presenter.my_profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import app.profile.ToFeedFrag
import com.evritro.app.R
import com.evritro.app.feature_feed.domain.model.FeedType

/** Opens the screen of the item picked in the own profile's menu sheet. */
class MyProfileMenuResultListener(private val frag: MyProfileFrag) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val item = result.getSerializable(MyProfileMenuFrag.RESULT_KEY) as? MyProfileMenuFrag.MenuItem ?: return
        val navController = frag.findNavController()
        when (item) {
            // Nothing is copied until the state holds a profile with a bio; a user name
            // "photo_fan" is copied as "@photo_fan".
            MyProfileMenuFrag.MenuItem.COPY_LINK -> frag.currentState().profile?.bio?.let { bio ->
                val clipboard = frag.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("profile", "@" + bio.userName))
            }
            MyProfileMenuFrag.MenuItem.SUPPORT -> navController.navigate(R.id.contactSupportFrag)
            MyProfileMenuFrag.MenuItem.BLACKLIST -> navController.navigate(R.id.blackListFrag)
            MyProfileMenuFrag.MenuItem.ACCOUNT_SETTINGS -> navController.navigate(R.id.to_profile_settings)
            // The profile's notification settings go under "notificationSettings", the key
            // NotificationSettingsViewModel reads from its saved state. They are null while no
            // profile is loaded.
            MyProfileMenuFrag.MenuItem.NOTIFICATIONS -> navController.navigate(
                R.id.actionToNotificationsSettings,
                bundleOf("notificationSettings" to frag.currentState().profile?.notificationSettings)
            )
            MyProfileMenuFrag.MenuItem.CONTENT_SETTINGS -> navController.navigate(
                R.id.actionToSensitivityFilter,
                bundleOf("notSafeContentAllowed" to frag.currentState().notSafeContentAllowed)
            )
            // Bookmarks open the shared feed screen with the favorites feed type, not a screen of
            // their own.
            MyProfileMenuFrag.MenuItem.BOOKMARKS -> navController.navigate(ToFeedFrag(FeedType.FavoritesFeed))
            MyProfileMenuFrag.MenuItem.MODEL_RELEASES -> navController.navigate(R.id.modelReleaseEventSearchFrag)
        }
    }
}
