/*
 * Converts the payments DTO into the billing model, copying its fields in order and parsing the
 * date of birth as a yyyy-MM-dd UTC date; if that parse gives null, it throws ParseException.
 */
package app.billing

import app.billing.BillingDates
import billing.UserBillingInfo
import com.evritro.app.feature_payments.data.remote.model.UserBillingInfoDto
import java.text.ParseException
import java.util.TimeZone

private val utcTimeZone = TimeZone.getTimeZone("UTC")

fun UserBillingInfoDto.toBillingInfo() = UserBillingInfo(
    beneficiaryFullName, beneficiaryBankAccountNumber,
    beneficiaryBankDetails, beneficiaryCitizenship,
    beneficiaryTaxResidentCountry, ssn, taxIdNumber, beneficiaryPhone,
    BillingDates.parseDate(dob, "yyyy-MM-dd", utcTimeZone)
        ?: throw ParseException("Can't parse dob", 0)
)
