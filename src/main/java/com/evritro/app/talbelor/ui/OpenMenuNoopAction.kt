/*
 * Menu action that, when invoked, calls save on the single-post view model.
 */
package com.evritro.app.talbelor.ui

class OpenMenuNoopAction(private val receiver: SinglePostViewModel): () -> Unit {
    override fun invoke() {
        receiver.save()
    }
}
