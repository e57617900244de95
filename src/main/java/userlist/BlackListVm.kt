package userlist

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.profile.state.BaseViewModel
import app.social.model.BlacklistItem
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_connections.domain.usecase.GetBlacklistUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_connections.presenter.blacklist.getBlackListStartLoading
import com.evritro.app.feature_connections.presenter.blacklist.getBlackListStopLoading
import com.evritro.app.feature_connections.presenter.blacklist.toggleBlockAndNotify
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import utils.toFlow

/** The name the Koin definitions give this view model. */
typealias ConnectionRequestViewModel = BlackListVm

/**
 * The blocked users, searched by name, and the block toggle of the blacklist screen.
 */
class BlackListVm(
    val getBlacklistUseCase: GetBlacklistUseCase,
    val toggleBlockUserUseCase: ToggleBlockUserUseCase
) : BaseViewModel<UserListState, UserListEvent>(UserListState(false)) {

    /**
     * The paged blacklist for this search; loading is shown until its first page arrives.
     */
    fun getBlackList(search: String): Flow<PagingData<BlacklistItem>> =
        getBlacklistUseCase.getBlacklist(search).toFlow()
            .onStart { getBlackListStartLoading(this@BlackListVm) }
            .onEach { getBlackListStopLoading(this@BlackListVm, search) }

    /** Blocks or unblocks the user; on success the screen reloads the list. */
    fun toggleBlock(user: User) {
        viewModelScope.launch { toggleBlockAndNotify(this@BlackListVm, user) }
    }
}
