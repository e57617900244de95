/*
 * Fills the event fields of state from a photo session: the avatar, a title built from promoter
 * names with localized joiners, the subtitle, location, hashtags and selected categories.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import com.evritro.app.common.models.domain.joinNames
import com.evritro.app.R
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import publish.PublishPhotoState

class SetEventMutator(
        private val session: PhotoSession,
        private val viewModel: PublishPhotoVm
) : (PublishPhotoState) -> PublishPhotoState {

    override fun invoke(state: PublishPhotoState): PublishPhotoState {
        val address = session.location
        // Example: hashtags [a, b] become "#a, #b", since joinToString separates items with a
        // comma and a space.
        val hashtags = session.hashTags.joinToString { "#$it" }
        val promoters = session.promoters
        // The avatar prefers the session wallpaper and falls back to the owner's avatar. Selected
        // categories are replaced by the session's list, not merged with it.
        return state.copy(
                eventAvatar = session.wallpaperUrl ?: promoters.owner?.user?.avatar,
                eventTitle = promoters.joinNames(
                        viewModel.userRepository.getString(R.string.PromoterJoiner_and),
                        viewModel.userRepository.getString(R.string.PromoterJoiner_and_others),
                        viewModel.userRepository.getString(R.string.EventDetails_accounts)
                ),
                eventSubTitle = session.title,
                location = address,
                hashtags = hashtags,
                selectedCategories = session.category
        )
    }
}
