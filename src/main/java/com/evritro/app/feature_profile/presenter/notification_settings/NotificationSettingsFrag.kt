/*
 * Shows eight notification switches from the view model's state and sends all of them back when
 * the user saves. Each state emission redraws every switch, and one-off events show a toast or go
 * back. While loading, every switch is disabled. Once settings arrive, each switch takes its
 * enabled value and becomes usable.
 */
package com.evritro.app.feature_profile.presenter.notification_settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.collectState
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragNotificationSettingsBinding
import com.evritro.app.feature_profile.domain.model.Notification
import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingsFrag : BaseFragment(R.layout.frag_notification_settings) {
    internal val binding by viewBinding(FragNotificationSettingsBinding::bind)
    internal val viewModel: NotificationSettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.saveButton.setOnClickListener { viewModel.save(currentSettings()) }

        // asStateFlow gives the fragment a read-only view of the state. receiveAsFlow hands each
        // event to a single collector, so each event is handled once.
        collectState(viewModel.settingsState.stateFlow.asStateFlow(), ::handleState)
        listenEvents(viewModel.settingsEvents.channel.receiveAsFlow(), ::handleEvent)
    }

    /**
     * All eight switches get the same loading flag, so they are disabled together while loading.
     */
    private fun handleState(state: NotificationSettingsState) = with(binding) {
        val isLoading = state.loading
        val settings = state.settings

        awardsSw.applyNotification(isLoading, settings?.awards)
        newFollowersSw.applyNotification(isLoading, settings?.newFollowers)
        messagesSw.applyNotification(isLoading, settings?.messages)
        eventsOfConnectionsSw.applyNotification(isLoading, settings?.eventsOfConnections)
        confirmationOfCoAuthorshipSw.applyNotification(isLoading, settings?.coAuthConfirmation)
        markedAsCoAuthorSw.applyNotification(isLoading, settings?.markedAsCoAuthor)
        photoEventsSw.applyNotification(isLoading, settings?.photoEvents)
        invitationsSw.applyNotification(isLoading, settings?.invitations)
    }

    /** All eight settings as the switches stand, unchanged ones too. */
    private fun currentSettings() = with(binding) {
        NotificationsSettings(
            awards = createNotification(awardsSw.isChecked),
            newFollowers = createNotification(newFollowersSw.isChecked),
            messages = createNotification(messagesSw.isChecked),
            eventsOfConnections = createNotification(eventsOfConnectionsSw.isChecked),
            coAuthConfirmation = createNotification(confirmationOfCoAuthorshipSw.isChecked),
            markedAsCoAuthor = createNotification(markedAsCoAuthorSw.isChecked),
            photoEvents = createNotification(photoEventsSw.isChecked),
            invitations = createNotification(invitationsSw.isChecked)
        )
    }

    private fun handleEvent(event: NotificationSettingsEvent) {
        // Events of any other type are ignored here.
        when (event) {
            is NotificationSettingsEvent.ShowMessage -> showToast(event.message)
            is NotificationSettingsEvent.NavigateBack -> findNavController().navigateUp()
            else -> {}
        }
    }

    companion object {

        @JvmStatic
        fun SwitchMaterial.applyNotification(
            isLoading: Boolean,
            notification: Notification?
        ) {
            // Returns before touching isChecked, so a disabled switch keeps its last value.
            if (isLoading) {
                isEnabled = false
                return
            }

            // With no data the switch stays as it was, so a load that gives no settings leaves it
            // disabled from the loading pass.
            if (notification == null) {
                return
            }

            // For example, a loading pass followed by awards enabled = true leaves the awards
            // switch checked and enabled.
            isChecked = notification.enabled
            isEnabled = true
        }

        /**
         * Every outgoing setting is marked synchronized = false, whatever it was when loaded.
         */
        @JvmStatic
        fun createNotification(enabled: Boolean) = Notification(
            enabled = enabled,
            synchronized = false
        )
    }

}
