package avatar

import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import profile.UserProfile
import storage.SessionStore

/**
 * The signed-in user, read from the session store.
 */
class AvatarRepository(
    private val sessionStore: SessionStore,
    private val preferences: SharedPreferenceManager,
) {

    @Volatile
    private var currentUser: UserProfile? = null

    /** Where the user's avatar URL is kept. */
    val avatarStore: SessionStore get() = sessionStore

    /**
     * Fails when nobody is signed in.
     */
    fun get(): Result<UserProfile> = getUserProfile().mapCatching {
        it ?: throw IllegalStateException("No signed-in user")
    }

    /** [get] boxed, as Java callers (ProviderWrapper) see it. */
    @JvmName("get")
    fun getBoxed(): Any = get()

    /** Read anew on each call, so a session that a logout cleared from the store is not served. */
    fun getUserProfile(): Result<UserProfile?> = loadCurrentUser().map { currentUser }

    fun getProfile(): Result<UserProfile?> = getUserProfile()

    fun loadCurrentUser(): Result<Unit> = sessionStore.getProfile().map { profile ->
        currentUser = profile?.copy(isAmbassador = preferences.isAmbassador())
    }

    fun clearSession() {
        currentUser = null
        sessionStore.clear()
    }

    fun clear() = clearSession()
}
