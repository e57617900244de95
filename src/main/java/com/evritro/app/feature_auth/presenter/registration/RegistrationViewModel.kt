package com.evritro.app.feature_auth.presenter.registration

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.analytics.Analytics
import app.profile.state.BaseViewModel
import com.evritro.app.feature_auth.domain.AuthException
import com.evritro.app.feature_auth.domain.usecase.GetPrivacyPolicyLink
import com.evritro.app.feature_auth.domain.usecase.GetTermsAndConditionsLink
import com.evritro.app.feature_auth.domain.usecase.RegistrationUseCase
import dates.formatDate
import events.UiEvent
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.registration.state.AddressError
import app.registration.state.CommonError
import app.registration.state.CountryError
import app.registration.state.EmailError
import app.registration.state.NameError
import app.registration.state.PasswordError
import app.registration.state.RegistrationState
import registration.RegistrationSuccess
import app.registration.state.UserNameAndEmailError
import app.registration.state.UserNameError
import requests.UserRequest

class RegistrationViewModel(
    private val registrationUseCase: RegistrationUseCase,
    private val getTermsAndConditionsLink: GetTermsAndConditionsLink,
    private val getPrivacyPolicyLink: GetPrivacyPolicyLink
) : BaseViewModel<RegistrationState>() {

    /**
     * Reads the state before the loading flag is set. The request is built from this snapshot, so
     * later edits are not sent.
     */
    fun registerProfile() {
        val state = currentState()
        mutateState { it.copy(isLoading = true) }

        viewModelScope.launch {
            // MaterialDatePicker selections are midnight UTC. Formatting in UTC keeps that
            // calendar day. In a zone behind UTC, local formatting would yield the previous day.
            val timeZone = TimeZone.getTimeZone("UTC")
            val request = UserRequest(
                state.userName,
                state.lastName,
                formatDate(state.dateOfBirth, "yyyy-MM-dd", timeZone),
                state.email,
                state.password,
                state.country,
                state.address
            )

            registrationUseCase(request)
                .onSuccess {
                    // A sign_up event with method EMAIL is logged before RegistrationSuccess is
                    // emitted.
                    val bundle = Bundle()
                    bundle.putString("method", Analytics.AuthMethod.EMAIL.name)
                    AnalyticsHolder.firebaseAnalytics.logEvent("sign_up", bundle)
                    sendEvent(RegistrationSuccess)
                }
                .onFailure { error ->
                    val event: UiEvent = if (error is AuthException) {
                        // Each AuthException subtype maps to its own error event so the message
                        // can be shown on the matching field. Any other subtype becomes a
                        // CommonError.
                        when (error) {
                            is AuthException.Name -> NameError(error.message)
                            is AuthException.Login -> UserNameError(error.message)
                            is AuthException.Email -> EmailError(error.message)
                            is AuthException.Country -> CountryError(error.message)
                            is AuthException.Common -> CommonError(error.message)
                            is AuthException.Password -> PasswordError(error.message)
                            is AuthException.UserNameAndEmail -> UserNameAndEmailError(error.message)
                            is AuthException.Address -> AddressError(error.message)
                            else -> CommonError("Unexpected error")
                        }
                    } else {
                        // Errors that are not AuthException use their own message, or fixed text
                        // when it is null.
                        CommonError(error.message ?: "Unexpected error (Registration)")
                    }
                    sendEvent(event)
                }
        }
    }

    fun callToFetchEula() {
        viewModelScope.launch {
            // Both links are requested in parallel
            val termsAndConditions = async { getTermsAndConditionsLink().getOrNull() }
            val privacyPolicy = async { getPrivacyPolicyLink().getOrNull() }

            val terms = termsAndConditions.await()
            val privacy = privacyPolicy.await()

            // State changes only when both links are present and non-blank. If either request
            // fails, nothing is updated, including isLoading.
            if (!terms.isNullOrBlank() && !privacy.isNullOrBlank()) {
                mutateState {
                    it.copy(isLoading = false, termsAndConditions = terms, privacyPolicy = privacy)
                }
            }
        }
    }

    /**
     * A null argument keeps the current value, so callers pass only the fields that changed. No
     * field can be reset to null through this method.
     */
    fun updateBio(
        userName: String? = null,
        lastName: String? = null,
        birthDate: Date? = null,
        email: String? = null,
        password: String? = null,
        country: String? = null,
        phone: String? = null,
        address: String? = null
    ) {
        mutateState {
            it.copy(
                userName = userName ?: it.userName,
                lastName = lastName ?: it.lastName,
                dateOfBirth = birthDate ?: it.dateOfBirth,
                email = email ?: it.email,
                password = password ?: it.password,
                country = country ?: it.country,
                phone = phone ?: it.phone,
                address = address ?: it.address
            )
        }
    }

}
