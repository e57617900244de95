/*
 * States of email confirmation: Loading, Success, and toast, email and code errors, each of which
 * carries a message.
 */
package com.evritro.app.feature_auth.presenter.email_confirmation

object Loading : ConfirmEmailVm.ConfirmEmailState

object Success : ConfirmEmailVm.ConfirmEmailState

sealed class ErrorState(val message: String) : ConfirmEmailVm.ConfirmEmailState

class ToastError(message: String) : ErrorState(message)

class EmailError(message: String) : ErrorState(message)

class CodeError(message: String) : ErrorState(message)
