/*
 * UI state of the single-post screen: an optional post plus content-safety and ambassador flags.
 */
package app.talbelor.actions

import com.evritro.app.common.models.domain.Post
import app.profile.state.UiState

data class PostState(
        val post: Post?,
        val notSafeContentAllowed: Boolean,
        val amIAmbassador: Boolean,
) : UiState
