/*
 * Holds a release document's id and date; the model and photographer users default to null when
 * absent.
 */
package com.evritro.app.feature_model_release.data.model

import androidx.annotation.Keep
import com.evritro.app.common.models.data.UserDto

@Keep
data class ModelReleaseDocumentDto(
    val documentId: String,
    val date: String,
    val model: UserDto? = null,
    val photographer: UserDto? = null
)
