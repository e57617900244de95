package navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import timber.log.Timber

/**
 * Navigates by a destination or action id; an id unknown from the current destination (e.g. after
 * a double tap) is logged instead of crashing.
 */
fun navigateSafely(@IdRes id: Int, navController: NavController) {
    try {
        navController.navigate(id)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

fun goTo(@IdRes id: Int, navController: NavController) = navigateSafely(id, navController)
