/*
 * Routes one click listener class to many screens: the integer code picks the action to run and
 * the type the held target is cast to. Most codes pop the back stack of a navigation-hosted
 * fragment. Others dismiss a menu after sending the chosen entry as a fragment result, or toggle a
 * stats panel. A code paired with the wrong target type throws ClassCastException when the view is
 * clicked.
 */
package app.ui.holders

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import app.feed.PostViewHolder
import com.evritro.app.R
import com.evritro.app.feature_connections.presenter.blacklist.BlackListFrag
import com.evritro.app.feature_connections.presenter.connections_list.ConnectionsFrag
import com.evritro.app.feature_feed.presenter.PostMenuFrag
import com.evritro.app.feature_feedback.presenter.report.ReportFrag
import com.evritro.app.feature_feedback.presenter.support.ContactSupportFrag
import com.evritro.app.feature_live_streams.presenter.list.LiveStreamsFrag
import com.evritro.app.feature_photo_shots.presenter.publish_photo.EventSearchContainerFrag
import com.evritro.app.feature_photo_shots.presenter.publish_photo.PublishPhotoFrag
import com.evritro.app.feature_photo_shots.presenter.remote_gallery.RemoteGalleryFrag
import com.evritro.app.feature_profile.presenter.content_settings.ContentSettingsFrag
import com.evritro.app.feature_profile.presenter.dialog.ConfirmDeleteAccountDialogFrag
import com.evritro.app.feature_profile.presenter.language_settings.LanguageSettingsFrag
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileMenuFrag
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.user.UserEventsFrag

/**
 * actionId and target must be chosen together; codes 1 to 4 and any code above 17 reach the
 * profile menu branch.
 */
class ClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                NavHostFragment.findNavController(target as UserEventsFrag).popBackStack()
            }

            5 -> {
                NavHostFragment.findNavController(target as BlackListFrag).popBackStack()
            }

            6 -> {
                NavHostFragment.findNavController(target as ConnectionsFrag).popBackStack()
            }

            // Post menu: any view id other than block or copy link counts as report, so an
            // unmatched view still sends REPORT.
            7 -> {
                val fragment = target as PostMenuFrag
                // view ids of the block and copy link menu entries
                val items = when (view.id) {
                    R.id.postMenuBlock -> PostMenuFrag.Items.BLOCK
                    R.id.postMenuCopyLink -> PostMenuFrag.Items.COPY_LINK
                    else -> PostMenuFrag.Items.REPORT
                }
                // The enum name string is sent, so the receiver must read it with this request key
                // and bundle key and map the name back to the enum.
                fragment.setFragmentResult("POST_MENU_RESULT", bundleOf(Pair("KEY_SELECTED_ITEM", items.name)))
                fragment.dismiss()
            }
            8 -> {
                val llStats = (target as PostViewHolder).binding.statsSection.root
                // Each tap flips the stats section between shown and gone.
                llStats.isVisible = !llStats.isVisible
            }
            9 -> {
                NavHostFragment.findNavController(target as EventSearchContainerFrag).popBackStack()
            }

            10 -> {
                NavHostFragment.findNavController(target as PublishPhotoFrag).popBackStack()
            }

            11 -> {
                NavHostFragment.findNavController(target as ReportFrag).popBackStack()
            }

            12 -> {
                NavHostFragment.findNavController(target as ContactSupportFrag).popBackStack()
            }

            13 -> {
                NavHostFragment.findNavController(target as RemoteGalleryFrag).popBackStack()
            }

            14 -> {
                NavHostFragment.findNavController(target as ContentSettingsFrag).navigateUp()
            }

            15 -> {
                (target as ConfirmDeleteAccountDialogFrag).dismiss()
            }

            16 -> {
                NavHostFragment.findNavController(target as LanguageSettingsFrag).popBackStack()
            }

            17 -> {
                NavHostFragment.findNavController(target as LiveStreamsFrag).popBackStack()
            }

            else -> {
                // Default branch: the target must be a MyProfileMenuFrag, otherwise the click
                // throws.
                val fragment = target as MyProfileMenuFrag
                val item = when (view.id) {
                    R.id.copy_link -> MyProfileMenuFrag.MenuItem.COPY_LINK
                    R.id.support -> MyProfileMenuFrag.MenuItem.SUPPORT
                    R.id.blacklist -> MyProfileMenuFrag.MenuItem.BLACKLIST
                    R.id.account_settings -> MyProfileMenuFrag.MenuItem.ACCOUNT_SETTINGS
                    R.id.notifications -> MyProfileMenuFrag.MenuItem.NOTIFICATIONS
                    R.id.content_settings -> MyProfileMenuFrag.MenuItem.CONTENT_SETTINGS
                    R.id.bookmarks -> MyProfileMenuFrag.MenuItem.BOOKMARKS
                    R.id.model_releases -> MyProfileMenuFrag.MenuItem.MODEL_RELEASES
                    else -> null
                }
                // The same string serves as both request key and bundle key, and here the enum
                // value itself goes into the bundle, not its name as in the post menu branch.
                fragment.setFragmentResult("MY_PROFILE_MENU_SELECTED_ITEM", bundleOf(Pair("MY_PROFILE_MENU_SELECTED_ITEM", item)))
                fragment.dismiss()
            }
        }
    }
}
