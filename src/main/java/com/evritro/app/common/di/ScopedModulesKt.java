/*
 * Builds one ScopeRegistry at class load through AppUtils.buildModule from
 * ScopedModulesKt$scopedModules$1.
 */
package com.evritro.app.common.di;

import app.scope.ScopeRegistry;

import app.util3.AppUtils;

public abstract class ScopedModulesKt {
    public static final ScopeRegistry module = AppUtils.buildModule(ScopedModulesKt$scopedModules$1.INSTANCE);
}
