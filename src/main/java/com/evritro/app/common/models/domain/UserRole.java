package com.evritro.app.common.models.domain;

import androidx.annotation.Keep;

import entries.EnumEntryList;

@Keep
public enum UserRole {
    LEAD_PHOTOGRAPHER,
    MODEL;

    /**
     * Built once from values(), so LEAD_PHOTOGRAPHER always precedes MODEL.
     */
    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
