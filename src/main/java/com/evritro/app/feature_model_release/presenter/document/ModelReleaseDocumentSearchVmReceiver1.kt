/*
 * Finishes a download by clearing the view model's in-progress flag, so a new download may start,
 * and sends a ModelReleaseDownloaded event only when a URI arrived.
 */
package com.evritro.app.feature_model_release.presenter.document

import android.net.Uri
import app.events.ModelReleaseDownloaded

class ModelReleaseDocumentSearchVmReceiver1(
    private val receiver: ModelReleaseDocumentSearchVm,
) {
    operator fun invoke(id: Long, uri: Uri?) {
        receiver.receiverRegistered = false
        uri?.let { u ->
            receiver.pendingRequests.send(ModelReleaseDownloaded(u))
        }
    }
}
