/*
 * Singleton function object that only logs each orientation change, null values included, at debug
 * level.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import timber.log.Timber

internal object OrientationChangeLogger : (Int?) -> Unit {
    override fun invoke(orientation: Int?) {
        Timber.d("Orientation changed: $orientation")
    }
}
