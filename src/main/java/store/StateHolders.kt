package store

import kotlinx.coroutines.flow.MutableStateFlow

/** The screen state holder (statestore.AlarmIdProvider) under the names its callers import. */
typealias AlarmIdProvider<S> = statestore.AlarmIdProvider<S>

typealias AudioStreamUseCase<S> = statestore.AlarmIdProvider<S>

/** Replaces the state with what the mutator makes of it. */
fun <S> statestore.AlarmIdProvider<S>.updateState(mutator: (S) -> S) = mutate { mutator(it) }

fun <S> statestore.AlarmIdProvider<S>.update(mutator: (S) -> S) = mutate { mutator(it) }

val <S> statestore.AlarmIdProvider<S>.mutableState: MutableStateFlow<S> get() = stateFlow
