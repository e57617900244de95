/*
 * Builds one ScopeRegistry at class load through AppUtils.buildModule from
 * RepoModuleKt$repoModule$1.
 */
package com.evritro.app.common.di;

import app.scope.ScopeRegistry;

import app.util3.AppUtils;

public abstract class RepoModuleKt {
    public static final ScopeRegistry module = AppUtils.buildModule(RepoModuleKt$repoModule$1.INSTANCE);
}
