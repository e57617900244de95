/*
 * Exposes one lazily built shared value, created on first access and then reused.
 */
package com.evritro.app.feature_payments.domain;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BillingGson {
    public static final Lazy gson$delegate = LazyKt.lazy(BillingApiExceptionsKt$gson$2.INSTANCE);
}
