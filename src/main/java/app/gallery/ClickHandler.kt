/*
 * A single click listener that several adapters share, dispatching on kind and casting owner and
 * payload to the types that kind expects. Kinds 0 to 2 forward the payload to a callback on the
 * owning adapter. Kind 3 stores a language code on a MultiTypeAdapter. Any other kind reads that
 * code back, saves it to preferences, applies it to the activity and restarts it. The default
 * branch therefore relies on an earlier kind 3 click having stored a String on the same adapter.
 */
package app.gallery

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import com.evritro.app.feature_profile.presenter.language_settings.Language
import com.evritro.app.feature_profile.presenter.language_settings.LanguageSettingsFrag
import java.util.Locale
import app.presenter.handlers.MultiTypeAdapter
import app.paging.IndexedData
import app.photo.gallery.PhotoAdapter
import app.profile.ui2.PostRatingAdapter

/** Click listener shared by several adapters; [kind] selects the action to run. */
class ClickHandler(
    val owner: RecyclerView.Adapter<*>,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Nothing checks kind against the real types, so a mismatched owner or payload throws
        // ClassCastException here.
        when (kind) {
            0 -> {
                val adapter = owner as GalleryListAdapter
                adapter.onItemClick(payload as PhotoSession)
            }
            1 -> {
                val adapter = owner as PhotoAdapter
                adapter.secondaryListener(payload as PhotoWithStatus)
            }
            2 -> {
                val adapter = owner as PostRatingAdapter
                adapter.onItemClick(payload as IndexedData)
            }
            3 -> {
                val adapter = owner as MultiTypeAdapter
                adapter.payload = (payload as Language).code
                // Only the code is stored; rebinding every row lets the rows read the new value.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = owner as MultiTypeAdapter
                val frag = payload as LanguageSettingsFrag
                val locale = adapter.payload as String
                val ctx = frag.requireActivity()
                // Persist the chosen language, then apply it to the activity's configuration
                val preferences = io.sentry.config.a_2.sharedPreferenceManager.preferences
                val editor = preferences.edit()
                editor.putString("language", locale)
                editor.apply()
                // The stored string is used as a language code, so a stored "de" becomes
                // Locale("de").
                val newLocale = Locale(locale)
                val configuration = ctx.resources.configuration
                configuration.setLocale(newLocale)
                ctx.createConfigurationContext(configuration)
                // The fragment is popped before recreate, so the back stack saved for the rebuilt
                // activity no longer holds it.
                NavHostFragment.findNavController(frag).popBackStack()
                frag.requireActivity().recreate()
            }
        }
    }
}
