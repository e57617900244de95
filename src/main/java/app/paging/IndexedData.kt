package app.paging

/**
 * An item paired with its index; equality compares both values.
 */
data class IndexedData<T : Identifiable>(val data: T, val index: Int) {
    /** The item's id, by which the caches find it. */
    val id: String get() = data.id
}
