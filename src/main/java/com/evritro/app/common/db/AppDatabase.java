/*
 * Declares a Room database over Message, MessageRemoteKey and FrameToUpload at schema version 1,
 * without exporting the schema; Room generates the two DAO getters.
 */
package com.evritro.app.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.chat.Message;
import app.upload.FrameToUpload;
import chat.MessageRemoteKey;
import com.evritro.app.feature_chat.data.local.MessageDao;

import upload.FrameDao;

@Database(entities = {Message.class, MessageRemoteKey.class, FrameToUpload.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FrameDao getFrameDao();

    public abstract MessageDao getMessageDaoHolder();
}
