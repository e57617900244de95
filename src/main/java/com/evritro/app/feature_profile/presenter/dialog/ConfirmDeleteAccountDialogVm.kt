/*
 * Deletes the account for the confirmation dialog. deleteAccountUseCase turns a successful delete
 * into true and passes any failure through unchanged, and repository is a channel typed for the
 * dialog's events.
 */
package com.evritro.app.feature_profile.presenter.dialog

import androidx.lifecycle.ViewModel
import com.evritro.app.common.utils.EventChannel
import com.evritro.app.feature_profile.domain.usecase.DeleteMyAccount

class ConfirmDeleteAccountDialogVm(
    private val deleteMyAccount: DeleteMyAccount
) : ViewModel() {

    val repository = EventChannel<ConfirmDeleteAccountDialogEvent>()

    /** True once the server has deleted the account. */
    suspend fun deleteAccountUseCase(): Result<Boolean> = deleteMyAccount().map { true }
}
