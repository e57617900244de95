/*
 * Builds the static feedModule once, when the class loads, from the ModuleKt$feedModule$1.B
 * definition.
 */
package com.evritro.app.feature_feed;

public abstract class ModuleKt {
    public static final Nb.a_2 feedModule = u1.a_2.r(ModuleKt$feedModule$1.B);
}
