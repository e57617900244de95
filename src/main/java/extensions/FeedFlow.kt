package extensions

import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.common.models.domain.Post
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The posts of a paged feed, without their indexes. */
fun Flow<PagingData<IndexedData<Post>>>.asFeedFlow(): Flow<PagingData<Post>> =
    map { pagingData -> pagingData.map { it.data } }
