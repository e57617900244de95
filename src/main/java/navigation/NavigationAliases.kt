package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The navigation helpers under the names some listeners use. */
typealias FragmentNavigation = NavigationUtils

typealias MappingKeys = NavigationUtils

/** The arguments of a destination, read from its bundle. */
typealias NavArgs = androidx.navigation.NavArgs

fun findNavController(fragment: Fragment): NavController = NavigationUtils.findNavController(fragment)
