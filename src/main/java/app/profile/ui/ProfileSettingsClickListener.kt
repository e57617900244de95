/*
 * Click listener whose action code picks what a click does on the settings fragment. Action 1, or
 * any unlisted value, opens a LocationDescriptionBottomSheet. Actions 2 and 3 hide the keyboard,
 * then navigate to the details or public-info destination. Action 0 hides the keyboard and
 * navigates up. Keyboard hiding is skipped when the fragment has no activity, but navigation still
 * runs.
 */
package app.profile.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.pkg.ActivityUtils
import com.evritro.app.R
import com.evritro.app.feature_model_release.presenter.dialogs.LocationDescriptionBottomSheet
import com.evritro.app.feature_profile.presenter.my_profile_settings.MyProfileSettingsFrag

class ProfileSettingsClickListener(private val fragment: MyProfileSettingsFrag, private val action : Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                val sheet = LocationDescriptionBottomSheet()
                // The sheet is shown in the child fragment manager, tagged with its simple class
                // name.
                sheet.show(fragment.childFragmentManager, LocationDescriptionBottomSheet::class.simpleName)
            }
            2 -> {
                fragment.activity?.let { ActivityUtils.hideKeyboard(it) }
                // An empty Bundle is passed, so the destination receives no arguments.
                fragment.findNavController().navigate(R.id.detailsFragment, Bundle())
            }
            3 -> {
                fragment.activity?.let { ActivityUtils.hideKeyboard(it) }
                fragment.findNavController().navigate(R.id.publicInfoFragment, Bundle())

            }
            0 -> {
                fragment.activity?.let { ActivityUtils.hideKeyboard(it) }
                fragment.findNavController().navigateUp()

            }
            else ->{
                val sheet = LocationDescriptionBottomSheet()
                sheet.show(fragment.childFragmentManager, LocationDescriptionBottomSheet::class.simpleName)
            }
        }
    }

}
