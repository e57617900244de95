package publish

import app.profile.state.RegistrationEvent

/** One-off results of the publish screen: the post is published, or an ErrorState to show. */
sealed interface PublishPhotoScreenEvent : RegistrationEvent

sealed interface PublishPhotoEvent : PublishPhotoScreenEvent {
    /** The photo is uploaded and the post created. */
    object PublishSuccess : PublishPhotoEvent
}
