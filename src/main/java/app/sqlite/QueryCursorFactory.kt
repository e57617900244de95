package app.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

/** Adapts a SqlQueryConsumer or a CursorFactoryFunction to a SQLiteDatabase.CursorFactory.
 *  kind 0: let the consumer bind its arguments to the passed query through a SQLiteProgramWrapper,
 *          and return SQLiteCursor(driver, table, query).
 *  any other kind: delegate the four arguments to the target function and return its result. */
class QueryCursorFactory(private val target: Any, private val kind: Int) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        table: String?,
        query: SQLiteQuery?
    ): Cursor {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as SqlQueryConsumer
                // Kind 0 needs a non-null query; null throws here. Arguments are bound before the
                // cursor wraps the query.
                consumer.accept(SQLiteProgramWrapper(query!!))
                SQLiteCursor(driver, table, query)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val fn = target as CursorFactoryFunction
                fn.invoke(database, driver, table, query)
            }
        }
    }
}
