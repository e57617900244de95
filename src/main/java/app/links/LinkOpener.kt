/*
 * Lets code in app.links name links.LinkOpener directly.
 */
package app.links

typealias LinkOpener = links.LinkOpener
