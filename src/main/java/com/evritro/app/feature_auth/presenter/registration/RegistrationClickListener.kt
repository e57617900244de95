/*
 * Handles two kinds of clicks on the registration form, chosen by the mode given at construction.
 * Mode 0 opens a birth-date picker seeded from the current state, and every other mode opens the
 * country search dialog and feeds its result back into the view model through updateBio.
 */
package com.evritro.app.feature_auth.presenter.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.evritro.app.R
import com.evritro.app.common.ui.DatePickerDialogs
import keyboard.closeSoftKeyboard

class RegistrationClickListener(
    private val frag: RegistrationFrag,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val dateOfBirth = frag.currentState().dateOfBirth
                // The picker cannot go past today in UTC, and a null dateOfBirth leaves it with no
                // preselection.
                DatePickerDialogs(
                    maxDate = MaterialDatePicker.todayInUtcMilliseconds(),
                    selection = dateOfBirth?.time,
                    onSelect = frag.viewModel::setDateOfBirth
                )
                    .show(frag.parentFragmentManager, "birth_day_picker_dialog")
            }

            else -> {
                // Disabled so a second tap cannot start a second navigation.
                view.isClickable = false
                frag.activity?.closeSoftKeyboard()

                // Registered before navigating so the result is caught. Re-registering under the
                // same key replaces the earlier listener. The key matches the searchResultKey
                // argument, and the country is read under that same key.
                frag.setFragmentResultListener("REGISTRATION_COUNTRY_SEARCH_NAME") { requestKey, result ->
                    frag.viewModel.updateBio(country = result.getString(requestKey))
                }

                frag.findNavController().navigate(
                    R.id.action_to_countrySearchDialog, Bundle().apply {
                        putString(
                            "searchResultKey",
                            "REGISTRATION_COUNTRY_SEARCH_NAME"
                        )
                    }
                )
            }
        }
    }
}
