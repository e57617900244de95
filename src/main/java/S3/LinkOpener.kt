/*
 * Lets code in package S3 name links.LinkOpener directly.
 */
package S3

typealias LinkOpener = links.LinkOpener
