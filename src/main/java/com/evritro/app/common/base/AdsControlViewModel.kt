/*
 * Lets code in this package name ads.AdsControlViewModel without importing it.
 */
package com.evritro.app.common.base

typealias AdsControlViewModel = ads.AdsControlViewModel
