package storage

import com.orhanobut.hawk.Hawk
import profile.UserProfile

/**
 * The signed-in user's session as UserDataSaver writes it into Hawk (which must be initialised).
 */
class SessionStore {

    fun getProfile(): Result<UserProfile?> = runCatching {
        val userId: String? = Hawk.get("97544662-04b0-408b-a7f7-f82b14f67229")
        val token: String? = Hawk.get("cf38aeea-dccf-48a4-9504-d98e3615b25b")
        if (userId == null || token == null) null
        else UserProfile(
            userId = userId,
            emailVerified = true,
            token = token,
            firstName = Hawk.get("8f6d7911-fb4f-4e38-a303-631c5df72440"),
            lastName = Hawk.get("511331f6-bbdf-41dd-a463-e745063b8a11"),
            avatar = getAvatar(),
            // A stored session belongs to a user the server already knows.
            isNewUser = false,
        )
    }

    fun getUserProfile(): Result<UserProfile?> = getProfile()

    fun getAvatar(): String? = Hawk.get(AVATAR_KEY)

    fun setAvatar(avatar: String?) {
        if (avatar == null) Hawk.delete(AVATAR_KEY) else Hawk.put(AVATAR_KEY, avatar)
    }

    /** Deletes the session only: the environment settings are kept in the same storage. */
    fun clear() {
        listOf(
            "97544662-04b0-408b-a7f7-f82b14f67229", "cf38aeea-dccf-48a4-9504-d98e3615b25b",
            "8f6d7911-fb4f-4e38-a303-631c5df72440", "511331f6-bbdf-41dd-a463-e745063b8a11", AVATAR_KEY,
        ).forEach { Hawk.delete(it) }
    }

    private companion object {
        const val AVATAR_KEY = "avatar"
    }
}
