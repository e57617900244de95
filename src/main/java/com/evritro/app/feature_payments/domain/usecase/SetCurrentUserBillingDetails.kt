/*
 * Saves billing info through PaymentsRepository on the injected dispatcher and turns a failure
 * into a BillingApiException with a message for the user. For an HttpException the error body is
 * parsed with the shared gson into ExceptionResponse, and its first detail message picks a
 * field-specific exception. Messages that match no known text pass through as Common. Unparseable
 * bodies get the generic unexpected-error text tagged " 1", and any other exception gets it tagged
 * " 0".
 */
package com.evritro.app.feature_payments.domain.usecase

import billing.UserBillingInfo
import com.evritro.app.R
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_payments.domain.BillingApiException
import com.evritro.app.feature_payments.domain.gson
import com.evritro.app.feature_payments.domain.ExceptionResponse
import com.google.gson.JsonParseException
import resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import retrofit2.HttpException
import java.util.Locale

class SetCurrentUserBillingDetails(
    private val context: CoroutineDispatcher,
    private val billingLocalDataSource: PaymentsRepository,
    private val resourceProvider: ResourceProvider
) {
    /**
     * The whole call, including the failure mapping, runs on the injected dispatcher, and the
     * block's value is what invoke returns.
     */
    suspend operator fun invoke(request: UserBillingInfo) = withContext(context) {
        // The lambda gets the failure cause as it, which may be null, and yields the exception
        // that stands for that cause.
        billingLocalDataSource.setCurrentUserBillingInfo(request).recoverFailure {
            when (it) {
                // A null cause maps to null, not to a BillingApiException.
                null -> null

                is HttpException -> {
                    // A null response, error body or body string at any step skips parsing and
                    // leaves exceptionResponse null.
                    val exceptionResponse = it.response()?.errorBody()?.string()?.let { errorBody ->
                        try {
                            // A body that throws any caught exception becomes null, so the
                            // generic " 1" error below is used.
                            gson.fromJson(errorBody, ExceptionResponse::class.java)
                        } catch (e: JSONException) {
                            null
                        } catch (e: JsonParseException) {
                            null
                        } catch (e: IllegalStateException) {
                            null
                        }
                    }

                    // Only the first detail message is used; missing details or an empty list
                    // gives null here and falls through to the generic " 1" error.
                    val exceptionMessage = exceptionResponse?.details?.message?.getOrNull(0)

                    if (exceptionMessage != null) {
                        // Lowercasing with Locale.ROOT makes the match case-insensitive and
                        // independent of the device locale, so "DOB should not be empty" selects
                        // DateOfBirth; the labelled return keeps a found message from reaching the
                        // generic error below.
                        return@recoverFailure when (exceptionMessage.lowercase(Locale.ROOT)) {
                            "beneficiarycitizenship should not be empty" ->
                                BillingApiException.Citizenship(resourceProvider.getString(R.string.error_field_and_prompt_ui_citizenship_hint))

                            "beneficiarytaxresidentcountry should not be empty" ->
                                BillingApiException.TaxResidency(resourceProvider.getString(R.string.error_field_tax_residency_hint))

                            "beneficiarybankdetails should not be empty" ->
                                BillingApiException.BankDetails(resourceProvider.getString(R.string.error_field_and_toast_bank_details))

                            "beneficiarybankaccountnumber should not be empty" ->
                                BillingApiException.AccountNumber(resourceProvider.getString(R.string.error_field_and_toast_account_number))

                            "dob should not be empty" ->
                                BillingApiException.DateOfBirth(resourceProvider.getString(R.string.error_field_and_toast_dob))

                            "beneficiaryfullname should not be empty" ->
                                BillingApiException.Name(resourceProvider.getString(R.string.error_field_and_prompt_ui_full_name_hint))

                            else ->
                                BillingApiException.Common(exceptionMessage, 0)
                        }
                    }

                    // No readable server message in the error body
                    BillingApiException.Common(
                        resourceProvider.getString(R.string.error_unexpected) + " 1"
                    )
                }

                else ->
                    BillingApiException.Common(
                        resourceProvider.getString(R.string.error_unexpected) + " 0"
                    )
            }
        }
    }
}
