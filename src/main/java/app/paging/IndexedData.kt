package app.paging

/**
 * An item paired with its index; equality compares both values.
 */
data class IndexedData<T : Identifiable>(val data: T, val index: Int)
