/*
 * Wires the app's Room database. It builds the SQLite open helper around AppDatabaseOpenDelegate,
 * tracks changes on the chat_messages, message_remote_keys and frame_to_upload tables, and exposes
 * the two DAOs. Each DAO is created on first access and then reused for the life of this database
 * object. Neither DAO declares type converters, and no auto-migrations are supplied.
 */
package com.evritro.app.common.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.data.MessageDaoHolder
import java.util.Collections
import schema.AppDatabaseOpenDelegate
import upload.FrameDao

@Suppress("ktlint")
internal class AppDatabase_Impl : AppDatabase() {
  private val messageDaoHolder: Lazy<MessageDaoHolder> = lazy {
    MessageDaoHolder(this)
  }

  private val frameDao: Lazy<FrameDao> = lazy {
    FrameDao(this)
  }

  protected override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, AppDatabaseOpenDelegate(this), "7b455904ba252479e05aca90a1866e3f",
        "1441de8d62577095b389f0825df4a72c")
    val _helperConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback,
        false, false)
    return configuration.sqliteOpenHelperFactory.create(_helperConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are registered, so only the three named tables are observed for
    // invalidation.
    val _shadowTablesMap: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages", "message_remote_keys", "frame_to_upload")
  }

  public override fun clearAllTables() {
    // The deletes, checkpoint and VACUUM below are blocking disk work, so this call is refused on
    // the main thread.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // All three deletes share one transaction, so if one statement throws, no table is emptied.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `chat_messages`")
      _db.execSQL("DELETE FROM `message_remote_keys`")
      _db.execSQL("DELETE FROM `frame_to_upload`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs even when a delete failed. A full WAL checkpoint writes pending changes back to
      // the main database file. VACUUM then reclaims free space, but SQLite cannot vacuum inside a
      // transaction, hence the inTransaction check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The empty lists state that neither DAO needs a type converter.
    _typeConvertersMap.put(MessageDaoHolder::class.java, Collections.emptyList())
    _typeConvertersMap.put(FrameDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getMessageDaoHolder(): MessageDaoHolder = messageDaoHolder.value

  public override fun getFrameDao(): FrameDao = frameDao.value
}
