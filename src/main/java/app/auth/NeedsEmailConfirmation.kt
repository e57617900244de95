/*
 * Event carrying the email address that still has to be confirmed.
 */
package app.auth

data class NeedsEmailConfirmation(val email: String) : AuthEvent
