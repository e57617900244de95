/*
 * Builds a NotificationsSettings from the current on/off state of the fragment's eight switches
 * when clicked and hands it to the fragment's view model to save. Both the binding and the view
 * model are read from frag at click time, so the fragment's view must still exist when the click
 * arrives.
 */
package com.evritro.app.feature_profile.presenter.notification_settings

import android.view.View
import com.evritro.app.feature_profile.domain.model.NotificationsSettings

class SaveSettingsClickListener(
    private val frag: NotificationSettingsFrag
) : View.OnClickListener {

    override fun onClick(view: View?) {

        val viewModel = frag.viewModel

        val binding = frag.binding

        // Each switch feeds one field; eventsOfConnectionsSw sets eventsOfConnections and
        // confirmationOfCoAuthorshipSw sets coAuthConfirmation.
        val settings = NotificationsSettings(
            awards = NotificationSettingsFrag.createNotification(enabled = binding.awardsSw.isChecked),
            newFollowers = NotificationSettingsFrag.createNotification(enabled = binding.newFollowersSw.isChecked),
            messages = NotificationSettingsFrag.createNotification(enabled = binding.messagesSw.isChecked),
            eventsOfConnections = NotificationSettingsFrag.createNotification(enabled = binding.eventsOfConnectionsSw.isChecked),
            coAuthConfirmation = NotificationSettingsFrag.createNotification(enabled = binding.confirmationOfCoAuthorshipSw.isChecked),
            markedAsCoAuthor = NotificationSettingsFrag.createNotification(enabled = binding.markedAsCoAuthorSw.isChecked),
            photoEvents = NotificationSettingsFrag.createNotification(enabled = binding.photoEventsSw.isChecked),
            invitations = NotificationSettingsFrag.createNotification(enabled = binding.invitationsSw.isChecked)
        )
        // Each click sends a full snapshot of all eight switches, including ones the user did not
        // change.
        viewModel.save(settings)
    }

}
