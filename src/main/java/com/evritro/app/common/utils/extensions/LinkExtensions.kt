package com.evritro.app.common.utils.extensions

/** The deep link of the post with this id (see [buildPostLink]). */
fun String.buildPostLink(): String = buildPostLink(this)
