/*
 * Routes clicks from several views on the own-profile screen by the integer type given at
 * construction. Types 0 to 2 open a connections list, 3 to 5 navigate to fixed destinations, and
 * any other value opens the menu sheet.
 */
package app.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evritro.app.R
import com.evritro.app.feature_connections.domain.model.ConnectionType
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileFrag
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileMenuFrag
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileMenuResultListener

class MyProfileClickListener(
    private val fragment: MyProfileFrag,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Types 0 to 2 differ only in the ConnectionType handed to the fragment's
            // navigateToConnections.
            0 -> fragment.navigateToConnections(
                ConnectionType.CO_AUTHORS
            )

            1 -> fragment.navigateToConnections(
                ConnectionType.FOLLOWERS
            )

            2 -> fragment.navigateToConnections(
                ConnectionType.FOLLOWING
            )

            // findNavController throws IllegalStateException if the fragment has no NavController,
            // for example when it is not inside a NavHost.
            3 -> fragment.findNavController().navigate(
                R.id.toEditProfileFrag
            )

            4 -> fragment.findNavController().navigate(
                R.id.toSettingsFrag
            )

            5 -> fragment.findNavController().navigate(
                R.id.toNotificationsFrag
            )

            else -> {
                val fragment2 = fragment
                // Listen for the item picked in the menu sheet before showing it
                fragment2.childFragmentManager.setFragmentResultListener(
                    "MY_PROFILE_MENU_SELECTED_ITEM",
                    fragment2.viewLifecycleOwner,
                    MyProfileMenuResultListener(fragment2)
                )
                val menuFrag = MyProfileMenuFrag()
                // A freshly created fragment has no tag until it is added, so the sheet is shown
                // with a null tag.
                menuFrag.show(
                    fragment2.childFragmentManager,
                    menuFrag.tag
                )
            }
        }
    }
}
