/*
 * A UiError subtype holding a single message string, compared by value.
 */
package app.profile.ui

data class PictureError(val message : String): UiError()
