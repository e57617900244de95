/*
 * Makes links.LinkOpener reachable in this package under the same name.
 */
package widgets

typealias LinkOpener = links.LinkOpener
