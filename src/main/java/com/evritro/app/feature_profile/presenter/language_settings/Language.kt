/*
 * The languages the settings screen offers, each a locale code with the resource for its display
 * name.
 */
package com.evritro.app.feature_profile.presenter.language_settings

import androidx.annotation.StringRes
import com.evritro.app.R

enum class Language(val code: String, @StringRes val titleRes: Int) {
    ENGLISH("en", R.string.language_english)
}
