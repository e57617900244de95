/*
 * Click handler whose fixed mode picks the navigation: mode 0 pops the fragment's back stack, and
 * every other mode navigates along the chat rooms route.
 */
package app.notifications2

import com.evritro.app.R

import android.view.View
import com.evritro.app.feature_notifications.presenter.NotificationsFrag
import helpers.NavigationHelper
import navigation.FragmentNavigation

class NotificationsClickListener(
    private val frag: NotificationsFrag,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> FragmentNavigation.navController(frag).popBackStack()
            else -> NavigationHelper.navigate(R.id.to_chat_rooms, FragmentNavigation.navController(frag))
        }
    }
}
