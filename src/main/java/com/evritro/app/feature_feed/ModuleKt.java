package com.evritro.app.feature_feed;

public abstract class ModuleKt {
    /**
     * Built once at class load and shared by every reader of this field.
     */
    public static final org.koin.core.module.Module feedModule = org.koin.dsl.ModuleDSLKt.module(false, ModuleKt$feedModule$1.B);
}
