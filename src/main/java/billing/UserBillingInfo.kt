/*
 * Carries a user's payout and identity details; SSN, tax number and birth date may be null.
 */
package billing

import java.util.Date

data class UserBillingInfo(
    val fullName: String,
    val bankAccountNumber: String,
    val bankDetails: String,
    val citizenship: String,
    val taxResidentCountry: String,
    val ssn: String?,
    val taxIdNumber: String?,
    val phone: String,
    val dob: Date?
)
