package com.evritro.app.feature_coauthors.presenter.session

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coauthors.nav.PostActionListener
import coil.load
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.models.domain.toPromotersText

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
        PostHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

    /**
     * A placeholder (null item) shows an empty card with no click actions.
     */
    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        val post = getItem(position)
        with(holder) {
            photographerTv.text = post?.photographer?.name ?: ""
            promotersTv.text = post?.promoters?.toPromotersText(itemView.context) ?: ""
            photoIv.load(post?.previewPhotoUrl)
            // Accept is offered only while the co-authorship is not yet confirmed.
            acceptBtn.visibility =
                if (post != null && !post.isCoAuthorshipConfirmed) android.view.View.VISIBLE
                else android.view.View.GONE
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

    class PostHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val photographerTv = TextView(root.context)
        val photoIv = ImageView(root.context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val promotersTv = TextView(root.context)
        val addBtn = Button(root.context).apply { text = "Add to profile" }
        val acceptBtn = Button(root.context).apply { text = "Accept" }
        val removeBtn = Button(root.context).apply { text = "Remove" }

        init {
            listOf(photographerTv, photoIv, promotersTv, addBtn, acceptBtn, removeBtn)
                .forEach { root.addView(it) }
        }
    }

    private object PostDiff : DiffUtil.ItemCallback<Post>() {
        override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem == newItem
    }
}
