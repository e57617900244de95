package app.userdata

import avatar.AvatarRepository
import com.orhanobut.hawk.Hawk
import profile.UserProfile

class UserDataSaver(
    val repository: AvatarRepository,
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
}
