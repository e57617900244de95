/*
 * Handles the profile menu result by reading the selected menu item and the user id from the
 * result bundle, then copying or sharing the profile link, toggling the block or opening the
 * report screen for that user. Both values are read with the typed getSerializable on Android 13
 * and above and with a cast on older versions. If either value is missing or of another type, no
 * action runs, but the stored result is still cleared at the end.
 */
package com.evritro.app.feature_profile.presenter.profile

import app.analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.clearFragmentResult
import com.evritro.app.R
import com.evritro.app.common.analytics.Analytics.ShareItemType
import com.evritro.app.common.analytics.Analytics.ShareWay
import com.evritro.app.common.utils.extensions.buildProfileLink
import links.LinkOpener
import sharing.ShareUtils

class ProfileMenuResultListener(private val fragment: ProfileFrag) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, resultBundle: Bundle) {
        val currFragment: ProfileFrag = fragment

        val item: ProfileMenuFrag.MenuItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                resultBundle.getSerializable("PROFILE_MENU_SELECTED_ITEM", ProfileMenuFrag.MenuItem::class.java)
            else resultBundle.getSerializable("PROFILE_MENU_SELECTED_ITEM") as? ProfileMenuFrag.MenuItem

        // The user id is read only when an item was found, and the when block runs only when that
        // id is a String; ordinals above 3 match no branch and do nothing.
        if (item != null)
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                resultBundle.getSerializable("USER_ID", String::class.java)
            else resultBundle.getSerializable("USER_ID") as? String)?.let { userId ->

                // Branches follow the declaration order of the menu items
                when (item.ordinal) {
                    0 -> {
                        val profileLink = buildProfileLink(userId)

                        // The share is logged before the link is copied; branch 1 also logs before
                        // its activity check, so a share is recorded even when no activity is
                        // attached.
                        AnalyticsLogger.logShare(ShareItemType.PROFILE, ShareWay.BY_LINK, userId)

                        LinkOpener.copyLink(currFragment.requireContext(), profileLink)
                    }
                    1 -> {
                        AnalyticsLogger.logShare(ShareItemType.PROFILE, ShareWay.BY_SHARE, userId)

                        currFragment.activity?.let { activity ->
                            val profileLink = buildProfileLink(userId)
                            ShareUtils.shareLink(
                                activity,
                                profileLink,
                                currFragment.getString(R.string.title_profile_share_subject),
                                currFragment.getString(R.string.description_profile_share_body)
                            )
                        }
                    }
                    2 -> {
                        currFragment.viewModel.toggleBlock()
                    }
                    3 -> {
                        val navController = currFragment.findNavController()
                        val args = Bundle()
                        // The post, stream and comment keys are put as null, so userId is the only
                        // key with a value.
                        args.putString("postId", null)
                        args.putString("streamId", null)
                        args.putString("commentId", null)
                        args.putString("userId", userId)
                        navController.navigate(R.id.to_report_user, args)
                    }
                } // end of when block

            }
        currFragment.clearFragmentResult("PROFILE_MENU_SELECTED_ITEM")
    } // end of onFragmentResult method
}
