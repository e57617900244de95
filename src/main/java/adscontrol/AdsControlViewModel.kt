/*
 * Lets code in package adscontrol name ads.AdsControlViewModel directly.
 */
package adscontrol

typealias AdsControlViewModel = ads.AdsControlViewModel
