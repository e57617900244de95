/*
 * Shows a screen with one content switch and saves its value through ContentSettingsVm when the
 * secondary image is tapped. The view model's state drives the switch: it is disabled during a
 * request and its value is set once known. One-off events from the view model either show a toast
 * or navigate up. Both streams are collected from onViewCreated, after the click listeners are
 * set.
 */
package com.evritro.app.feature_profile.presenter.content_settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.listenState
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragContentSettingsBinding
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentSettingsFrag : BaseFragment(R.layout.frag_content_settings) {

    private val binding by viewBinding(FragContentSettingsBinding::bind)

    private val viewModel: ContentSettingsVm by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.innerBinding.notSafeContentSwitch.text = getString(R.string.content_notifications)
        binding.innerBinding.switchView.text = getString(R.string.content_notifications_desc)

        binding.imageView.setOnClickListener { findNavController().navigateUp() }
        binding.secondaryImage.setOnClickListener {
            // The switch's checked value is read only when the image is tapped; toggling the
            // switch by itself sends nothing.
            viewModel.updateSettings(binding.innerBinding.notSafeContentSwitch.isChecked)
        }
        listenState(viewModel.state.flow.asStateFlow(), ::handleState)
        listenEvents(viewModel.events.channel.receiveAsFlow(), ::handleEvent)
    }


    private fun handleState(state: ContentSettingsState) {
        with(binding.innerBinding.notSafeContentSwitch) {
            // While a request runs the switch cannot be toggled; when not loading and checked is
            // null, neither its value nor its enabled state changes.
            if (state.loading) {
                isEnabled = false
            } else {
                state.checked?.let {
                    isChecked = it
                    isEnabled = true
                }
            }
        }
    }

    private fun handleEvent(event: ContentSettingsEvent) {
        when (event) {
            is ContentSettingsEvent.ShowError -> showToast(event.message)
            is ContentSettingsEvent.NavigateUp -> findNavController().navigateUp()
        }
    }

}
