package com.evritro.app.feature_profile.presenter.notification_settings

import android.view.View
import com.evritro.app.feature_profile.domain.model.NotificationsSettings

class SaveSettingsClickListener(
    private val frag: NotificationSettingsFrag
) : View.OnClickListener {

    override fun onClick(view: View?) {

        val viewModel = frag.viewModel.value

        val binding = frag.binding

        // Each switch feeds one field; eventsOfConnectionsSwitch sets events and
        // coAuthConfirmationSwitch sets coAuthReq.
        val settings = NotificationsSettings(
            awards = NotificationSettingsFrag.createNotification(enabled = binding.awardsSwitch.isChecked),
            newFollowers = NotificationSettingsFrag.createNotification(enabled = binding.newFollowersSwitch.isChecked),
            messages = NotificationSettingsFrag.createNotification(enabled = binding.messagesSwitch.isChecked),
            events = NotificationSettingsFrag.createNotification(enabled = binding.eventsOfConnectionsSwitch.isChecked),
            coAuthReq = NotificationSettingsFrag.createNotification(enabled = binding.coAuthConfirmationSwitch.isChecked),
            likes = NotificationSettingsFrag.createNotification(enabled = binding.likesSwitch.isChecked),
            comments = NotificationSettingsFrag.createNotification(enabled = binding.commentsSwitch.isChecked),
            mentions = NotificationSettingsFrag.createNotification(enabled = binding.mentionsSwitch.isChecked)
        )
        // All eight settings are sent together from the switch states at click time, so unchanged
        // switches are sent as well.
        viewModel.updateSettings(settings)
    }

}
