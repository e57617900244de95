package helpers

/** The navigation helpers under the names the list listeners use. */
typealias NavHelpers = navigation.NavigationUtils

typealias NavigationHelper = navigation.NavigationUtils
