/*
 * Reports whether a profile is blocked; its profileId may be null.
 */
package app.social.model

data class BlockResult(val profileId: String?, val isBlocked: Boolean)
