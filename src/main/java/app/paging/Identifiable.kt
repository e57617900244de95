package app.paging

/**
 * An item that the paging caches find by its id.
 */
interface Identifiable {
    val id: String
}
