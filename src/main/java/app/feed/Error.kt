/*
 * Wraps a single message string as the error case of the notification settings UI state.
 */
package app.feed

data class Error(val message: String) : NotificationSettingsUiState
