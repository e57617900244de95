/*
 * Koin definition function whose invoke returns a new AdsControlViewModel on each call, reading
 * nothing from the scope or parameters.
 */
package com.evritro.app.common.di

import adscontrol.AdsControlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdsControlViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return AdsControlViewModel()
    }
}
