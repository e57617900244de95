/*
 * Turns SharedPreferences change callbacks into a coroutine producer that emits the new Boolean
 * value of one watched key.
 */
package app.prefs

import kotlinx.coroutines.channels.ProducerScope
import android.content.SharedPreferences

class PreferenceChangeListener(
    val key: String,
    val callback: ProducerScope<Boolean>,
    val preferences: SharedPreferences,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, k: String?) {
        // Changes to any other key are ignored.
        if (key == k) {
            // The value is read from the held preferences, and a missing key yields false.
            val value = preferences.getBoolean(k, false)
            // trySend never suspends, so a value is dropped if the channel is full or closed.
            callback.trySend(value)
        }
    }
}
