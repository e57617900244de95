/*
 * Makes the ads package's AdsControlViewModel reachable from this package too.
 */
package viewmodels

typealias AdsControlViewModel = ads.AdsControlViewModel
