/*
 * A UiError subtype carrying one message string, compared by value.
 */
package app.profile.ui

data class CommonError(val message : String) : UiError()
