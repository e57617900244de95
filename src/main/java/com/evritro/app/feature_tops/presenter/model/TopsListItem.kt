/*
 * Converts indexed domain posts into list items for the tops feed. Each item keeps its post's
 * paging index so later steps can find a post by position, and every item is stamped with the same
 * selection flag passed in.
 */
package com.evritro.app.feature_tops.presenter.model

import androidx.paging.PagingData
import androidx.paging.map
import com.evritro.app.common.models.domain.Post
import items.PostListItem
import app.paging.IndexedData

//// Functions

fun PagingData<IndexedData<Post>>.postToListItem(
    isSelected: Boolean
): PagingData<PostListItem> = this
    .map { indexedPost ->
        val post = indexedPost.data
        PostListItem(
            index = indexedPost.index,
            contentPhotoRes = post.previewPhotoUrl,
            idRemote = post.id,
            isNotSafeContent = post.notSafeContent,
            isSelected = isSelected
        )
    }
