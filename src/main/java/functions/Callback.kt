package functions

/** An action with no argument and no result: a tap, an IME action, a menu choice. */
typealias Callback = () -> Unit
