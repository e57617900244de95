package utils

import androidx.paging.PagingData
import androidx.paging.map
import app.paging.Identifiable
import com.evritro.app.common.paging.PagingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Drops the indexes of a paged flow, leaving the items an adapter shows. */
fun <T : Identifiable> PagingFlow<T>.toFlow(): Flow<PagingData<T>> =
    map { page -> page.map { it.data } }
