package app.permissions

/**
 * What the asking screen finally gets from runWithPermissions.
 */
sealed interface PermissionResult

data object PermissionGranted : PermissionResult

data object PermissionDenied : PermissionResult
