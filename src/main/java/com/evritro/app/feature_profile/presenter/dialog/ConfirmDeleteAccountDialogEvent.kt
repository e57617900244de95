/*
 * The two outcomes the delete-account confirmation dialog can report: success or error.
 */
package com.evritro.app.feature_profile.presenter.dialog

sealed interface ConfirmDeleteAccountDialogEvent

data object SuccessEvent : ConfirmDeleteAccountDialogEvent

data object ErrorEvent : ConfirmDeleteAccountDialogEvent
