package com.evritro.app.common.cache

import androidx.paging.PagingSource
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.cache.CachePage as DataPage
import app.paging.Identifiable
import com.evritro.app.common.cache.CachedItem as IndexedData
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * Local in memory cache with paging scaffolding.
 * The Data is a paginated list of data.
 *
 * This class handles threadsafe operations over the cache
 * */
class LocalInMemoryCache {

    /** The paged data.
     *
     * Each [DataPage] contains a List of objects that may have a cardinality n=`1..N`.
     * N is defined by the pageSize parameter of [insert]
     */
    val dataPages: MutableMap<Int, DataPage> =
        Collections.synchronizedMap(LinkedHashMap())

    /**
     * Only the most recently created paging source is kept and invalidated on changes.
     */
    private var pagingSource: PagingSource<*, *>? = null

    /** Use this only in conjunction in the [pagingSource] */
    internal val lastInteractedItem = AtomicInteger(Unset)

    companion object {

        // Matches the -1 that indexOfFirst returns when nothing is found, which is what the checks
        // in updateItem and findPageContains rely on.
        const val Unset = -1
    }

    /**
     * Changes every item with this id in every page, in place, then invalidates the paging source.
     */
    fun updateItem(mutator: (IndexedData) -> IndexedData, itemId: String) {
        runLocked {
            dataPages.values.forEach { page ->
                val dataList = page.dataList ?: return@forEach
                //Find the item inside the page
                val index = dataList.indexOfFirst { it.id == itemId }
                if (index != Unset) {
                    dataList[index] = mutator(dataList[index])
                }
            }
            pagingSource?.invalidate()
        }
    }

    /**
     * Replaces only the first item with the entity's id, in a copied list placed in a new page.
     * The paging source is not invalidated here.
     */
    fun updateEntity(entity: Identifiable) {
        runLocked {
            val (pageKey, indexedData) = dataPages.entries
                .firstNotNullOfOrNull { (key, page) ->
                    val item = page.dataList?.find { it.id == entity.id }
                    when (item) {
                        null -> null
                        else -> key to item
                    }
                } ?: return@runLocked

            val oldPage = dataPages[pageKey]!!
            val dataList = checkNotNull(oldPage.dataList).toMutableList()
            val newPage = oldPage.copy(dataList = dataList)

            val itemIndex = dataList.indexOf(indexedData)
            dataList[itemIndex] = app.paging.IndexedData(entity, indexedData.index)
            dataPages[pageKey] = newPage
        }
    }

    /** Puts the post in place of the cached item with its id. */
    fun putPost(post: Post) = updatePost({ post }, post.id)

    /** Changes the cached post with this id, keeping its index. */
    fun updatePost(mutator: (Post) -> Post, postId: String) = updateItem({ item ->
        app.paging.IndexedData(mutator(item.data as Post), item.index)
    }, postId)

    /** Removes the first cached post the matcher accepts, and returns it. */
    fun removeItem(matcher: (Post) -> Boolean): IndexedData? = remove { item ->
        (item.data as? Post)?.let(matcher) == true
    }

    fun find(id: String) = runLocked {
        dataPages.values.find { page ->
            page.dataList?.find {
                it.id == id
            } != null
        }?.dataList?.find {
            it.id == id
        }
    }

    /**
     * Splits data into consecutive pages from pageIndex. For example, 25 items with pageSize 10 at
     * index 3 give pages 3, 4 and 5 holding 10, 10 and 5 items. pageSize must be positive or
     * chunked throws. Existing pages at those keys are overwritten.
     */
    fun insert(pageIndex: Int, pageSize: Int, data: List<IndexedData>, clearAll: Boolean) {
        runLockedAndInvalidate {
            if (clearAll) dataPages.clear()
            data.chunked(pageSize).forEachIndexed { offset, chunk ->
                dataPages[pageIndex + offset] = DataPage(dataList = chunk.toMutableList())
            }
        }
    }

    /** Removes the first item matching [predicate] from the cache and returns it. */
    fun remove(predicate: (IndexedData) -> Boolean): IndexedData? = runLockedAndInvalidate {
        // No match returns null. Removing an item shifts the later items of that page down by one.
        val (pageKey, _, index) = findPageContains(predicate) ?: return@runLockedAndInvalidate null
        dataPages[pageKey]?.dataList?.removeAt(index)
    }

    fun first(block: (IndexedData) -> Boolean) = runLocked { dataPages.values.firstNotNullOfOrNull { it.dataList?.find(block) } }

    fun setLastInteractedItem(index: Int) = runLocked { lastInteractedItem.set(index) }

    fun pagingSource(): PagingSource<Int, IndexedData> = runLocked {
        LocalInMemoryCachePagingSource(this).also {
            this@LocalInMemoryCache.pagingSource = it
        }
    }

    /**
     * dataPages is its synchronizedMap wrapper, so map calls and these blocks share one lock. The
     * lock is reentrant, so nested calls such as findPageContains do not deadlock.
     */
    fun <T> runLocked(block: () -> T): T = synchronized(dataPages) { block() }

    //region private

    /** Page key, page and position inside the page of the first item matching [predicate]. */
    private fun findPageContains(predicate: (IndexedData) -> Boolean): Triple<Int, DataPage, Int>? =
        runLocked {
            dataPages.entries.firstNotNullOfOrNull { (key, page) ->
                val index = page.dataList?.indexOfFirst(predicate) ?: Unset
                if (index == Unset) null else Triple(key, page, index)
            }
        }

    /** Runs [block] under the cache lock, then invalidates the current paging source. */
    private fun <T> runLockedAndInvalidate(block: () -> T): T = synchronized(dataPages) {
        // Invalidates while still holding the lock, after the block has finished changing the
        // pages.
        block().also { pagingSource?.invalidate() }
    }

    //endregion
}
