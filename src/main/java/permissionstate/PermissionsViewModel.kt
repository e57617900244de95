/*
 * PermissionsViewModel is another name for ads.AdsControlViewModel, not a separate class.
 */
package permissionstate

typealias PermissionsViewModel = ads.AdsControlViewModel
