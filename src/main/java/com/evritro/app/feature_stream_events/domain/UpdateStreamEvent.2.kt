/*
 * Saves edited stream event details for a broadcast, running the work on the injected dispatcher.
 * The invoke operator picks one of two paths: when the event carries an image it goes through
 * updateStreamEventCover, which threads the upload URL, the file upload and the details update
 * through continueWith and finishWith; otherwise it updates the details directly through the
 * broadcast repository.
 */
package com.evritro.app.feature_stream_events.domain

import android.content.Context
import com.evritro.app.common.utils.continueWith
import com.evritro.app.common.utils.finishWith
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.streamevent.model.StreamEventData
import java.io.File

class UpdateStreamEvent(
  val context: Context,
  val dispatcher: CoroutineDispatcher,
  val broadcastRepository: BroadcastRepoImpl,
  val uploadRepository: UploadRepositoryImpl,
) {

  suspend operator fun invoke(
    broadcastId: String,
    eventData: StreamEventData,
    appLanguageId: String?
  ): Result<Unit> =
    withContext(dispatcher) {
      // The image is read once into a local so the null check smart-casts it to File for the cover
      // path.
      val cover = eventData.image
      if (cover != null) {
        updateStreamEventCover(broadcastId, eventData, cover)
      } else {
        broadcastRepository.updateBroadcastDetails(broadcastId, eventData)
      }
    }

  // Gets an upload URL for the cover, uploads the file to it, then saves the event details.
  suspend fun updateStreamEventCover(
    broadcastId: String,
    eventData: StreamEventData,
    file: File,
  ): Result<Unit> {
    val uploadUrl = uploadRepository.getUploadUrlForWallpaper(broadcastId)
    // The URL held in uploadUrl is handed to the upload lambda through continueWith.
    val uploadResult = continueWith({ url -> uploadRepository.uploadFile(url, file) }, uploadUrl)
    return finishWith({ broadcastRepository.updateBroadcastDetails(broadcastId, eventData) }, uploadResult)
  }
}
