/*
 * Prepares the publish-photo screen from the PhotoSession in the saved state, if there is one.
 * With a session it fills in the event and enables the action button; without one it enables the
 * event search button. In both cases it then loads the user's profile and the categories in two
 * separate coroutines. Errors reach the screen as an ErrorState event, with a fixed text when the
 * throwable has no message.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import androidx.lifecycle.SavedStateHandle
import app.profile.state.BaseViewModel
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.evritro.app.feature_photo_shots.domain.usecase.PublishPhotoUseCase
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_events.domain.GetCategories
import mutation.StateMutator
import publish.ErrorState
import publish.PublishPhotoScreenEvent
import publish.PublishPhotoState
import resources.ResourceProvider

class PublishPhotoVm(
    val savedStateHandle: SavedStateHandle,
    val photoSessionUseCase: PublishPhotoUseCase,
    val streamEventsRepository: GetCategories,
    val profileUseCase: GetCurrentUserProfile,
    val userRepository: ResourceProvider,
) : BaseViewModel<PublishPhotoState, PublishPhotoScreenEvent>(
    PublishPhotoState(null, null, null, "", null, null, null, null, emptyList(), emptyList(), false, false, false, false)
) {
    /**
     * Null when the saved state holds no session.
     */
    var photoSession: PhotoSession? = null

    init {
        // A missing key gives null, which takes the event search branch.
        val session = savedStateHandle.get<PhotoSession>("photoSession")
        if (session != null) {
            photoSession = session
            // The event is put in the state before the action button is enabled.
            mutateState(SetEventMutator(session, this))
            mutateState(EnableActionButtonMutator(this))
        } else {
            mutateState(EnableEventSearchButtonMutator)
        }
        // The two loads run at the same time, so their results may reach the state in either
        // order.
        launch { LoadMyProfileCoroutine(this@PublishPhotoVm).load() }
        launch { LoadCategoriesCoroutine(this@PublishPhotoVm).load() }
    }

    /**
     * Wraps a plain function in a StateMutator, so callers need not build one.
     */
    fun mutateState(mutator: (PublishPhotoState) -> PublishPhotoState) = mutateState(StateMutator { mutator(it) })

    fun onError(throwable: Throwable) {
        sendEvent(ErrorState(throwable.message ?: "Unknown Error (Publish Photo)"))
    }
}
