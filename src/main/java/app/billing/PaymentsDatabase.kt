package app.billing

import com.evritro.app.feature_payments.data.remote.model.GoogleBillingProductItemDto
import com.evritro.app.feature_payments.data.remote.model.TransactionConfirmationDto
import com.evritro.app.feature_payments.data.remote.model.TransactionDetailsDto
import com.evritro.app.feature_payments.data.remote.model.UserBillingInfoDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** The payments calls of the "Api" client: the Play products that may be sold, purchase confirmation and the payout billing details. */
interface PaymentsDatabase {

    @GET("/payments/v1/google/products")
    suspend fun getPermittedPurchaseItems(): Result<List<GoogleBillingProductItemDto>>

    @POST("/payments/v1/google/purchase/confirm")
    suspend fun confirmPurchase(@Body body: TransactionDetailsDto): Result<TransactionConfirmationDto>

    @GET("/payments/v1/billing/me")
    suspend fun getCurrentUserBillingInfo(): Result<UserBillingInfoDto>

    @PUT("/payments/v1/billing/me")
    suspend fun setCurrentUserBillingInfo(@Body body: UserBillingInfoDto): Result<UserBillingInfoDto>
}
