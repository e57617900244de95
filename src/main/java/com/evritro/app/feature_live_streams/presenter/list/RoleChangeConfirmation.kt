package com.evritro.app.feature_live_streams.presenter.list

import app.navigation2.PostViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The viewer's answer to a speaker request: true, false, or null while none is pending. */
@Suppress("UNCHECKED_CAST")
val PostViewModel.roleChangeConfirmed: MutableStateFlow<Boolean?>
    get() = mutableState as MutableStateFlow<Boolean?>
