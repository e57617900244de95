/*
 * Includes feedModule in the Koin module this is applied to, so loading that module also registers
 * feedModule's definitions.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_feed.feedModule
import org.koin.core.module.Module

internal object ScopedModuleInit : Function1<Module, Unit> {
    public override fun invoke(`$this$module`: Module): Unit {
        val module = `$this$module`
        val modulesToRegister = arrayOf(
            feedModule,
        )
        module.includes(*modulesToRegister)
        return Unit
    }
}
