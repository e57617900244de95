package com.evritro.app.common.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow while the view is started; the collection restarts with the view.
 */
fun <T> Fragment.collectFlow(flow: Flow<T>, handler: suspend (T) -> Unit): Job =
    launchImmediate(Lifecycle.State.STARTED) { flow.collect { handler(it) } }

/**
 * Renders a state flow while the view is started; equal consecutive states are skipped and a new
 * state cancels the rendering of the previous one.
 */
fun <T : Any> Fragment.collectState(flow: Flow<T>, handler: suspend (T) -> Unit): Job =
    launchImmediate(Lifecycle.State.STARTED) { flow.handleState(handler) }

fun <T : Any> Fragment.listenState(flow: Flow<T>, handler: suspend (T) -> Unit): Job =
    collectState(flow, handler)
