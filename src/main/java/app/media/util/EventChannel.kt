/*
 * Lets media code use the common EventChannel type under this package's name.
 */
package app.media.util

typealias EventChannel<T> = com.evritro.app.common.utils.EventChannel<T>
