/*
 * Menu action that, when invoked, hands copying the post link to the fragment.
 */
package com.evritro.app.talbelor.ui

class OpenMenuCopyLinkAction(private val receiver: SinglePostFrag): () -> Unit {
    override fun invoke() {
        receiver.onCopyLink()
    }
}
