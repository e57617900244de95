package com.evritro.app.feature_model_release.domain.model

/** A model's signature on the release of a stream; userId is the model who signed. */
data class SignatureModel(
    val streamId: String,
    val modelId: String,
) {
    val userId: String get() = modelId
}
