/*
 * Content key naming a profile, with an optional initiator id.
 */
package navigation

data class ProfileKey(
    val initiatorId: String?,
    val profileId: String
) : ContentKey {
    override fun toString(): String {
        return "Profile(initiatorId=$initiatorId, profileId=$profileId)"
    }
}
