/*
 * Immutable UI state of the registration form: its field values, a loading flag, and nullable
 * terms and privacy links.
 */
package app.registration.state

import app.profile.state.UiState
import java.util.Date

data class RegistrationState(
    val loading: Boolean,
    val termsAndConditionsLink: String?,
    val privacyPolicyLink: String?,
    val name: String,
    val userName: String,
    val dateOfBirth: Date?,
    val email: String,
    val country: String,
    val password: String,
    val passwordConfirmation: String,
    val address: String
) : UiState
