/*
 * Signs the model release for an event and reports the outcome as a one-off event on the view
 * model. The signature result is chained into an event lookup. A failure at either step ends in
 * ModelReleaseError, and success pairs the signature with the event.
 */
package com.evritro.app.feature_model_release.presenter.delegate

import com.evritro.app.feature_model_release.domain.model.SignatureModel
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.utils.flatMapConcat as combineResults
import kotlinx.coroutines.launch

fun ModelReleaseProviderViewModel.signModelRelease(eventId: String) {
    launch {
        // The whole request is skipped while the state reports a signing in progress.
        if (currentState.isSigning) return@launch
        val signatureResult = signModelReleaseUseCase.sign(eventId)
        combineResults({ _: SignatureModel -> getEventUseCase.getEvent(eventId) }, signatureResult).fold(
            onSuccess = { (signature, event) ->
                val userId = signature.userId
                val promoters = event.promoters
                // The signing user is either the main promoter or one of the others
                val promoter = promoters.owner?.takeIf { it.user.id == userId }
                    ?: promoters.otherPromoters.firstOrNull { it.user.id == userId }
                val model = promoter as? EventPromoter.Model
                if (model != null && model.isModelReleaseSigned) {
                    // Success needs the signer to be found as an EventPromoter.Model marked as
                    // signed. A non-model promoter or no match gives the error below.
                    sendEvent(ModelReleaseSigned(signature, event))
                } else {
                    sendEvent(ModelReleaseError(Exception("Model release signed but something went wrong")))
                }
            },
            onFailure = {
                sendEvent(ModelReleaseError(it))
            }
        )
    }
}
