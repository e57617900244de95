/*
 * Permission action with the denied permissions, sent when at least one of them needs a rationale.
 */
package app.permissions

data class ShowRationaleDialog(
    val permissions: Collection<String>,
) : PermissionAction
