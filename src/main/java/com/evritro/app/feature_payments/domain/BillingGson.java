package com.evritro.app.feature_payments.domain;

import core.Lazy;

public abstract class BillingGson {
    /**
     * Held in a Lazy, so the instance is built on first access.
     */
    public static final Lazy gson$delegate = kotlin.a_2.a(BillingApiExceptionsKt$gson$2.INSTANCE);
}
