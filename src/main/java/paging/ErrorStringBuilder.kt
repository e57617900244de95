package paging

import androidx.navigation.NavController
import timber.log.Timber

object ErrorStringBuilder {

    /**
     * Joins the parts; null parts are skipped.
     */
    fun concat(vararg parts: String?): String? = parts.filterNotNull().joinToString("")

    /**
     * Navigates to the destination or action id; an id that the current destination can't reach
     * is logged instead of crashing.
     */
    fun navigate(id: Int, navController: NavController?) {
        try {
            navController?.navigate(id)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }
}
