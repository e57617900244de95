package com.evritro.app.feature_coauthors.presenter.session

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coauthors.nav.PostActionListener
import coil.load
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.models.domain.toPromotersText
import com.evritro.app.databinding.ItemCoauthorPhotoBinding

/**
 * The co-authored posts of one stream. Each item shows the photo, its photographer (opens the
 * profile), the stream's promoters (opens the promoters list) and the actions Add to profile,
 * Accept and Remove, each given the post's id.
 */
class CoAuthorsPhotosAdapter(
    private val onProfileClick: (String) -> Unit,
    private val onPromotersClick: (Post) -> Unit,
    private val onAddToProfile: (String) -> Unit,
    private val onAccept: (String) -> Unit,
    private val onRemove: (String) -> Unit,
) : PagingDataAdapter<Post, CoAuthorsPhotosAdapter.PostHolder>(PostDiff) {

    /** Opens the profile of the post's photographer. */
    fun onProfileClick(post: Post) = onProfileClick.invoke(post.photographer.id)

    /** Opens the profile of the user with this id. */
    fun onPhotoClick(profileId: String) = onProfileClick.invoke(profileId)

    fun onAddToProfileClick(postId: String) = onAddToProfile.invoke(postId)

    // A rejected co-authorship is removed, the same as Remove.
    fun onRejectClick(postId: String) = onRemove.invoke(postId)

    fun onAcceptClick(postId: String) = onAccept.invoke(postId)

    fun onRemoveClick(postId: String) = onRemove.invoke(postId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder =
        PostHolder(ItemCoauthorPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * A placeholder (null item) shows an empty card with no click actions.
     */
    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        val post = getItem(position)
        with(holder) {
            photographerTv.text = post?.photographer?.name ?: ""
            promotersTv.text = post?.promoters?.toPromotersText(itemView.context) ?: ""
            photoIv.load(post?.previewPhotoUrl)
            // Accept and Add to profile are offered only while the co-authorship is not yet confirmed.
            val pending = if (post != null && !post.isCoAuthorshipConfirmed) View.VISIBLE else View.GONE
            acceptBtn.visibility = pending
            addBtn.visibility = pending
            if (post == null) {
                listOf(photographerTv, promotersTv, addBtn, acceptBtn, removeBtn)
                    .forEach { it.setOnClickListener(null) }
                return
            }
            photographerTv.setOnClickListener(PostActionListener(this@CoAuthorsPhotosAdapter, post, 0))
            promotersTv.setOnClickListener { onPromotersClick(post) }
            addBtn.setOnClickListener { onAddToProfileClick(post.id) }
            acceptBtn.setOnClickListener(PostActionListener(this@CoAuthorsPhotosAdapter, post, 4))
            removeBtn.setOnClickListener(PostActionListener(this@CoAuthorsPhotosAdapter, post, 5))
        }
    }

    class PostHolder(binding: ItemCoauthorPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        val photographerTv = binding.photographerTv
        val photoIv = binding.photoIv
        val promotersTv = binding.promotersTv
        val addBtn = binding.addBtn
        val acceptBtn = binding.acceptBtn
        val removeBtn = binding.removeBtn
    }

    private object PostDiff : DiffUtil.ItemCallback<Post>() {
        override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem == newItem
    }
}
