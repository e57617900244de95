package releasemappers

import app.mappers.toUser
import com.evritro.app.feature_model_release.data.model.ModelReleaseDocumentDto
import com.evritro.app.feature_model_release.data.model.ModelReleaseSignDto
import com.evritro.app.feature_model_release.domain.model.ModelReleaseDocument
import com.evritro.app.feature_model_release.domain.model.SignatureModel

/** Input order is kept; a null model or photographer stays null. */
fun List<ModelReleaseDocumentDto>.mapDocuments(): List<ModelReleaseDocument> = map { item ->
    ModelReleaseDocument(
        documentId = item.documentId,
        date = item.date,
        model = item.model?.toUser(),
        photographer = item.photographer?.toUser(),
    )
}

/** The signing date is not kept in the model. */
fun ModelReleaseSignDto.toSignedRelease(): SignatureModel = SignatureModel(
    streamId = streamId,
    modelId = modelId,
)
