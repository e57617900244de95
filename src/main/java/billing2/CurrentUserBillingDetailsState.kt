/*
 * An immutable snapshot of the billing details screen: a loading flag, the user's text fields and
 * a birth date that may be null.
 */
package billing2

import app.profile.state.UiState
import java.util.Date

data class CurrentUserBillingDetailsState(
        val isLoading: Boolean,
        val fullName: String,
        val accountNumber: String,
        val bankDetails: String,
        val citizenship: String,
        val taxResidentCountry: String,
        val ssn: String,
        val taxNumber: String,
        val phone: String,
        val birthDate: Date?
) : UiState
