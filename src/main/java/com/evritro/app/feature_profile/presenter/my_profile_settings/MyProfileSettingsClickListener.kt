/*
 * Routes taps on the profile settings screen by the action code the listener was built with: 0
 * saves the profile, 1 opens the country selector, 2 logs out, and 3 or any other code runs the
 * image picker. The listener keeps no state and hands all work to the fragment or its view model.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import com.evritro.app.R

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.pkg.ActivityUtils

class MyProfileSettingsClickListener(
    val fragment: MyProfileSettingsFrag,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.viewModel.updateProfile()
            1 -> {
                v!!.isClickable = false
                fragment.activity?.let { ActivityUtils.hideKeyboard(it) }
                // Registered before navigating, so the country sent back under this same key fills
                // the bio's country.
                fragment.setFragmentResultListener("PROFILE_COUNTRY_SEARCH_NAME") { requestKey, result ->
                    fragment.viewModel.updateBioFields(country = result.getString(requestKey))
                }
                val navController = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("searchResultKey", "PROFILE_COUNTRY_SEARCH_NAME")
                // Opens the country search screen
                navController.navigate(R.id.to_country_selector, bundle)
            }
            2 -> fragment.viewModel.logout()
            3 -> fragment.runImagePicker()
            else -> fragment.runImagePicker()
        }

    }
}
