/*
 * Maps each page of message rows into Message objects, each with a nested sender User.
 * LimitOffsetPagingSource runs the query with a limit and offset and hands each page's Cursor to
 * convertRows, which uses the dao only to reach its converter.
 */
package app.chat.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;

import app.chat.Message;

import com.evritro.app.common.models.domain.User;

import java.util.ArrayList;
import java.util.Date;

import jobs.CancelJob;

import socket.JsonListConverter;

public final class MessagePagingSource extends LimitOffsetPagingSource {
        public final MessageDao_Impl dao;
        /**
         * The listed tables are the ones whose changes invalidate this paging source.
         */
        public MessagePagingSource(MessageDao_Impl dao, RoomSQLiteQuery query, RoomDatabase db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

        @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indices are looked up by name once per page, so the query must return all thirteen
        // columns, including the sender_ columns of the embedded sender.
        int newidx = CancelJob.columnIndexOrThrow(cursor, "id");
        int newidx2 = CancelJob.columnIndexOrThrow(cursor, "chatRoomId");
        int newidx3 = CancelJob.columnIndexOrThrow(cursor, "createAt");
        int newidx4 = CancelJob.columnIndexOrThrow(cursor, "messageBody");
        int newidx5 = CancelJob.columnIndexOrThrow(cursor, "messageSeenBy");
        int newidx6 = CancelJob.columnIndexOrThrow(cursor, "databaseId");
        int newidx7 = CancelJob.columnIndexOrThrow(cursor, "sender_id");
        int newidx8 = CancelJob.columnIndexOrThrow(cursor, "sender_name");
        int newidx9 = CancelJob.columnIndexOrThrow(cursor, "sender_userName");
        int newidx10 = CancelJob.columnIndexOrThrow(cursor, "sender_avatar");
        int newidx11 = CancelJob.columnIndexOrThrow(cursor, "sender_isLive");
        int newidx12 = CancelJob.columnIndexOrThrow(cursor, "sender_isAmbassador");
        int newidx13 = CancelJob.columnIndexOrThrow(cursor, "sender_databaseId");
                                ArrayList list = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
                                    String id = cursor.getString(newidx);
            String chatRoomId = cursor.getString(newidx2);
                                    // createAt holds epoch milliseconds; 1500 becomes a Date 1.5
                                    // seconds after the epoch.
                                    long l = cursor.getLong(newidx3);
            Date created = new Date(l);
                                    String messageBody = cursor.getString(newidx4);
                                    String seenByJson = cursor.getString(newidx5);
                                    MessageDao_Impl messageDao_Impl = this.dao;
            // getClass() only touches the converter, so a null converter throws
            // NullPointerException; the parsing itself is done by the static toList.
            messageDao_Impl.converter.getClass();
            ArrayList seenBy = JsonListConverter.toList(seenByJson);
                                    boolean isNull = cursor.isNull(newidx6);
            Integer databaseId = null;
            // This is the message's own databaseId; the variable named databaseId holds the
            // sender's.
            Integer messageDatabaseId = isNull ? null : Integer.valueOf(cursor.getInt(newidx6));
                                    String senderId = cursor.getString(newidx7);
                                    String senderName = cursor.getString(newidx8);
                                    String userName = cursor.getString(newidx9);
                                    String avatar = cursor.isNull(newidx10) ? null : cursor.getString(newidx10);
                                    Integer isLiveValue = cursor.isNull(newidx11) ? null : Integer.valueOf(cursor.getInt(newidx11));
            // Integer flags map NULL to null, 0 to false and any other value to true, so 2 gives
            // true.
            Boolean isLive = isLiveValue == null ? null : Boolean.valueOf(isLiveValue.intValue() != 0);
                                    Integer isAmbassadorValue = cursor.isNull(newidx12) ? null : Integer.valueOf(cursor.getInt(newidx12));
            Boolean isAmbassador = isAmbassadorValue == null ? null : Boolean.valueOf(isAmbassadorValue.intValue() != 0);
                                    // databaseId is reset to null on each row, so a NULL
                                    // sender_databaseId never inherits the previous row's value.
                                    if (!cursor.isNull(newidx13)) {
                databaseId = Integer.valueOf(cursor.getInt(newidx13));
            }
            User user = new User(senderId, senderName, userName, avatar, isLive, isAmbassador, databaseId);
                                    // Message takes the sender third and the created Date fourth,
                                    // which is not the column order.
                                    list.add(new Message(id, chatRoomId, user, created, messageBody, seenBy, messageDatabaseId));
        }
        return list;
    }
}
