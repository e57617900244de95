/*
 * Retrofit endpoints for sending a content report and a support request, each posted as a
 * serialized body; internal keeps the interface inside its module.
 */
package feedback

import com.evritro.app.feature_feedback.data.model.ContactSupportRequestBody
import com.evritro.app.feature_feedback.data.model.ContactSupportResponse
import com.evritro.app.feature_feedback.data.model.ReportBody
import retrofit2.http.Body
import retrofit2.http.POST

internal interface FeedbackService {

    @POST("/feedback/v1/report")
    suspend fun report(@Body body: ReportBody): Result<Unit>

    @POST("/feedback/v1/support")
    suspend fun contactSupport(@Body body: ContactSupportRequestBody): Result<ContactSupportResponse>
}
