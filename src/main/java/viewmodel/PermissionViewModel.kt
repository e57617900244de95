/*
 * Exposes AdsControlViewModel under the name PermissionViewModel in this package.
 */
package viewmodel

typealias PermissionViewModel = ads.AdsControlViewModel
