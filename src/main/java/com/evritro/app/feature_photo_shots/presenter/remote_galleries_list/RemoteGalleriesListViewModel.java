/*
 * Holds a paged list of remote galleries, starting from empty paging data with the second state
 * flag set to true. The constructor starts a reload coroutine that uses the photo-sessions use
 * case and keeps its job in reloadJob.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_galleries_list;

import app.profile.state.BaseViewModel;

import app.util2.MiscUtils;

import jobs.LaunchedJob;

import cancellation.CancelJob;

import androidx.paging.PagingData;

import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotoSessionsPagesUseCase;

import galleries.ListState;

public final class RemoteGalleriesListViewModel extends BaseViewModel {
    public final GetStreamPhotoSessionsPagesUseCase galleryUseCase;
    public LaunchedJob reloadJob;

    public RemoteGalleriesListViewModel(GetStreamPhotoSessionsPagesUseCase getStreamPhotoSessionsPagesUseCase) {
        super(new ListState(PagingData.empty(), true));
        this.galleryUseCase = getStreamPhotoSessionsPagesUseCase;
        // Any job held in reloadJob is cancelled before the next one is stored. This stops a new
        // reload from running alongside the one kept in that field.
        LaunchedJob launchedJob = this.reloadJob;
        if (launchedJob != null) {
            CancelJob.cancel(launchedJob);
        }
        this.reloadJob = MiscUtils.launchCoroutine(this, null, new RemoteGalleriesListViewModel$reloadList$1(this, null), 3);
    }
}
