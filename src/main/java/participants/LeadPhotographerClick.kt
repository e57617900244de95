/*
 * Gives AddPhotographer the name LeadPhotographerClick in this package.
 */
package participants

typealias LeadPhotographerClick = com.evritro.app.feature_stream_events.presenter.paticipants.AddPhotographer
