/*
 * A callable for photo clicks that ignores its string argument and passes the stored post's id to
 * the adapter.
 */
package com.evritro.app.feature_coauthors.presenter.session

import com.evritro.app.common.models.domain.Post

private class PhotoClickLambda(
    private val adapter: CoAuthorsPhotosAdapter,
    private val post: Post,
) : (String) -> Unit {
    override fun invoke(it: String) {
        adapter.onPhotoClick(post.id)
    }
}
