/*
 * Makes ads.AdsControlViewModel reachable as AdsControlViewModel in this package.
 */
package permission

typealias AdsControlViewModel = ads.AdsControlViewModel
