package app.userdata

import android.util.Patterns
import avatar.AvatarRepository
import com.evritro.app.R
import com.evritro.app.feature_auth.domain.AuthException
import com.orhanobut.hawk.Hawk
import profile.UserProfile
import resources.ResourceProvider

class UserDataSaver(
    val repository: AvatarRepository,
    private val resources: ResourceProvider,
) {
    fun save(currentUserMetaData: UserProfile): Result<Unit> {

        repository.apply {
            // The avatar is stored first and stays stored even when a later write fails.
            repository.avatarStore.setAvatar(currentUserMetaData.avatar)
        }
        // Every value is written, even when an earlier write fails.
        val isSavedSuccessfully = Hawk.put("8f6d7911-fb4f-4e38-a303-631c5df72440", currentUserMetaData.firstName) and
                Hawk.put("511331f6-bbdf-41dd-a463-e745063b8a11", currentUserMetaData.lastName) and
                Hawk.put("cf38aeea-dccf-48a4-9504-d98e3615b25b", currentUserMetaData.token) and
                Hawk.put("97544662-04b0-408b-a7f7-f82b14f67229", currentUserMetaData.userId)

        // On success the result of loadCurrentUser is returned, so a failed reload still fails the
        // save.
        return if (isSavedSuccessfully) {
            repository.loadCurrentUser()
        } else {
            Result.failure(Exception("Can't save current user data"))
        }
    }

    /**
     * Stores the signed-in user's session and hands the profile on when it was stored.
     */
    fun validate(profile: UserProfile): Result<UserProfile> = save(profile).map { profile }

    /**
     * The client-side checks of the login and sign-up forms, with the texts of the server's own
     * rules; a failure is the AuthException of the field it concerns.
     */
    fun validateEmailUnauthorized(email: String): Result<Unit> =
        rule(email.isNotBlank()) { AuthException.Email(resources.getString(R.string.enter_your_email)) }

    fun validatePasswordEmpty(password: String): Result<Unit> =
        rule(password.isNotBlank()) { AuthException.Password(resources.getString(R.string.enter_your_password)) }

    fun validateUsername(userName: String?): Result<Unit> =
        rule(!userName.isNullOrBlank()) { AuthException.Login(resources.getString(R.string.enter_your_login)) }

    fun validateEmail(email: String): Result<Unit> = validateEmailUnauthorized(email).mapCatching {
        rule(Patterns.EMAIL_ADDRESS.matcher(email).matches()) { AuthException.Email(resources.getString(R.string.invalid_email)) }.getOrThrow()
    }

    // The server's rule: at least 8 characters.
    fun validatePassword(password: String): Result<Unit> = validatePasswordEmpty(password).mapCatching {
        rule(password.length >= 8) { AuthException.Password(resources.getString(R.string.invalid_password)) }.getOrThrow()
    }

    fun validatePasswordAndConfirmation(password: String, confirmation: String): Result<Unit> =
        rule(password == confirmation) { AuthException.Password(resources.getString(R.string.password_not_matching)) }

    private fun rule(holds: Boolean, error: () -> AuthException): Result<Unit> =
        if (holds) Result.success(Unit) else Result.failure(error())
}
