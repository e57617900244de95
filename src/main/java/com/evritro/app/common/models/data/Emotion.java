package com.evritro.app.common.models.data;

import androidx.annotation.Keep;

import kotlin.enums.a_2;

import entries.EnumEntryList;

@Keep
public enum Emotion {
    NONE,
    LIKE,
    INSPIRATIONAL,
    ORIGINAL,
    ARTISTIC;


    /**
     * Built once from values(), so the entry order follows the declaration order. NONE comes
     * first.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
