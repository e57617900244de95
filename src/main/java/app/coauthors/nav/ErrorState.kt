/*
 * Wraps an error message as a photos-screen view event, and toString prints it as
 * Error(message=...).
 */
package app.coauthors.nav

import com.evritro.app.feature_coauthors.presenter.session.CoAuthorsPhotosViewEvent

data class ErrorState(val message: String) : CoAuthorsPhotosViewEvent {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
