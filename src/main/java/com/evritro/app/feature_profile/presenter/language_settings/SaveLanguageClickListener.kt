/*
 * Handles the save tap on the language screen: it writes the selected code to preferences, applies
 * it to the activity's configuration and rebuilds the activity.
 */
package com.evritro.app.feature_profile.presenter.language_settings

import android.view.View
import androidx.navigation.fragment.findNavController
import app.presenter.handlers.MultiTypeAdapter
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import java.util.Locale

/** The language screen's save button: stores the code the list has selected and applies it. */
class SaveLanguageClickListener(
    private val adapter: MultiTypeAdapter,
    private val frag: LanguageSettingsFrag,
    private val sharedPreferenceManager: SharedPreferenceManager
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Nothing is saved unless the list's payload is a String, so a missing or non-string
        // payload makes the tap do nothing.
        val code = adapter.payload as? String ?: return
        sharedPreferenceManager.preferences.edit().putString("language", code).apply()
        val activity = frag.requireActivity()
        val configuration = activity.resources.configuration
        // The locale is built from the bare code; for example, ENGLISH gives Locale("en").
        configuration.setLocale(Locale(code))
        activity.createConfigurationContext(configuration)
        // The language screen is popped before recreate(), so the rebuilt activity does not come
        // back with that screen on top.
        frag.findNavController().popBackStack()
        activity.recreate()
    }
}
