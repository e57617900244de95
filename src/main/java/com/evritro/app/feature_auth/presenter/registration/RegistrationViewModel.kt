/*
 * Keeps the registration form state, loads the terms and privacy links when created, and turns a
 * filled-in form into a sign-up request. Form edits arrive through updateBio, which merges
 * non-null values into RegistrationState. updateProfile reads a state snapshot, formats it into
 * RegisterParams and runs the registration use case, mapping each AuthException subtype to a
 * matching UiEvent. Both paths report through BaseViewModel's mutateState and sendEvent, and the
 * link fetch runs in viewModelScope as soon as the view model is built.
 */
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
import extensions.formatDate
import registration.UiEvent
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
import app.registration.state.UserNameAndEmailError
import app.registration.state.UserNameError
import com.evritro.app.feature_auth.domain.model.RegisterParams
import kotlinx.coroutines.CancellationException
import resources.ResourceProvider

class RegistrationViewModel(
    val authRepository: ResourceProvider,
    private val registrationUseCase: RegistrationUseCase,
    private val getTermsAndConditionsLink: GetTermsAndConditionsLink,
    private val getPrivacyPolicyLink: GetPrivacyPolicyLink
) : BaseViewModel<RegistrationState, UiEvent>(
    RegistrationState(true, null, null, "", "", null, "", "", "", "", "")
) {

    init {
        // Runs once per view model instance, so the links are fetched again only if
        // callToFetchEula is called directly.
        callToFetchEula()
    }

    /**
     * Signs up with the given snapshot, so later edits are not sent. Returns only on success: a
     * failure sends its error event and cancels the calling coroutine.
     */
    suspend fun updateProfile(state: RegistrationState) {
        run {
            // A time stamp at UTC midnight keeps its calendar day only when formatted in UTC; in a
            // zone behind UTC it would print as the previous day.
            val timeZone = TimeZone.getTimeZone("UTC")
            val request = RegisterParams(
                firstName = state.name,
                userName = state.userName,
                dateOfBirth = state.dateOfBirth?.formatDate("yyyy-MM-dd", timeZone),
                email = state.email,
                password = state.password,
                confirmPassword = state.passwordConfirmation,
                country = state.country,
                address = state.address
            )

            registrationUseCase(request)
                .onSuccess {
                    // A sign_up event with method EMAIL is logged before RegistrationSuccessState is
                    // emitted.
                    val bundle = Bundle()
                    bundle.putString("method", Analytics.AuthMethod.EMAIL.name)
                    AnalyticsHolder.firebaseAnalytics.logEvent("sign_up", bundle)
                }
                .onFailure { error ->
                    val event: UiEvent = if (error is AuthException) {
                        // Each field-specific failure becomes the event for that field; an
                        // AuthException subtype not listed falls to a generic CommonError.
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
                        // Errors outside AuthException keep their own message, with a fallback
                        // when it is null.
                        CommonError(error.message ?: "Unexpected error (Registration)")
                    }
                    // Loading is cleared here because the throw below ends updateProfile, and the
                    // caller's code after it does not run.
                    mutateState { it.copy(loading = false) }
                    sendEvent(event)
                    // Thrown as CancellationException so a surrounding launch treats it as
                    // cancellation rather than a crash and does not pass it to an
                    // uncaught-exception handler.
                    throw CancellationException(error.message)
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

            // Links are stored only when both are present and non-blank. If either request
            // fails, loading ends and an error event is sent.
            if (!terms.isNullOrBlank() && !privacy.isNullOrBlank()) {
                mutateState {
                    it.copy(loading = false, termsAndConditionsLink = terms, privacyPolicyLink = privacy)
                }
            } else {
                mutateState { it.copy(loading = false) }
                sendEvent(CommonError("Unexpected error"))
            }
        }
    }

    /**
     * Only non-null arguments replace fields, so a call like updateBio(country = "France") changes
     * just the country. A blank string still overwrites, since only null is skipped, and no field
     * can be reset to null through this method.
     */
    fun updateBio(
        name: String? = null,
        userName: String? = null,
        dateOfBirth: Date? = null,
        email: String? = null,
        password: String? = null,
        passwordConfirmation: String? = null,
        country: String? = null,
        address: String? = null
    ) {
        mutateState {
            it.copy(
                name = name ?: it.name,
                userName = userName ?: it.userName,
                dateOfBirth = dateOfBirth ?: it.dateOfBirth,
                email = email ?: it.email,
                password = password ?: it.password,
                passwordConfirmation = passwordConfirmation ?: it.passwordConfirmation,
                country = country ?: it.country,
                address = address ?: it.address
            )
        }
    }

}
