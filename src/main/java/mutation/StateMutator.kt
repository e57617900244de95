package mutation

/**
 * Turns a state into the next one, e.g. `mutateState { it.copy(loading = false) }`.
 */
fun interface StateMutator<S> {
    fun mutate(state: S): S
}
