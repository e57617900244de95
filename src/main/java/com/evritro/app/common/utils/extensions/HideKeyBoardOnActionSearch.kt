package com.evritro.app.common.utils.extensions

/**
 * Default action used by hideKeyBoardOnActionSearch; it does nothing.
 */
internal inline val hideKeyBoardOnActionSearch: () -> Unit
    get() = { }
