package com.evritro.app.feature_model_release.presenter.delegate

import android.net.Uri
import app.profile.state.RegistrationEvent
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.feature_model_release.domain.model.SignatureModel

/** What the model-release provider hands back to the screen that asked. */
sealed interface ModelReleaseProviderEvent : RegistrationEvent

data class ModelReleaseError(val throwable: Throwable) : ModelReleaseProviderEvent

/** The model signed the release of event; event is reloaded after the signing. */
data class ModelReleaseSigned(val signature: SignatureModel, val event: StreamEvent) : ModelReleaseProviderEvent

/** The release PDF is downloaded at uri and can be opened. */
data class ModelReleaseOpenPdfEvent(val uri: Uri) : ModelReleaseProviderEvent
