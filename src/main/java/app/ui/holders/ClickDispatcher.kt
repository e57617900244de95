package app.ui.holders

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import app.feed.PostViewHolder
import com.android.billingclient.api.r_2
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.t_2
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
 * One listener serves many screens: actionId picks the branch, and target must have the type that
 * branch casts to or ClassCastException is thrown.
 */
class ClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                d4.a_2.h(target as UserEventsFrag).p()
            }

            1 -> {
                val picker = target as MaterialDatePicker<*>
                picker.r0.isEnabled = picker.g().f0()
                picker.p0.toggle()
                // Any value other than 1 becomes 1, and 1 becomes 0.
                picker.e0 = if (picker.e0 != 1) 1 else 0
                picker.k(picker.p0)
                picker.j()
            }

            2 -> {
                val delegate = target as c_2
                val editText = delegate.i
                // Nothing happens when there is no edit text.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }

            3 -> {
                (target as i_2).u()
            }

            4 -> {
                val delegate = target as t_2
                if (delegate.f != null) {
                    // Selection end is read before the transformation changes and restored
                    // afterwards so the cursor stays put; -1 means no selection and is skipped.
                    val selectionEnd = delegate.f.selectionEnd
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        // A password transformation is removed to show the text; any other state
                        // gets one to hide it.
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }

            5 -> {
                d4.a_2.h(target as BlackListFrag).p()
            }

            6 -> {
                d4.a_2.h(target as ConnectionsFrag).p()
            }

            7 -> {
                val fragment = target as PostMenuFrag
                // view ids of the block and copy link menu entries
                val items = when (view.id) {
                    2131362627 -> PostMenuFrag.Items.BLOCK
                    2131362628 -> PostMenuFrag.Items.COPY_LINK
                    else -> PostMenuFrag.Items.REPORT
                }
                // The entry is passed by enum name together with POST_MENU_RESULT, before the
                // dialog is dismissed.
                r_2.x(kb.d_2.b(Pair("KEY_SELECTED_ITEM", items.name)), fragment, "POST_MENU_RESULT")
                fragment.dismiss()
            }
            8 -> {
                val llStats = (target as PostViewHolder).binding.statsSection.llStats
                // Each click flips the stats section between shown and hidden.
                llStats.isVisible = !llStats.isVisible
            }
            9 -> {
                d4.a_2.h(target as EventSearchContainerFrag).p()
            }

            10 -> {
                d4.a_2.h(target as PublishPhotoFrag).p()
            }

            11 -> {
                d4.a_2.h(target as ReportFrag).p()
            }

            12 -> {
                d4.a_2.h(target as ContactSupportFrag).p()
            }

            13 -> {
                d4.a_2.h(target as RemoteGalleryFrag).p()
            }

            14 -> {
                d4.a_2.h(target as ContentSettingsFrag).o()
            }

            15 -> {
                (target as ConfirmDeleteAccountDialogFrag).dismiss()
            }

            16 -> {
                d4.a_2.h(target as LanguageSettingsFrag).p()
            }

            17 -> {
                d4.a_2.h(target as LiveStreamsFrag).p()
            }

            else -> {
                val fragment = target as MyProfileMenuFrag
                // An unlisted view id passes null as the item, and the dialog is still dismissed.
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
                // Unlike the post menu, the enum itself is passed, not its name.
                r_2.x(
                    kb.d_2.b(Pair("MY_PROFILE_MENU_SELECTED_ITEM", item)), fragment,
                    "MY_PROFILE_MENU_SELECTED_ITEM"
                )
                fragment.dismiss()
            }
        }
    }
}
