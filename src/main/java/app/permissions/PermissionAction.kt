package app.permissions

/**
 * A step of a permission request, sent through PermissionConsumerDelegate.resultChannel.
 */
sealed interface PermissionAction

/** The permissions are requested from the system. */
data object RequestPermissionsEvent : PermissionAction

/** The system answered with nothing requested. */
data object NoPermissionsNeeded : PermissionAction

/** The user chose to open the app's settings from the denied dialog. */
data object OpenSettingsEvent : PermissionAction

/** The user closed the rationale or denied dialog without going on. */
data object PermissionCancelled : PermissionAction
