/*
 * Lists seven award kinds, kept by @Keep against shrinking. getEntries returns one entries list,
 * built from values() when the class loads.
 */
package com.evritro.app.common.models.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum Award {
    TOP_BY_DAY,
    TOP_10,
    TOP_100,
    MOST_ORIGINAL,
    MOST_INSPIRATIONAL,
    MOST_ARTISTIC,
    AMBASSADOR_CHOICE;


    private static final EnumEntries<Award> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Award> getEntries() {
        return $ENTRIES;
    }
}
