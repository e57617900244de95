package app.prefs

import Ta.j_2
import Ta.k_2
import android.content.SharedPreferences

class PreferenceChangeListener(
    val key: String,
    val callback: k_2<Boolean>,
    val preferences: SharedPreferences,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Fires only for this listener's key; a null key never matches. The value is read from
     * `preferences`, not from the argument, and a missing key reads as false.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, k: String?) {
        if (key == k) {
            val value = preferences.getBoolean(k, false)
            (callback as j_2<Boolean>).o(value)
        }
    }
}
