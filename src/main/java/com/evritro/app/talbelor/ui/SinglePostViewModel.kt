/*
 * Holds the single-post screen state: the post fetched by the postId saved-state argument, the
 * not-safe-content flag and the ambassador flag. Each user action runs its use case inside
 * doBackgroundWork. Reactions and favorites first patch the shown post optimistically and then
 * reload it on success and on failure. Ambassador choice reloads only on success, and block never
 * reloads. Failures become ErrorState events through showError.
 */
package com.evritro.app.talbelor.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.profile.state.BaseViewModel
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feed.domain.usecase.SetPostAmbassadorChoiceUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostFavoriteUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostReactionUseCase
import com.evritro.app.talbelor.domain.GetPostUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.talbelor.actions.ErrorState
import app.talbelor.actions.PostState
import util.doBackgroundWork
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase

class SinglePostViewModel(
    handle: SavedStateHandle,
    private val postRepository: GetPostUseCase,
    private val reactionUseCase: SetPostReactionUseCase,
    private val favoriteUseCase: SetPostFavoriteUseCase,
    private val feedUseCase: SetPostAmbassadorChoiceUseCase,
    sharedPreferenceManager: SharedPreferenceManager,
    private val toggleBlockUserUseCase: ToggleBlockUserUseCase,
) :
    BaseViewModel<PostState, ErrorState>(
        PostState(
            post = null,
            notSafeContentAllowed = false,
            amIAmbassador = false
        )
    ) {

    /**
     * Falls back to an empty string when absent. loadPost, favorite and ambassador calls all use
     * this id, not the loaded post's id.
     */
    private val postId: String = handle.get<String>("postId") ?: ""

    init {
        loadPost()

        mutateState {
            it.copy(amIAmbassador = sharedPreferenceManager.isAmbassador())
        }

        // Collected for the life of viewModelScope. A null value counts as not allowed, because
        // only true sets the flag.
        sharedPreferenceManager.notSafeContentAllowedFlow.onEach { allowed ->
            mutateState { it.copy(notSafeContentAllowed = allowed == true) }
        }.launchIn(viewModelScope)

    }

    fun loadPost() {
        doBackgroundWork {
            // On success the whole post in state is replaced. On failure the previous post stays
            // and an error event is sent.
            postRepository.invoke(feedTypeHint = null, postId = postId).onSuccess { post ->
                mutateState { it.copy(post = post) }
            }.onFailure(::showError)
        }
    }

    fun onReaction(reaction: Post.Reaction) {
        doBackgroundWork {
            // This is a no-op until a post has been loaded.
            val post = state.post ?: return@doBackgroundWork
            handleOnReactionState(reaction)

            // The reload on either outcome replaces the optimistic count and reaction with fetched
            // values.
            reactionUseCase(post = post, reaction = reaction).onFailure {
                showError(it)
                loadPost()
            }.onSuccess {
                loadPost()
            }
        }
    }

    // Optimistically updates the shown reaction and its count before the request completes
    private fun handleOnReactionState(reaction: Post.Reaction) {
        state.post?.let { post ->
            val amount = if (reaction == Post.Reaction.NONE) {
                post.totalEmotions - 1
            } else if (post.myReaction == Post.Reaction.NONE) {
                post.totalEmotions + 1
            } else {
                post.totalEmotions
            }

            mutateState {
                it.copy(post = copyPostWithState(reaction = reaction, totalEmotions = amount))
            }
        }
    }

    fun onFavorite() {
        doBackgroundWork {
            val post = state.post ?: return@doBackgroundWork

            mutateState {
                // The flip is based on the post captured before the request. favoriteUseCase
                // receives only postId, not the new value.
                it.copy(post = copyPostWithState(isFavorite = !post.isFavorite))
            }

            favoriteUseCase(postId = postId).onSuccess {
                loadPost()
            }.onFailure {
                showError(it)
                loadPost()
            }
        }
    }

    fun toggleAmbassadorChoice() {
        doBackgroundWork {
            // Always passes AmbassadorsFeed(0). Since there is no optimistic update, the change
            // shows only after the reload on success.
            feedUseCase(feedType = FeedType.AmbassadorsFeed(0), postId = postId).onSuccess {
                loadPost()
            }.onFailure {
                showError(it)
            }
        }
    }

    /** Blocks (or unblocks) the post's photographer. */
    fun onBlock() {
        doBackgroundWork {
            val post = state.post ?: return@doBackgroundWork
            // The photographer id comes from the loaded post. Only failures are surfaced, and the
            // post is not reloaded.
            toggleBlockUserUseCase(post.photographer.id).onFailure(::showError)
        }
    }

    /**
     * Each null argument keeps the current value, so copyPostWithState(isFavorite = true) leaves
     * myReaction and totalEmotions unchanged. It returns null when no post is loaded.
     */
    fun copyPostWithState(
        isFavorite: Boolean? = null,
        reaction: Post.Reaction? = null,
        totalEmotions: Int? = null,
    ): Post? = state.post?.let { post ->
        val newFavorite = isFavorite ?: post.isFavorite
        val newReaction = reaction ?: post.myReaction
        val newTotalEmotions = totalEmotions ?: post.totalEmotions

        post.copy(
            totalEmotions = newTotalEmotions,
            myReaction = newReaction,
            isFavorite = newFavorite
        )
    }

    /**
     * A throwable with a null message gets the fixed fallback text.
     */
    private fun showError(e: Throwable) =
        sendEvent(ErrorState(e.message ?: "Unknown Error (Post)"))
}
