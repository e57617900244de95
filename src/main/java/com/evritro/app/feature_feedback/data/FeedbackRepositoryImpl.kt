/*
 * Turns report objects and support messages into request bodies and sends them through the
 * injected FeedbackService, returning its Result to the caller.
 */
package com.evritro.app.feature_feedback.data

import com.evritro.app.feature_feedback.data.model.ContactSupportRequestBody
import com.evritro.app.feature_feedback.data.model.ReportBody
import feedback.FeedbackService
import report.CommentReport
import report.FeedReport
import report.Report
import report.StreamReport
import report.UserReport

class FeedbackRepositoryImpl internal constructor(
    private val api: FeedbackService
) {

    suspend fun reportEntity(report: Report): Result<Unit> {
        // Each report subtype fills only its own id field and the others keep their null defaults,
        // so the body names one target plus the message.
        val body = when (report) {
            is FeedReport ->
                ReportBody(liveFeedId = report.feedId, message = report.message)

            is StreamReport ->
                ReportBody(streamId = report.streamId, message = report.message)

            is CommentReport ->
                ReportBody(commentId = report.commentId, message = report.message)

            is UserReport ->
                ReportBody(userId = report.userId, message = report.message)
        }

        return api.report(body)
    }

    suspend fun sendMessageToSupport(
        title: String,
        description: String
    ): Result<String> {
        return api.contactSupport(
            ContactSupportRequestBody(
                subject = title,
                requestBody = description
            )
        ).map {
            // A successful response is reduced to its requestId; a failed Result passes through
            // map unchanged.
            it.requestId
        }
    }

}
