/*
 * Dispatches a click on the profile screen to one of five actions, chosen by a fixed caseIndex
 * given at construction. The actions are three connection lists, a chat-room creation and the
 * profile menu. Every action goes through the given ProfileFrag, which supplies the view models,
 * fragment manager and lifecycle owner. The Profile supplies the bio id and blocked flag.
 */
package app.navigation

import android.view.View
import app.util.checks.BundleBuilder
import com.evritro.app.feature_connections.domain.model.ConnectionType
import com.evritro.app.feature_profile.domain.model.Profile
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileMenuFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileMenuResultListener

class ProfileClickListener(val fragment: ProfileFrag, val profile: Profile, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // caseIndex is fixed per listener instance, so each view gets its own listener built with
        // the index of the action it should trigger.
        when (caseIndex) {
            0 -> fragment.openConnections(profile, ConnectionType.CO_AUTHORS)
            1 -> fragment.openConnections(profile, ConnectionType.FOLLOWERS)
            2 -> fragment.openConnections(profile, ConnectionType.FOLLOWING)
            3 -> fragment.chatRoomsViewModel.value.createChatRoom(profile.bio.id)
            else -> {
                // Registers the result listener before the menu is shown, so a result set under
                // this key while the menu is open is delivered. Because it is bound to the view
                // lifecycle owner, it stops receiving once the fragment's view is destroyed.
                fragment.getChildFragmentManager().setFragmentResultListener("PROFILE_MENU_SELECTED_ITEM", fragment.getViewLifecycleOwner(), ProfileMenuResultListener(fragment))
                // The menu reads whether the profile is blocked and whose profile it is from these
                // two argument keys.
                val menu = ProfileMenuFrag(); menu.setArguments(BundleBuilder.build(kotlin.Pair("IS_BLOCKED_ARG_KEY", profile.blockedByMe), kotlin.Pair("USER_ID", profile.bio.id)))
                menu.show(fragment.getChildFragmentManager(), menu.getTag())
            }
        }
    }
}
