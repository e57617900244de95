package com.evritro.app.feature_profile.data;

import core.Lazy;

/**
 * Held in a Lazy, so the instance is built on first access.
 */
public abstract class ProfileApiExceptions {
    public static final Lazy gson$delegate = kotlin.a_2.a(ProfileApiExceptionsKt$gson$2.INSTANCE);
}
