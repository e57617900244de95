package callbacks

/** A click action without arguments. */
typealias Callback = () -> Unit
