/*
 * Builds one ScopeRegistry at class load through AppUtils.buildModule from
 * ApiModuleKt$apiModule$1.
 */
package com.evritro.app.common.di;

import app.scope.ScopeRegistry;

import app.util3.AppUtils;

public abstract class ApiModuleKt {
    public static final ScopeRegistry module = AppUtils.buildModule(ApiModuleKt$apiModule$1.INSTANCE);
}
