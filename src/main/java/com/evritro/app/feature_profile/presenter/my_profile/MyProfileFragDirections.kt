package com.evritro.app.feature_profile.presenter.my_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

/**
 * Navigation directions of the own profile screen (Safe-Args style).
 */
class MyProfileFragDirections private constructor() {

    private data class ToFullSizeImage(
        val imageObject: String,
        val isMainPhoto: Boolean,
        val canOpenEditor: Boolean
    ) : NavDirections {
        // The graph names this action once the full-size picture screen is in it.
        override val actionId: Int
            get() = runCatching { R.id::class.java.getField("toFullSizeImage").getInt(null) }.getOrDefault(0)

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("imageObject", imageObject)
                putBoolean("isMainPhoto", isMainPhoto)
                putBoolean("canOpenEditor", canOpenEditor)
            }
    }

    companion object {
        /** Opens the full-size picture; imageObject is what the picture screen loads (here the user id). */
        fun toFullSizeImage(imageObject: String, isMainPhoto: Boolean, canOpenEditor: Boolean): NavDirections =
            ToFullSizeImage(imageObject, isMainPhoto, canOpenEditor)
    }
}
