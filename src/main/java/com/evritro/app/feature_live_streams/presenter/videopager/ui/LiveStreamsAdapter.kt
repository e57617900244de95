/*
 * Shows live stream items in a RecyclerView and moves a single shared player view between item
 * containers as the visible position changes. The adapter remembers the RecyclerView it is
 * attached to, so the suspending helpers can wait through layout passes until a holder exists for
 * a position. Full binds fill every view and wire click and input handlers. Payload binds refresh
 * only the views named by the payload ids.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.ui

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.ui.PlayerView
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.toPromotersText
import com.evritro.app.common.utils.extensions.loadIconRes
import app.ui.binding.ChatScreenBinding
import ui.interaction.ImeActionListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import app.livestream.ui.LiveStreamItemUiModel
import app.livestream.ui.LiveStreamViewHolder
import app.livestream.ui.StreamActionClickListener
import app.livestream.ui.StreamItemClickListener
import app.livestream.ui.StreamItemDiffCallback
import app.livestream.ui.PromotersAdapter
import streamchat.StreamChatAdapter
import timber.log.Timber
import views.findParentById
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LiveStreamsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(StreamItemDiffCallback.streamItemCallback) {

    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; awaitViewHolder
     * stops waiting once this is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Suspends until the holder for the position is laid out, then hides its loading indicator.
     */
    suspend fun showPlayerFor(position: Int) {
        val viewHolder = awaitViewHolder(position)
        viewHolder.stream.progressBar.visibility = View.GONE
    }

    /**
     * Moves the shared player view into the item at position. A View can have only one parent, so
     * it must leave its old container before addView.
     */
    suspend fun attachPlayerView(
        appPlayerView: AppPlayerViewHolder,
        position: Int
    ) {
        val viewHolder = awaitViewHolder(position)
        val stream = viewHolder.stream
        val playerView = appPlayerView.C as PlayerView

        // The player is already inside this item's container, so there is nothing to move.
        if (stream.playerContainer == playerView.parent) {
            return
        }

        // If findParentById yields a view for the item root id, that view is bound as the previous
        // item. The player is removed from it and its progress bar is shown again.
        findParentById(stream.root.id, playerView)?.let { oldPlayerView ->
            val streamBinding = ChatScreenBinding.bind(oldPlayerView)
            streamBinding.playerContainer.removeView(playerView)
            streamBinding.progressBar.visibility = View.VISIBLE
        }

        stream.playerContainer.addView(playerView)
    }

    /**
     * Fails with IllegalStateException on an empty list. It returns the holder once one is found,
     * and throws from requireNotNull if the wait ends without one, because the coroutine was
     * cancelled or the adapter was detached.
     */
    private suspend fun awaitViewHolder(position: Int): LiveStreamViewHolder {
        check(currentList.isNotEmpty()) {
            "Tried to get ViewHolder at position $position, but the list was empty"
        }

        var holder: LiveStreamViewHolder?
        // Waits for layout passes until the holder for the position exists
        while (true) {
            holder = recyclerView?.findViewHolderForAdapterPosition(position) as? LiveStreamViewHolder
            if (!coroutineContext.isActive || holder != null) break
            // A detached adapter has no view to wait on, so the loop ends with holder still null.
            val view: View = recyclerView ?: break
            suspendCoroutine<Unit> { continuation ->
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before resuming, so each wait resumes the
                        // continuation exactly once, on the next layout change.
                        v.removeOnLayoutChangeListener(this)
                        continuation.resume(Unit)
                    }
                })
            }
        }

        return requireNotNull(holder)
    }

    /**
     * Every item must be a LiveStreamItemUiModel; the type 2 returned here must match the branch
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            // Live stream items are the only view type
            is LiveStreamItemUiModel -> 2
            else -> throw IllegalArgumentException("Unhandled item type")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Full bind: sets every view from the item and creates fresh promoter and chat adapters and
     * click handlers, so nothing from a previously bound item stays on a recycled holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveStreamViewHolder -> {
                val item = getItem(position) as LiveStreamItemUiModel
                Timber.d("StreamTest bind called: ${item.stream.title}")
                val stream = item.stream
                holder.stream.footerText.text = stream.title
                val ownerText =
                    stream.promoters.toPromotersText(holder.stream.root.context)
                holder.stream.counterText.text = ownerText
                holder.stream.counterText.setOnClickListener(
                    StreamItemClickListener(item, holder)
                )
                holder.stream.subtitleText.text = item.viewersCount.toString()
                holder.stream.followTv.visibility = View.GONE
                // isFollowed is nullable; null is treated like false and shows the follow title.
                val followButtonTitle =
                    if (item.isFollowed == true) R.string.following else R.string.follow
                holder.stream.followTv.text =
                    holder.itemView.context.getString(followButtonTitle)

                val soundIcon =
                    if (item.soundEnabled) R.drawable.sound_on else R.drawable.sound_off
                // The sound toggle is hidden when live audio is enabled, and its icon reflects
                // soundEnabled.
                holder.stream.soundIv.visibility =
                    if (item.liveAudioEnabled) View.GONE else View.VISIBLE
                holder.stream.soundIv.loadIconRes(soundIcon, false)
                holder.stream.shutterButton.isEnabled = item.isCaptureEnabled

                // The shutter progress bar is shown exactly while capture is disabled.
                holder.stream.shutterButtonProgressBar.visibility =
                    if (item.isCaptureEnabled) View.GONE else View.VISIBLE

                holder.stream.chatLL.visibility = if (item.isChatVisible) View.VISIBLE else View.GONE

                // The send button and the message progress bar swap visibility while a message is
                // loading.
                holder.stream.sendTV.visibility =
                    if (item.isMessageLoading) View.GONE else View.VISIBLE

                holder.stream.messageProgressBar.visibility =
                    if (item.isMessageLoading) View.VISIBLE else View.GONE

                val chatIcon =
                    if (item.isChatVisible) R.drawable.positive_chat else R.drawable.negative_chat
                holder.stream.chatIv.setImageResource(chatIcon)

                // stackFromEnd anchors the promoter list to the bottom of the recycler.
                holder.stream.subtitleRecycler.layoutManager = LinearLayoutManager(
                    holder.stream.subtitleRecycler.context, RecyclerView.VERTICAL, false
                ).also { it.stackFromEnd = true }

                // Other promoters come first and the owner, if any, goes last. For example, two
                // others plus an owner give three rows with the owner at index 2.
                val adapterLiveStream = ArrayList<Any>().apply {
                    addAll(stream.promoters.otherPromoters.toList())
                    stream.promoters.owner?.let {
                        add(it)
                    }
                }
                val promotersAdapter = PromotersAdapter { promoter: EventPromoter ->
                    holder.onPromoterClick(promoter)
                }
                promotersAdapter.submitList(adapterLiveStream)
                holder.stream.subtitleRecycler.adapter = promotersAdapter
                // Removing the decoration before adding it keeps exactly one copy on a recycled
                // holder. Otherwise each rebind would add another and stack the spacing.
                holder.stream.subtitleRecycler.removeItemDecoration(holder.promotersItemDecoration)
                holder.stream.subtitleRecycler.addItemDecoration(holder.promotersItemDecoration)

                val listAdapter = StreamChatAdapter()
                listAdapter.submitList(item.chatMessages)
                holder.stream.roomList.adapter = listAdapter

                holder.stream.toolbar.setOnClickListener(
                    StreamActionClickListener(holder, 0)
                )

                holder.stream.soundIv.setOnClickListener(
                    StreamActionClickListener(holder, 1)
                )

                holder.stream.title.setOnClickListener(
                    StreamItemClickListener(holder, item, 1)
                )

                holder.stream.shutterButton.setOnClickListener(
                    StreamItemClickListener(holder, item, 2)
                )

                holder.stream.chatIv.setOnClickListener(
                    StreamActionClickListener(holder, 2)
                )

                holder.stream.sendTV.setOnClickListener(
                    { holder.sendMessage(item, holder.stream.messageInput) }
                )

                val messageInput = holder.stream.messageInput
                messageInput.setOnEditorActionListener(
                    ImeActionListener(EditorInfo.IME_ACTION_SEND, false, messageInput) {
                        holder.sendMessage(item, messageInput)
                    }
                )

                // The send button is enabled only while the input holds non-blank text.
                messageInput.doAfterTextChanged { text: Editable? ->
                    holder.stream.sendTV.isEnabled = !text.isNullOrBlank()
                }
            }

            else -> throw IllegalArgumentException("View Holder type not supported")
        }
    }

    /**
     * Partial bind: each payload must be a List of view ids, or the cast throws. The lists are
     * flattened and de-duplicated, so payloads [[button], [button, list]] refresh the viewer count
     * once and the chat list once. Ids not matched below are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = this.getItem(position)
        if (payloads.isNotEmpty() && holder is LiveStreamViewHolder && item is LiveStreamItemUiModel) {
            Timber.d("bind for stream ${item.stream.title} with payloads numOfPayloads ${payloads.size}")
            payloads.flatMap { it as List<*> }.distinct().forEach { payload ->
                when (payload) {
                    R.id.button -> {
                        holder.stream.subtitleText.text = item.viewersCount.toString()
                    }

                    R.id.sendIcon -> {
                        val soundResource =
                            if (item.soundEnabled) R.drawable.sound_on else R.drawable.sound_off
                        holder.stream.soundIv.visibility =
                            if (item.liveAudioEnabled) View.GONE else View.VISIBLE
                        holder.stream.soundIv.loadIconRes(
                            resId = soundResource,
                            useCrossFade = false
                        )
                    }

                    R.id.imageView -> {
                        holder.stream.shutterButton.isEnabled = item.isCaptureEnabled
                        holder.stream.shutterButtonProgressBar.visibility =
                            if (item.isCaptureEnabled) View.GONE else View.VISIBLE
                    }

                    R.id.imageView2 -> {
                        holder.stream.chatLL.visibility =
                            if (item.isChatVisible) View.VISIBLE else View.GONE
                    }

                    // Relies on the StreamChatAdapter installed by the full bind; the new messages
                    // are diffed into the existing adapter.
                    R.id.list -> {
                        (holder.stream.roomList.adapter as StreamChatAdapter).submitList(item.chatMessages)
                    }

                    R.id.participantsLabel -> {
                        holder.stream.messageProgressBar.visibility =
                            if (item.isMessageLoading) View.VISIBLE else View.GONE
                        holder.stream.sendTV.visibility =
                            if (item.isMessageLoading) View.GONE else View.VISIBLE
                    }

                    R.id.titleText -> {
                        // Mirrors the full bind: the follow label stays hidden while its text is
                        // still updated.
                        holder.stream.followTv.visibility = View.GONE
                        val followButtonTitle =
                            if (item.isFollowed == true) R.string.following else R.string.follow
                        val title = holder.itemView.context.getString(followButtonTitle)
                        holder.stream.followTv.text = title
                    }
                }
            }
        } else {
            // With no payloads, or an unexpected holder or item, the base class falls back to the
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * Inflates without attaching to the parent, which RecyclerView requires. The lambda lets the
     * holder look up its current item by adapter position when it handles clicks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                LiveStreamViewHolder(
                    ChatScreenBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.stream_item_layout, parent, false)
                    )
                ) { position ->
                    getItem(position) as LiveStreamItemUiModel
                }

            }

            else -> throw IllegalArgumentException("Item type not supported")
        }
    }
}
