/*
 * Keeps the tag list for the tag search screen, refilled through TagSearchUseCase on each
 * submitted query.
 */
package com.evritro.app.feature_search.presenter.tag_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.feature_search.domain.usecase.TagSearchUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The tags matching the last query typed; a newer query cancels the one still running. */
class TagSearchVm(
    private val tagSearchUseCase: TagSearchUseCase,
) : ViewModel() {

    private val results = MutableStateFlow<List<String>>(emptyList())

    val searchResults: StateFlow<List<String>> = results.asStateFlow()

    private var searchJob: Job? = null

    fun submitQuery(query: String) {
        // Cancelling the running search keeps a slower, older query from replacing the newer
        // query's tags.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Any failure empties the list rather than leaving tags from an earlier query.
            tagSearchUseCase(query)
                .onSuccess { results.value = it }
                .onFailure { results.value = emptyList() }
        }
    }
}
