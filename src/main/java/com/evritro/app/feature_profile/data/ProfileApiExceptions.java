/*
 * Exposes one lazily built shared value, created on first access and reused on later reads.
 */
package com.evritro.app.feature_profile.data;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProfileApiExceptions {
    public static final Lazy gson$delegate = LazyKt.lazy(ProfileApiExceptionsKt$gson$2.INSTANCE);
}
