package fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object FragmentUtils {

    /** The NavController of the navigation host that holds fragment. */
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
