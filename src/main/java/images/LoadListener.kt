/*
 * Another name for ErrorFactory, which logs failed image loads.
 */
package images

typealias LoadListener = ErrorFactory
