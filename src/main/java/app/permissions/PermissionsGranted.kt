/*
 * Permission action listing every key of a result in which nothing was denied.
 */
package app.permissions

data class PermissionsGranted(
    val permissions: Collection<String>,
) : PermissionAction
