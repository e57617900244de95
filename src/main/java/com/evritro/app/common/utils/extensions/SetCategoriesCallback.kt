package com.evritro.app.common.utils.extensions

/**
 * Passes this category to [category].
 */
internal inline fun String.setCategoriesCallback(
    crossinline category: (category: String) -> Unit
) = category(this)
