package com.evritro.app.common.models.data;

import androidx.annotation.Keep;

import kotlin.enums.a_2;

import entries.EnumEntryList;

@Keep
public enum Award {
    TOP_BY_DAY,
    TOP_10,
    TOP_100,
    MOST_ORIGINAL,
    MOST_INSPIRATIONAL,
    MOST_ARTISTIC,
    AMBASSADOR_CHOICE;


    /**
     * Built once from values(), so the entry order is the declaration order. Reordering the
     * constants changes it.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
