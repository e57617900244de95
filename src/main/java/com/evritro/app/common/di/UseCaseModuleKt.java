/*
 * Builds one ScopeRegistry at class load through AppUtils.buildModule from
 * UseCaseModuleKt$useCaseModule$1.
 */
package com.evritro.app.common.di;

import app.scope.ScopeRegistry;

import app.util3.AppUtils;

public abstract class UseCaseModuleKt {
    public static final ScopeRegistry module = AppUtils.buildModule(UseCaseModuleKt$useCaseModule$1.INSTANCE);
}
