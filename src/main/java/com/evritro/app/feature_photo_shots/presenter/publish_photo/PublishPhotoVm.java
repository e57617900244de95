/*
 * Drives the publish-photo screen. The constructor first reads a saved photo session. If one is
 * present, it stores the session, writes it into the state and applies the enable-action-button
 * mutator. If none is present, it enables event search instead. It then launches two coroutines,
 * one that loads the user's profile and one that loads the categories. onError turns a failure
 * into an ErrorState event.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo;

import app.profile.state.BaseViewModel;

import app.util2.MiscUtils;

import androidx.lifecycle.SavedStateHandle;

import com.evritro.app.feature_photo_shots.domain.model.PhotoSession;
import com.evritro.app.feature_photo_shots.domain.usecase.PublishPhotoUseCase;
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile;
import com.evritro.app.feature_stream_events.domain.GetCategories;

import resources.ResourceProvider;

import kotlin.collections.EmptyList;

import publish.ErrorState;
import publish.PublishPhotoState;

import core.Unit;

public final class PublishPhotoVm extends BaseViewModel {
    public final SavedStateHandle savedStateHandle;
    public final PublishPhotoUseCase photoSessionUseCase;
    public final GetCategories streamEventsRepository;
    public final GetCurrentUserProfile profileUseCase;
    public final ResourceProvider userRepository;
    public PhotoSession photoSession;

    public PublishPhotoVm(SavedStateHandle savedStateHandle, PublishPhotoUseCase publishPhotoUseCase, GetCategories getCategories, GetCurrentUserProfile getCurrentUserProfile, ResourceProvider resourceProvider) {
        // The initial state has null and empty-string fields, two empty lists and four false
        // flags.
        super(new PublishPhotoState(null, null, null, "", null, null, null, null, EmptyList.INSTANCE, EmptyList.INSTANCE, false, false, false, false));
        this.savedStateHandle = savedStateHandle;
        this.photoSessionUseCase = publishPhotoUseCase;
        this.streamEventsRepository = getCategories;
        this.profileUseCase = getCurrentUserProfile;
        this.userRepository = resourceProvider;
        // The value is read under the key "photoSession" and cast, so a stored value of another
        // type throws ClassCastException here.
        PhotoSession photoSession = (PhotoSession) savedStateHandle.b("photoSession");
        // unit serves only as a marker: it becomes non-null when the session branch runs.
        Unit unit = null;
        if (photoSession != null) {
            this.photoSession = photoSession;
            mutateState(new PublishPhotoVm$setEvent$1$1(photoSession, this));
            mutateState(new PublishPhotoVm$enableActionButton$1(this));
            unit = Unit.INSTANCE;
        }
        // This is reached only when no session was found, so exactly one of the two branches
        // applies its mutators.
        if (unit == null) {
            mutateState(PublishPhotoVm$enableEventSearchButton$1.INSTANCE);
        }
        // The profile and category loads are started one after the other, and neither waits for
        // the other.
        MiscUtils.launchCoroutine(this, null, new PublishPhotoVm$loadMyProfile$1(this, null), 3);
        MiscUtils.launchCoroutine(this, null, new PublishPhotoVm$loadCategories$1(this, null), 3);
    }

    public static final void onError$lambda$1(PublishPhotoVm publishPhotoVm, Throwable th) {
        String message = th.getMessage();
        // A Throwable with no message still produces an event, using the fixed fallback text.
        if (message == null) {
            message = "Unknown Error (Publish Photo)";
        }
        publishPhotoVm.sendEvent(new ErrorState(message));
    }
}
