/*
 * Formats one byte as two lowercase hex digits, so a byte of -1 gives ff.
 */
package com.evritro.app.feature_broadcast.utils.rtmp.utils

internal object BytesToHexFormatter : (Byte) -> String {
        override fun invoke(p1: Byte) = "%02x".format(p1)
    }
