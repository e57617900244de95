package com.evritro.app.feature_model_release.domain.model

import app.paging.Identifiable
import com.evritro.app.common.models.domain.User

/**
 * One signed model release of an event: the photographer who took it (the author) and the model
 * who signed it (the co-author); either may be unknown.
 */
data class ModelReleaseDocument(
    val documentId: String,
    val date: String,
    val model: User?,
    val photographer: User?,
) : Identifiable {
    override val id: String get() = documentId

    val author: User? get() = photographer

    val coAuthor: User? get() = model
}
