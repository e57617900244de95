/*
 * Runs account deletion on a confirm tap and reports the outcome as an event through the view
 * model's repository.
 */
package com.evritro.app.feature_profile.presenter.dialog

import android.view.View
import extensions.launchInDefaultScope

class DeleteAccountClickListener(private val fragment: ConfirmDeleteAccountDialogFrag) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            launchInDefaultScope {
                val result = deleteAccountUseCase()
                // Only a success holding true sends SuccessEvent; a success with false, or any
                // failure, sends ErrorEvent.
                if (result.isSuccess) {
                    repository.send(
                        if (result.getOrThrow()) SuccessEvent else ErrorEvent
                    )
                } else {
                    repository.send(ErrorEvent)
                }
            }
        }
    }
}
