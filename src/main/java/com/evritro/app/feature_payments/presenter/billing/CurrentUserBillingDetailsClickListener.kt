/*
 * Turns taps on the billing details screen into either a country search or a save of the entered
 * details. Each listener instance is fixed to one action by its integer type. For a save, the view
 * model's current CurrentUserBillingDetailsState is read inside launchCoroutine and checked field
 * by field. It is then passed through flatMapResult with saveBillingDetails. The loading flag is
 * raised before the coroutine starts and cleared on both outcomes, and then a BillingDetailsSaved
 * or BillingErrorState event is sent.
 */
package com.evritro.app.feature_payments.presenter.billing

import android.util.Patterns
import android.view.View
import billing.UserBillingInfo
import billing2.BillingDetailsSaved
import billing2.BillingErrorState
import billing2.CurrentUserBillingDetailsState
import com.evritro.app.R
import com.evritro.app.common.utils.flatMap as flatMapResult
import com.evritro.app.feature_payments.domain.BillingApiException

/**
 * type 0 opens the citizenship search, type 1 opens the tax residence search, and any other value,
 * such as 2 or -1, submits the form.
 */
class CurrentUserBillingDetailsClickListener(
    private val frag: CurrentUserBillingDetailsFrag,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The tapped view stops accepting clicks before the search opens, so a quick
                // second tap on the same view does not start another search.
                view.isClickable = false
                frag.openCountrySearch(
                    CurrentUserBillingDetailsFrag.CountrySearchType.CITIZENSHIP
                )
            }

            1 -> {
                view.isClickable = false
                frag.openCountrySearch(
                    CurrentUserBillingDetailsFrag.CountrySearchType.TAX_RESIDENCE
                )
            }

            else -> {
                // Loading is switched on synchronously, before the coroutine is launched, so the
                // flag is already set while validation and saving run.
                frag.viewModel.mutateState(SetLoadingMutator(true))
                with(frag.viewModel) {
                    launchCoroutine {
                        val repo = billingRepository
                        // This cast needs the view model's state to be
                        // CurrentUserBillingDetailsState; any other state type throws
                        // ClassCastException inside the coroutine.
                        val state = (getState() as CurrentUserBillingDetailsState)
                        // The request is built from one state snapshot before validation but is
                        // used only on the success branch. A blank ssn or tax number, for example
                        // "  ", is sent as null instead of an empty string.
                        val billingInfo = UserBillingInfo(
                            fullName = state.fullName,
                            bankAccountNumber = state.accountNumber,
                            bankDetails = state.bankDetails,
                            citizenship = state.citizenship,
                            taxResidentCountry = state.taxResidentCountry,
                            ssn = state.ssn.takeUnless { it.isNullOrBlank() },
                            taxIdNumber = state.taxNumber.takeUnless { it.isNullOrBlank() },
                            phone = state.phone,
                            dob = state.birthDate,
                        )
                        // The checks run in order and only the first failing one is reported. With
                        // a blank name and an invalid phone, only the Name error is produced. The
                        // phone must match Patterns.PHONE in full, so a blank phone fails. The ssn
                        // and tax number are never checked here.
                        val validationResult: Result<UserBillingInfo> = when {
                            state.fullName.isBlank() -> Result.failure(
                                BillingApiException.Name(
                                    repo.resourceProvider.getString(
                                        R.string.error_billing_name_blank
                                    )
                                )
                            )

                            state.accountNumber.isBlank() -> Result.failure(
                                BillingApiException.AccountNumber(
                                    repo.resourceProvider.getString(
                                        R.string.error_bank_details_account_number_blank
                                    )
                                )
                            )

                            state.bankDetails.isBlank() -> Result.failure(
                                BillingApiException.BankDetails(
                                    repo.resourceProvider.getString(
                                        R.string.error_billing_bank_details_blank
                                    )
                                )
                            )

                            state.citizenship.isBlank() -> Result.failure(
                                BillingApiException.Citizenship(
                                    repo.resourceProvider.getString(
                                        R.string.error_billing_citizenship_blank
                                    )
                                )
                            )

                            state.taxResidentCountry.isBlank() -> Result.failure(
                                BillingApiException.TaxResidency(
                                    repo.resourceProvider.getString(
                                        R.string.error_billing_tax_residence_blank
                                    )
                                )
                            )
                            // tax identification number is optional

                            !Patterns.PHONE.matcher(state.phone).matches() -> Result.failure(
                                BillingApiException.Phone(
                                    repo.resourceProvider.getString(
                                        R.string.error_not_valid_phone_number
                                    )
                                )
                            )

                            // The birth date is checked last, so a missing date is reported only
                            // when every earlier field has passed.
                            state.birthDate == null -> {
                                Result.failure(
                                    BillingApiException.DateOfBirth(
                                        repo.resourceProvider.getString(
                                            R.string.error_billing_dob_blank
                                        )
                                    )
                                )
                            }

                            else -> Result.success(billingInfo)
                        }
                        // flatMapResult combines validationResult with saveBillingDetails, and the
                        // Result it returns decides which of the two callbacks below runs.
                        flatMapResult(
                            { info: UserBillingInfo ->
                                saveBillingDetails(info)
                            },
                            validationResult
                        )
                            .onSuccess {
                                // Loading is cleared before the event is sent, so whatever handles
                                // BillingDetailsSaved sees a state that is no longer loading.
                                frag.viewModel.mutateState(SetLoadingMutator(false))
                                sendEvent(BillingDetailsSaved)
                            }
                            .onFailure {
                                // The failure can come from validation or from saving, and its
                                // exception is passed unchanged inside BillingErrorState.
                                frag.viewModel.mutateState(SetLoadingMutator(false))
                                sendEvent(BillingErrorState(it))
                            }
                    }
                }
            }
        }
    }
}
