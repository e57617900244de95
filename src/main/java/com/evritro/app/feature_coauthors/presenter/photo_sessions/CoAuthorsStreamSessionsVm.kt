/*
 * Keeps the session streams in a state flow that starts empty and is replaced whole by each
 * successful fetch.
 */
package com.evritro.app.feature_coauthors.presenter.photo_sessions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorshipStreams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CoAuthorsStreamSessionsVm(
    private val getCoAuthorshipStreams: GetCoAuthorshipStreams,
) : ViewModel() {

    private val _streams = MutableStateFlow<List<CoAuthorshipStreamItem>>(emptyList())
    val streams = _streams.asStateFlow()

    /**
     * Each call launches a separate coroutine without cancelling earlier ones, so the last fetch
     * to succeed sets the list.
     */
    fun reloadList() {
        viewModelScope.launch {
            // Failures keep the previously shown list
            getCoAuthorshipStreams().onSuccess { list -> _streams.value = list }
        }
    }

}
