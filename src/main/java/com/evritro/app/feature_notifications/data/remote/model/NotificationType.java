/*
 * Enumerates notification kinds. @Keep stops code shrinkers from renaming or removing the enum, so
 * the constant names stay exactly as written.
 */
package com.evritro.app.feature_notifications.data.remote.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum NotificationType {
    SYSTEM,
    CO_AUTHORSHIP_CONFIRMATION_COUNT,
    CO_AUTHORSHIP_CONFIRMED,
    STREAM_INVITATION,
    STREAM_INVITE_ACCEPTED,
    STREAM_PRIVATE_CREATED,
    STREAM_STARTED,
    MESSAGE,
    AWARD,
    NEW_FOLLOWER,
    NEW_FEED_COMMENT,
    NEW_FEED_EMOTION,
    LIKE_ON_FEED_COMMENT,
    REPLY_ON_FEED_COMMENT;

    /**
     * Wraps values() once so that getEntries returns the same list on every call, instead of
     * copying the array each time.
     */
    private static final EnumEntries<NotificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NotificationType> getEntries() {
        return $ENTRIES;
    }
}
