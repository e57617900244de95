/*
 * Wraps the app's private "user_prefs" store: it picks a supported language code from the device
 * locale, exposes the content-permission flag as a flow of its stored value and later changes, and
 * reads and writes the ambassador flag.
 */
package com.evritro.app.common.shared_prefs

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.evritro.app.feature_profile.presenter.language_settings.Language
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import app.prefs.PreferenceChangeListener

class SharedPreferenceManager(application: Application) {

    companion object {

        /**
         * Returns the device locale's language only if some Language entry has that code, else
         * "en"; e.g. a device in "fr" yields "fr" only when an entry's code is "fr".
         */
        fun getSupportedLanguageCode(): String = Locale.getDefault().language
            .let { language ->
                val supportedCodes = buildList(capacity = Language.entries.size) {
                    Language.entries.forEach { add(it.code) }
                }
                when(language in supportedCodes) {
                    true -> language
                    false -> "en"
                }
            }

        /** The language used when none was chosen: the device's, if supported. */
        fun defaultLanguage(): String = getSupportedLanguageCode()
    }

    val preferences = application.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /**
     * The first value is sent only if the key exists, so an unset preference emits nothing rather
     * than false; the listener stays registered until the collector cancels, and the unlimited
     * buffer keeps sends from suspending.
     */
    val notSafeContentAllowedFlow: Flow<Boolean?> = callbackFlow {
        val key = "notSafeContentAllowed"
        val changeListener = PreferenceChangeListener(key, this, preferences)
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
        if (preferences.contains(key)) {
            val value = preferences.getBoolean(key, false)
            send(value)
        }
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(changeListener)
        }
    }.buffer(Channel.UNLIMITED)

    fun isAmbassador(): Boolean {
        return preferences.getBoolean("is_ambassador", false)
    }

    fun setAmbassador(isAmbassador: Boolean) {
        preferences.edit {
            putBoolean("is_ambassador", isAmbassador)
        }
    }
}
