package com.evritro.app.common.utils.extensions

/**
 * Passes this name to [name].
 */
internal inline fun String.setNameCallback(
    crossinline name: (name: String) -> Unit
) = name(this)
