/*
 * Reports whether a profile is followed; its profileId may be null.
 */
package app.social.model

data class FollowResult(val profileId: String?, val isFollowing: Boolean)
