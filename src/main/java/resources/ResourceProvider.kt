package resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Gives view models and use cases the app's strings without holding a view.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
