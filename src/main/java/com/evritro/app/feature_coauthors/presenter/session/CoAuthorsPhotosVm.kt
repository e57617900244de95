/*
 * Reads the stream id from the saved state and uses it for both the paged posts and every action.
 * Each action runs as its own coroutine in viewModelScope and reports only through the events
 * channel: Refresh on success, an ErrorState on failure, for the screen to collect.
 */
package com.evritro.app.feature_coauthors.presenter.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.coauthors.nav.ErrorState
import app.media.util.EventChannel
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_coauthors.domain.usecase.AcceptCoAuthorshipUseCase
import com.evritro.app.feature_coauthors.domain.usecase.AddPhotoToUserCoAuthoringFeedUseCase
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorsPhotosUseCase
import com.evritro.app.feature_coauthors.domain.usecase.RemoveCoAuthorshipUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The co-authored photos of one stream (the "streamId" argument), paged; each action goes to the
 * server, and the list is reloaded after it succeeds.
 */
class CoAuthorsPhotosVm(
    savedStateHandle: SavedStateHandle,
    private val getCoAuthorsPhotos: GetCoAuthorsPhotosUseCase,
    private val addPhotoToUserCoAuthoringFeed: AddPhotoToUserCoAuthoringFeedUseCase,
    private val acceptCoAuthorship: AcceptCoAuthorshipUseCase,
    private val removeCoAuthorship: RemoveCoAuthorshipUseCase,
) : ViewModel() {

    /**
     * Throws IllegalStateException when the arguments lack streamId, so the screen must be opened
     * with it.
     */
    private val streamId: String = checkNotNull(savedStateHandle["streamId"])

    val events = EventChannel<CoAuthorsPhotosViewEvent>()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector re-attaching after a
     * configuration change gets them without reloading.
     */
    val pages: Flow<PagingData<Post>> = getCoAuthorsPhotos.pages(streamId).cachedIn(viewModelScope)

    /**
     * streamId goes in as the cache key and id as the photo link of
     * AddPhotoToUserCoAuthoringFeedUseCase.
     */
    fun addToProfile(id: String) = runAction { addPhotoToUserCoAuthoringFeed(streamId, id) }

    fun acceptCoAuthorship(id: String) = runAction { acceptCoAuthorship(streamId, id) }

    fun removeCoAuthorship(id: String) = runAction { removeCoAuthorship(streamId, id) }

    private fun runAction(action: suspend () -> Result<*>) {
        viewModelScope.launch {
            // A failure without a message is reported as "unexpected error".
            action().fold(
                onSuccess = { events.send(StreamEventsUseCase.Refresh) },
                onFailure = { events.send(ErrorState(it.message ?: "unexpected error")) },
            )
        }
    }
}
