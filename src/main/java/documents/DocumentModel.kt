package documents

import com.evritro.app.feature_model_release.domain.model.ModelReleaseDocument

/** A model-release document as the documents list shows it. */
typealias DocumentModel = ModelReleaseDocument
