package app.navigation

/** The navigation helpers of the fragments' listeners. */
typealias NavigationUtils = navigation.NavigationUtils
