/*
 * Routes view clicks to many screens through one listener class. Each instance is bound to one
 * screen object and an integer selector, and onClick casts that object to the type the selector
 * expects and runs that screen's reaction. Most branches call p() on the controller returned by
 * MappingKeys.findNavController for the screen. The others dismiss sheets, close a search, hide
 * the keyboard first, log an analytics event, or post a fragment result under a string key before
 * dismissing. No state is kept beyond the two constructor values, so one instance serves one
 * screen and one kind of button.
 */
package app.presenter.handlers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.analytics.AnalyticsLogger
import app.pkg.ActivityUtils
import app.stream.participants.ParticipantsAdapter
import app.stream.participants.ParticipantsClickEvent
import app.util.checks.BundleBuilder
import com.evritro.app.R
import com.evritro.app.feature_ambassadors_choice.presenter.AmbassadorsChoiceListFrag
import com.evritro.app.feature_auth.presenter.email_confirmation.ConfirmEmailFrag
import com.evritro.app.feature_auth.presenter.login.LoginFrag
import com.evritro.app.feature_auth.presenter.pass_reset.ConfirmPasswordChangeFrag
import com.evritro.app.feature_auth.presenter.pass_reset.RequestPasswordChangeFrag
import com.evritro.app.feature_chat.presenter.chat.ChatFrag
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsFrag
import com.evritro.app.feature_coauthors.presenter.photo_sessions.CoAuthorsStreamSessionsFrag
import com.evritro.app.feature_coauthors.presenter.session.CoAuthorsPhotosFrag
import com.evritro.app.feature_comment.presenter.CommentMenuFrag
import com.evritro.app.feature_comment.presenter.CommentsFrag
import com.evritro.app.feature_location.presenter.country_selector.CountrySelectorFrag
import com.evritro.app.feature_location.presenter.location_search.LocationSearchContainerFrag
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_model_release.presenter.dialogs.LocationDescriptionBottomSheet
import com.evritro.app.feature_model_release.presenter.document.ModelReleaseDocumentSearchFrag
import com.evritro.app.feature_model_release.presenter.event.ModelReleaseEventSearchFrag
import com.evritro.app.feature_profile.presenter.notification_settings.NotificationSettingsFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileMenuFrag
import com.evritro.app.feature_promoters.presenter.PromotersListFrag
import com.evritro.app.feature_search.presenter.CommonSearchContainerFrag
import com.evritro.app.feature_stream_events.presenter.create_event.CreateStreamContainerFrag
import com.evritro.app.feature_stream_events.presenter.dialog.PrivateStreamInstructionsBottomSheet
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsFrag
import com.evritro.app.feature_stream_events.presenter.followers_search.UserSearchFrag
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView
import com.evritro.app.feature_stream_events.presenter.public_event_lobby.PublicStreamLobbyFrag
import navigation.ToLiveStreamsFrag
import paging.ErrorStringBuilder
import mapping.MappingKeys

