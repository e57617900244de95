package com.evritro.app.feature_coauthors.presenter.session

/**
 * One-off results of the co-authored photos screen: an error to show (app.coauthors.nav.ErrorState),
 * or a reload of the list.
 */
interface CoAuthorsPhotosViewEvent

/** Holds the event that reloads the co-authored photos after an action. */
object StreamEventsUseCase {
    object Refresh : CoAuthorsPhotosViewEvent
}
