/*
 * Holds the default user list as a StateFlow of PagingData, starting empty and set once by the
 * RandomUsersList call made in init. A failed call leaves it empty. userSearchUseCase is public so
 * the fragment can run searches itself.
 */
package com.evritro.app.feature_search.presenter.user_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_search.domain.usecase.RandomUsersList
import com.evritro.app.feature_search.domain.usecase.UserSearchUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserSearchVm(
    val userSearchUseCase: UserSearchUseCase,
    private val eventSearchUseCase: RandomUsersList
) : ViewModel() {
    private val usersFlow = MutableStateFlow(PagingData.empty<User>())
    val pagingData = usersFlow.asStateFlow()

    init {
        viewModelScope.launch {
            eventSearchUseCase().onSuccess {
                // PagingData.from wraps the fetched list as static, already-loaded data, so no
                // further pages load.
                usersFlow.value = PagingData.from(it)
            }
        }
    }
}
