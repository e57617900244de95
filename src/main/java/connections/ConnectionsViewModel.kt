package connections

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.map
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_connections.domain.model.ConnectionType
import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One list of connections: the page's arguments give whose list (profileId, null for the current
 * user) and which one (connectionType).
 */
class ConnectionsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getConnectionsUseCase: GetConnectionsUseCase,
) : ViewModel() {

    val profileId: String? = savedStateHandle["profileId"]

    val connectionType: ConnectionType = checkNotNull(savedStateHandle["connectionType"]) {
        "Required argument \"connectionType\" is missing"
    }

    /** The users of the list, filtered by [query] (blank for all), page by page. */
    fun connectionsUseCase(
        profileId: String?,
        connectionType: ConnectionType,
        query: String
    ): Flow<PagingData<User>> =
        getConnectionsUseCase.pagedConnections(profileId, connectionType, query)
            .map { page -> page.map { it.data } }
}
