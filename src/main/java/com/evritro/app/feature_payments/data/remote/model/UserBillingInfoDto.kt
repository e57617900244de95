/*
 * Holds a beneficiary's billing data as plain strings, where only ssn and taxIdNumber may be null
 * and every other field is required.
 */
package com.evritro.app.feature_payments.data.remote.model

import androidx.annotation.Keep

@Keep
data class UserBillingInfoDto(
    val beneficiaryFullName: String,
    val beneficiaryBankAccountNumber: String,
    val beneficiaryBankDetails: String,
    val beneficiaryCitizenship: String,
    val beneficiaryTaxResidentCountry: String,
    val ssn: String?,
    val taxIdNumber: String?,
    val beneficiaryPhone: String,
    val dob: String
)
