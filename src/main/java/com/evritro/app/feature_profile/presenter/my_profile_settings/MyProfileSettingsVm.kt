/*
 * Holds the profile being edited on the settings screen and moves it through loading, editing,
 * saving, picture upload and logout. The bio loads once at creation. updateBioFields replaces it
 * one field at a time, and updateProfile checks the three links before it starts a save. Every
 * state change goes through updateState, which overwrites only the values passed to it. Separate
 * handler classes, each given this view model, turn results into state and one-off events.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import app.profile.state.BaseViewModel
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_profile.domain.model.UserBio
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_profile.domain.usecase.UpdateMyProfileUseCase
import com.evritro.app.feature_profile.domain.usecase.UpdateProfilePictureUseCase
import kotlinx.coroutines.launch
import app.profile.ui.ProfileSettingsViewState
import profilesettings.ProfileViewEvent

class MyProfileSettingsVm(
    val profileUseCase: GetCurrentUserProfile,
    val saveProfileUseCase: UpdateProfilePictureUseCase,
    val imageUseCase: UpdateMyProfileUseCase,
    val logoutUseCase: LogoutUseCase
) : BaseViewModel<ProfileSettingsViewState, ProfileSettingsViewEvent>(ProfileSettingsViewState(true, null)) {

    init {
        // State starts as loading with no bio. The load result clears loading; a failure leaves the
        // bio null and sends an error.
        launch { FetchProfileResultHandler(this@MyProfileSettingsVm)(profileUseCase()) }
    }

    fun saveChanges() = updateProfile()

    fun updateProfile() {
        // Nothing is checked or saved before a bio has loaded.
        val bio = currentState.userBio ?: return
        // The links are checked in order: Instagram, TikTok, personal site. Only the first failing
        // link sends an event, and a failure means no save starts.
        if (!isValidLinkForHost("https://www.instagram.com/", bio.instagramLink))
            sendEvent(ProfileViewEvent.InvalidInstagramLink)
        else if (!isValidLinkForHost("https://www.tiktok.com/@", bio.tiktokLink))
            sendEvent(ProfileViewEvent.InvalidTiktokLink)
        else if (!isValidLinkForHost(null, bio.personalSiteLink))
            sendEvent(ProfileViewEvent.InvalidPersonalSiteLink)
        else {
            updateState(loading = true)
            launch { UpdateProfileResultHandler(this@MyProfileSettingsVm).handleUpdateProfileResult(UpdateProfileAction(this@MyProfileSettingsVm, bio)()) }
        }
    }

    fun logout() {
        launch { LogoutResultHandler(this@MyProfileSettingsVm).handleLogoutResult(logoutUseCase()) }
    }

    /**
     * Loading stays on until the uploaded picture is shown as the avatar, or the upload failed.
     */
    fun updateProfilePicture(uri: Uri?) {
        // A closed picker gives no picture, and nothing changes.
        uri ?: return
        updateState(loading = true)
        launch { UploadResultHandler(this@MyProfileSettingsVm).handleUploadResult(UploadPhotoAction(this@MyProfileSettingsVm, uri)()) }
    }

    // Runs block in the view model scope and passes its result to handler.
    private fun launchIo(handler: (Any?) -> Unit, block: suspend () -> Any?) {
        viewModelScope.launch { handler(block()) }
    }

    private fun handleGetProfile(result: Any?) {
        // A result that is not a UserBio passes null, which updateState reads as keep, so a failed
        // load ends loading and leaves any earlier bio in place.
        updateState(false, result as? UserBio)
    }

    private fun handleUpdateProfile(result: Any?) {
        // Only a UserBio counts as saved, and the returned bio replaces the edited one.
        if (result is UserBio) {
            updateState(userBio = result)
            sendEvent(ProfileViewEvent.ProfileSavedSuccessfully)
        } else {
            sendEvent(ProfileViewEvent.ErrorSavingProfile)
        }
    }

    private fun handleLogout(result: Any?) {
        updateState(loading = false)
    }

    fun updateBioFields(
        avatar: String? = null,
        name: String? = null,
        shortBio: String? = null,
        personalSiteLink: String? = null,
        instagramLink: String? = null,
        tiktokLink: String? = null,
        country: String? = null,
        address: String? = null,
    ) {
        // Edits made before the bio loads are dropped.
        val bio = currentState.userBio ?: return
        // A null argument keeps the current value, so a field can be changed here but not cleared.
        // id, userName, lang, dob, isAmbassador and the three counts are always copied over
        // unchanged.
        val userBio = UserBio(
            id = bio.id,
            name = name ?: bio.name,
            userName = bio.userName,
            isAmbassador = bio.isAmbassador,
            avatar = avatar ?: bio.avatar,
            country = country ?: bio.country,
            address = address ?: bio.address,
            lang = bio.lang,
            dob = bio.dob,
            shortBio = shortBio ?: bio.shortBio,
            personalSiteLink = personalSiteLink ?: bio.personalSiteLink,
            tiktokLink = tiktokLink ?: bio.tiktokLink,
            instagramLink = instagramLink ?: bio.instagramLink,
            coAuthorsCount = bio.coAuthorsCount,
            followersCount = bio.followersCount,
            followingCount = bio.followingCount,
        )
        updateState(userBio = userBio)
    }

    fun updateState(loading: Boolean? = null, userBio: UserBio? = null) {
        // Null means keep: updateState(loading = true) leaves the bio as it is, and the bio cannot
        // be set back to null through this method.
        mutateState { state ->
            state.copy(loading = loading ?: state.loading, userBio = userBio ?: state.userBio)
        }
    }

    companion object {

        // Validates a profile link before it is saved; a null link is rejected.
        @JvmStatic
        fun isValidLinkForHost(host: String?, link: String?): Boolean {
            // Outcomes: a null link gives false, a blank link gives true, a matching URL gives
            // true, and any other link or a parse exception gives false.
            var valid = false
            if (link != null) {
                run check@{
                    val url = link.trim()
                    if (url.isNotEmpty()) {
                        try {
                            // A site link without a scheme opens as https, as LinkOpener does.
                            val fullUrl = if (host == null && Uri.parse(url).scheme == null) "https://$url" else url
                            val isValidUrl = URLUtil.isValidUrl(fullUrl)
                            val uri = Uri.parse(fullUrl)
                            val isHttp = uri.scheme == "http" || uri.scheme == "https"
                            val expectedHost = host?.let { Uri.parse(it).host ?: it }
                            val isSameHost = expectedHost == null || uri.host.equals(expectedHost, ignoreCase = true)
                            // return@check leaves only the run block and falls through to set
                            // valid to true.
                            if (isValidUrl && isHttp && isSameHost) return@check
                        } catch (_: Exception) {
                        }
                        // Reached after any failed check or caught exception, while valid is still
                        // false.
                        return valid
                    }
                }
                // Reached for a blank link or a fully matching URL.
                valid = true
            }
            return valid
        }
    }
}