// Click listener shared by several screens; [kind] selects which action runs on [target].
class OnClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The pairing of kind and target is a precondition: each branch casts target with as, so a
     * mismatched pair throws ClassCastException at click time. Only kinds 3 and 28 look at v.id;
     * the rest ignore which view was clicked.
     */
    override fun onClick(v: View) {
        // Any kind outside 0 to 28, negative ones included, falls to the else branch and is
        // treated as a CommentsFrag.
        when (kind) {
            0 -> (target as AmbassadorsChoiceListFrag).run {
                MappingKeys.findNavController(this).p()
            }
            // Unlike its neighbours, this branch calls o() rather than p() on the controller.
            1 -> (target as NotificationSettingsFrag).run {
                MappingKeys.findNavController(this).o()
            }
            2 -> (target as ProfileFrag).run {
                MappingKeys.findNavController(this).p()
            }
            3 -> (target as ProfileMenuFrag).run {
                // A click on any view other than these four rows maps to null, so nothing is
                // posted and the menu stays open.
                val selectedMenuItem: ProfileMenuFrag.MenuItem? = when (v.id) {
                    R.id.tv_report_user -> ProfileMenuFrag.MenuItem.REPORT
                    R.id.tv_copy_link_to_profile -> ProfileMenuFrag.MenuItem.COPY_LINK
                    R.id.tv_share_user_profile -> ProfileMenuFrag.MenuItem.SHARE_PROFILE
                    R.id.tv_block_unblock_user -> ProfileMenuFrag.MenuItem.TOGGLE_BLOCK
                    else -> null
                }
                if (selectedMenuItem != null) {
                    // The id is read from the fragment's arguments. If there are no arguments or
                    // no USER_ID entry, it is null and is still put into the result bundle, so the
                    // listener must cope with a missing id.
                    val userId = arguments?.getString("USER_ID")
                    // The result key equals the bundle key of the chosen item, so a listener
                    // registered under PROFILE_MENU_SELECTED_ITEM reads both the item and the user
                    // id from one bundle. The result is posted before dismiss() is called.
                    this.setFragmentResult("PROFILE_MENU_SELECTED_ITEM", BundleBuilder.bundleOf(
                            "PROFILE_MENU_SELECTED_ITEM" to selectedMenuItem,
                            "USER_ID" to userId
                        ))
                    dismiss()
                }
            }
            4 -> (target as PromotersListFrag).run {
                MappingKeys.findNavController(this).p()
            }
            5 -> (target as CommonSearchContainerFrag).run {
                closeSearch()
            }
            6 -> (target as ConfirmEmailFrag).run {
                MappingKeys.findNavController(this).p()
            }
            7 -> (target as LoginFrag).run {
                // This branch passes a fixed numeric id and the controller to
                // ErrorStringBuilder.navigate instead of calling p().
                ErrorStringBuilder.navigate(2131362929, MappingKeys.findNavController(this))
            }
            8 -> (target as CountrySelectorFrag).run {
                // No selection is passed on, because the argument is null.
                navigateBackWithResult2(null)
            }
            9 -> (target as LocationSearchContainerFrag).run {
                // The keyboard is hidden only when the fragment still has an activity; p() is
                // called either way.
                activity?.let { ActivityUtils.hideKeyboard(it) }
                MappingKeys.findNavController(this).p()
            }
            10 -> (target as ConfirmPasswordChangeFrag).run {
                MappingKeys.findNavController(this).p()
            }
            11 -> (target as RequestPasswordChangeFrag).run {
                MappingKeys.findNavController(this).p()
            }
            12 -> (target as MainFrag).run {
                // The click is logged with no extra parameters before the controller's n() is
                // given a ToLiveStreamsFrag built from two nulls.
                AnalyticsLogger.logEvent("STREAMS_BUTTON_CLICK", null)
                navController2.n(ToLiveStreamsFrag(null, null))
            }
            13 -> (target as ChatFrag).run {
                MappingKeys.findNavController(this).p()
            }
            14 -> (target as ChatRoomsFrag).run {
                MappingKeys.findNavController(this).p()
            }
            // The sheet only closes; no result is posted.
            15 -> (target as LocationDescriptionBottomSheet).dismiss()
            16 -> (target as CreateStreamContainerFrag).run {
                activity?.let { ActivityUtils.hideKeyboard(it) }
                MappingKeys.findNavController(this).p()
            }
            17 -> (target as CoAuthorsStreamSessionsFrag).run {
                MappingKeys.findNavController(this).p()
            }
            18 -> (target as ModelReleaseDocumentSearchFrag).run {
                MappingKeys.findNavController(this).p()
            }
            19 -> (target as PrivateStreamInstructionsBottomSheet).run {
                // onSkipInstructions() is called first, then the sheet is dismissed. Kind 20
                // repeats this order for the public-stream sheet.
                onSkipInstructions()
                dismiss()
            }
            20 -> (target as PublicStreamInstructionsBottomSheet).run {
                onSkipInstructions()
                dismiss()
            }
            21 -> (target as CoAuthorsPhotosFrag).run {
                MappingKeys.findNavController(this).p()
            }
            22 -> (target as ModelReleaseEventSearchFrag).run {
                MappingKeys.findNavController(this).p()
            }
            23 -> (target as EventDetailsFrag).run {
                MappingKeys.findNavController(this).p()
            }
            24 -> (target as UserSearchFrag).run {
                MappingKeys.findNavController(this).p()
            }
            25 -> (target as ParticipantsAdapter).run {
                // The adapter's stored onRemoveListener is invoked with no arguments, so which row
                // was clicked is not passed on.
                onRemoveListener.invoke()
            }
            // The same ParticipantsClickEvent value is sent for every click, so the callback
            // cannot tell which view was tapped.
            26 -> (target as EventParticipantsView).notifyCallback(
                ParticipantsClickEvent,
            )
            27 -> (target as PublicStreamLobbyFrag).run {
                MappingKeys.findNavController(this).p()
            }
            28 -> (target as CommentMenuFrag).run {
                // This follows the same pattern as kind 3 with two rows; other view ids leave the
                // menu open and post nothing.
                val selectedMenuItem: CommentMenuFrag.MenuItem? = when (v.id) {
                    R.id.tv_delete_comment -> CommentMenuFrag.MenuItem.DELETE
                    R.id.tv_report_comment -> CommentMenuFrag.MenuItem.REPORT
                    else -> null
                }
                if (selectedMenuItem != null) {
                    // A missing arguments bundle or COMMENT_ID entry yields null, which is still
                    // put into the result.
                    val commentId = arguments?.getString("COMMENT_ID")
                    this.setFragmentResult("COMMENT_MENU_SELECTED_ITEM", BundleBuilder.bundleOf(
                            "COMMENT_MENU_SELECTED_ITEM" to selectedMenuItem,
                            "COMMENT_ID" to commentId
                        ))
                    dismiss()
                }
            }
            else -> (target as CommentsFrag).run {
                // An empty bundle is posted under BACK_RESULT_HANDLE before p() runs, so a
                // listener on that key receives a signal that carries no data.
                this.setFragmentResult("BACK_RESULT_HANDLE", Bundle.EMPTY)
                MappingKeys.findNavController(this).p()
            }
        }
    }
}
