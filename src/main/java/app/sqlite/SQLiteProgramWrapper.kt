/*
 * Forwards each SqlProgramBinder call unchanged to the wrapped SQLiteProgram, so code written
 * against the interface binds arguments to a real query.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram

/**
 * Thin delegating wrapper over SQLiteProgram presented as a SqlProgramBinder.
 */
open class SQLiteProgramWrapper(private val delegate: SQLiteProgram) : SqlProgramBinder {

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    /**
     * The interface takes the value first; it is reordered here to SQLiteProgram's index-first
     * signature.
     */
    override fun bindBlob(value: ByteArray?, index: Int) {
        delegate.bindBlob(index, value)
    }

    override fun close() {
        delegate.close()
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }
}
