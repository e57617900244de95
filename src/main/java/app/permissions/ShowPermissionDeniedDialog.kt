/*
 * Permission action with the denied permissions, used when no rationale is to be shown.
 */
package app.permissions

data class ShowPermissionDeniedDialog(
    val permissions: Collection<String>,
) : PermissionAction
