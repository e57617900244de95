package app.search.args

import androidx.lifecycle.ViewModel
import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase

/** The followers search that picks a stream event's participants: my connections, filtered as typed. */
class SearchViewModel(val searchUseCase: GetConnectionsUseCase) : ViewModel()
