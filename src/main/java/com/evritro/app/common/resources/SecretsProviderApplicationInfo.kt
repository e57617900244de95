/*
 * Gives the provider a function that, on each call, fetches this app's ApplicationInfo with
 * meta-data.
 */
package com.evritro.app.common.resources

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

internal val SecretsProvider.applicationInfo: () -> ApplicationInfo
    get() = { context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA) }
