package eventsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_model_release.domain.GetModelReleaseStreamsUseCase
import kotlinx.coroutines.flow.Flow

/** Searches the events whose model releases the current user has, in the model's or the lead photographer's role. */
class ModelReleaseEventSearchViewModel(
    private val getModelReleaseStreamsUseCase: GetModelReleaseStreamsUseCase,
) : ViewModel() {

    fun searchEvents(query: String, role: UserRole): Flow<PagingData<StreamEvent>> =
        getModelReleaseStreamsUseCase(query, role).cachedIn(viewModelScope)
}
