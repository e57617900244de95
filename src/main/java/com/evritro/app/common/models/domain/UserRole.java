/*
 * Lists two user roles under @Keep. getEntries returns one entries list, built from values() when
 * the class loads.
 */
package com.evritro.app.common.models.domain;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserRole {
    LEAD_PHOTOGRAPHER,
    MODEL;

    private static final EnumEntries<UserRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserRole> getEntries() {
        return $ENTRIES;
    }
}
