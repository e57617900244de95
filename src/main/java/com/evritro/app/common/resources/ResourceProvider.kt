/*
 * Makes resources.ResourceProvider usable under this package's name.
 */
package com.evritro.app.common.resources

typealias ResourceProvider = resources.ResourceProvider
