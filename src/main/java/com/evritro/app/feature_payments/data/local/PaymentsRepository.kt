/*
 * Maps payment calls between domain models and the api's DTOs: confirming a purchase, reading and
 * saving the user's billing info, and listing the products that can be bought. Each method returns
 * the api's Result with its value mapped. mapCatching turns an exception in toBillingInfo into a
 * failed Result, while map rethrows an exception from its transform.
 */
package com.evritro.app.feature_payments.data.local

import app.billing.PaymentsDatabase
import app.billing.toBillingInfo
import app.billing.BillingDates
import billing.GoogleBillingProductItem
import billing.TransactionDetails
import billing.UserBillingInfo
import com.evritro.app.feature_payments.data.remote.model.TransactionDetailsDto
import com.evritro.app.feature_payments.data.remote.model.UserBillingInfoDto
import java.util.TimeZone

class PaymentsRepository(
    private val api: PaymentsDatabase,
) {
    suspend fun confirmPurchase(purchase: TransactionDetails): Result<Boolean> {
        val payload = TransactionDetailsDto(
            streamId = purchase.eventId,
            productId = purchase.productId,
            paymentToken = purchase.paymentToken,
        )
        val result = api.confirmPurchase(payload)

        // A confirmation counts only when the reply echoes the same stream id and ok is true. For
        // example, a reply for another stream gives success(false), not a failure.
        return result.map { purchase.eventId == it.streamId && it.ok }
    }

    suspend fun getCurrentUserBillingInfo(): Result<UserBillingInfo> {
        return api.getCurrentUserBillingInfo().mapCatching { it.toBillingInfo() }
    }

    suspend fun getPermittedPurchaseItems(): Result<List<GoogleBillingProductItem>> {
        // The one listed test product is dropped, and the rest keep their order.
        return api.getPermittedPurchaseItems()
            .map { items -> items.filter { it.productId != "test_event_ticket_00_29" } }
            .map { items -> items.map { GoogleBillingProductItem(it.productId, it.price, it.currency) } }
    }

    suspend fun setCurrentUserBillingInfo(billingInfo: UserBillingInfo): Result<UserBillingInfo> {
        // A null birth date is sent as an empty string rather than left out.
        val dobStr = billingInfo.dob?.let {
            // The date of birth is sent as a GMT calendar date string
            BillingDates.formatDate(
                ts = it,
                pattern = "yyyy-MM-dd",
                timeZone = TimeZone.getTimeZone("GMT")
            )
        } ?: ""

        // The fields are copied one to one, and only dob is converted.
        val dto = UserBillingInfoDto(
            beneficiaryFullName = billingInfo.fullName,
            beneficiaryBankAccountNumber = billingInfo.bankAccountNumber,
            beneficiaryBankDetails = billingInfo.bankDetails,
            beneficiaryCitizenship = billingInfo.citizenship,
            beneficiaryTaxResidentCountry = billingInfo.taxResidentCountry,
            ssn = billingInfo.ssn,
            taxIdNumber = billingInfo.taxIdNumber,
            beneficiaryPhone = billingInfo.phone,
            dob = dobStr
        )
        // The returned info is built from the server's reply, not from billingInfo.
        return api.setCurrentUserBillingInfo(dto).mapCatching { it.toBillingInfo() }
    }
}
