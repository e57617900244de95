package com.evritro.app.common.db;

import androidx.room.RoomDatabase;

import app.chat.data.MessageDaoHolder;

import upload.FrameDao;

/**
 * Room generates the implementation. Callers get both DAOs only through these accessors.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract FrameDao getFrameDao();

    public abstract MessageDaoHolder getMessageDaoHolder();
}
