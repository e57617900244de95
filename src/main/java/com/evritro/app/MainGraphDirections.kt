package com.evritro.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The main graph's global actions that the screens navigate by. */
class MainGraphDirections private constructor() {
    companion object {
        fun toConfirmReDownloadPhotoFrag(): NavDirections =
            ActionOnlyNavDirections(R.id.action_remoteGallery_to_reDownloadConfirmDialog)
    }
}
