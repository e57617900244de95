package profile

/**
 * The signed-in user as the auth endpoints return it and the session stores it.
 */
data class UserProfile(
    val userId: String,
    val emailVerified: Boolean,
    val token: String?,
    val isAmbassador: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val isNewUser: Boolean? = null,
) {
    val id: String get() = userId
    val accessToken: String? get() = token
    val emailConfirmed: Boolean get() = emailVerified
    val name: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
