/*
 * Holds optional profile text fields, each a nullable string defaulting to null, so
 * ProfileSettings() is valid.
 */
package app.parcel2

data class ProfileSettings(
    val name: String? = null,
    val shortBio: String? = null,
    val personalSiteLink: String? = null,
    val instagramLink: String? = null,
    val tiktokLink: String? = null,
    val country: String? = null,
    val avatar: String? = null,
    val address: String? = null,
    val pushToken: String? = null
)
