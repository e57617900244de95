/*
 * Lists five emotion values, with NONE first. getEntries returns one entries list, built once from
 * values() when the class loads.
 */
package com.evritro.app.common.models.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum Emotion {
    NONE,
    LIKE,
    INSPIRATIONAL,
    ORIGINAL,
    ARTISTIC;


    private static final EnumEntries<Emotion> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Emotion> getEntries() {
        return $ENTRIES;
    }
}
