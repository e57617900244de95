/*
 * Makes receivers.CallbackReceiver, the download-complete listener, reachable under this package's
 * name.
 */
package receiver

typealias DownloadCompleteReceiver = receivers.CallbackReceiver
