package navutils

import androidx.annotation.IdRes
import androidx.navigation.NavController
import navigation.navigateSafely

/** The navigation helpers of the profile screens. */
object NavigationUtils {

    /** Navigates by a destination or action id; an id unknown from the current destination is logged. */
    fun navigateTo(@IdRes id: Int, navController: NavController) = navigateSafely(id, navController)
}
