/*
 * Immutable UI state of the edit screen: loading flag, the photo file's download status and the
 * chosen aspect ratio.
 */
package app.photo.edit

import app.profile.state.UiState
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus

data class EditPhotoState(val loading: Boolean,
                          val photoFileStatus: DownloadStatus,
                          val photoAspectRatio: PostPhotoAspectRatio
): UiState
