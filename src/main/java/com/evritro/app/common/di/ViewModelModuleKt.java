/*
 * Builds one ScopeRegistry at class load through AppUtils.buildModule from
 * ViewModelModuleKt$viewModelModule$1 for later lookup.
 */
package com.evritro.app.common.di;

import app.scope.ScopeRegistry;

import app.util3.AppUtils;

public abstract class ViewModelModuleKt {
    public static final ScopeRegistry module = AppUtils.buildModule(ViewModelModuleKt$viewModelModule$1.INSTANCE);
}
