/*
 * Maps the single post screen's comments navigation to a comments action.
 */
package com.evritro.app.talbelor.ui

import app.talbelor.actions.ToCommentsAction

object SinglePostFragDirections {
    fun toComments(postId: String, postPublisherId: String) = ToCommentsAction(postId, postPublisherId)
}
