/*
 * Menu action that, when invoked, lets the fragment open reporting for the current post.
 */
package com.evritro.app.talbelor.ui

class OpenMenuReportAction(private val receiver: SinglePostFrag): () -> Unit {
    override fun invoke() {
        receiver.onReport()
    }
}
