/*
 * Holds the edit-photo screen state and the download manager used by the screen.
 */
package com.evritro.app.feature_photo_shots.presenter.edit_photo;

import app.profile.state.BaseViewModel;

import com.evritro.app.common.models.domain.PostPhotoAspectRatio;
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager;
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus;

import editphoto.EditPhotoState;

public final class EditPhotoViewModel extends BaseViewModel {
    public final PhotoDownloadManager downloadManager;

    public EditPhotoViewModel(PhotoDownloadManager downloadManager) {
        // The state starts with false, an UNKNOWN download status and a 4:5 aspect ratio.
        super(new EditPhotoState(false, DownloadStatus.UNKNOWN, PostPhotoAspectRatio.RATIO_4_5));
        this.downloadManager = downloadManager;
    }

    /**
     * The new ratio is applied through a state mutator rather than by setting a field directly.
     */
    public final void updatePhotoAspectRatio(PostPhotoAspectRatio ratio) {
        mutateState(new EditPhotoViewModel$updatePhotoAspectRatio$1(ratio));
    }
}
