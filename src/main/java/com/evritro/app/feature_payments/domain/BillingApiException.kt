/*
 * Defines a closed set of billing errors: a general Common case and one case per billing field,
 * each carrying a non-null message.
 */
package com.evritro.app.feature_payments.domain

sealed class BillingApiException(message: String) : Exception(message) {
    /**
     * Narrows Throwable's nullable message to String, and the !! holds because every constructor
     * passes a non-null message up to Exception.
     */
    final override val message: String
        get() = super.message!!

    class Common : BillingApiException {
        constructor(message: String) : super(message)

        // The extra argument is ignored.
        constructor(message: String, code: Int) : super(message)
    }

    /**
     * Because the base class is sealed, a when over these cases can be exhaustive without an else
     * branch.
     */
    class BankDetails(message: String) : BillingApiException(message)
    class AccountNumber(message: String) : BillingApiException(message)
    class Phone(message: String) : BillingApiException(message)
    class Name(message: String) : BillingApiException(message)
    class DateOfBirth(message: String) : BillingApiException(message)
    class Citizenship(message: String) : BillingApiException(message)
    class TaxResidency(message: String) : BillingApiException(message)
}
