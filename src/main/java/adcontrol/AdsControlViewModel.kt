/*
 * Lets code in package adcontrol name ads.AdsControlViewModel directly.
 */
package adcontrol

typealias AdsControlViewModel = ads.AdsControlViewModel
