package navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation helpers for screens and listeners that hold a fragment rather than a NavController. */
object NavigationUtils {

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    /** Navigates by a destination or action id; an id unknown from the current destination is logged. */
    fun navigate(@IdRes id: Int, navController: NavController) = navigateSafely(id, navController)
}
