/*
 * Shows an event's participants as a lead photographer card above a two-column grid of models, and
 * turns every click into a ParticipantAction handed to a single listener. The host sets that
 * listener with setCallbackListener and pushes data with setState. The card, the adapter and
 * ParticipantActionListener all report through notifyCallback, which reads the callback from a
 * shared holder at the moment of each click. Whether remove buttons appear is read once, from the
 * removable XML attribute, when the view is built.
 */
package com.evritro.app.feature_stream_events.presenter.paticipants

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import databinding.ViewEventParticipantsBinding
import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState
import participants.LeadPhotographerClick
import app.stream.participants.OnModelClick
import app.stream.participants.ParticipantAction
import app.stream.participants.ParticipantActionListener
import app.stream.participants.ParticipantSpacingDecoration
import app.stream.participants.ParticipantsAdapter
import app.stream.participants.RemoveModel

class EventParticipantsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    /**
     * Inflated without attaching, so the first init block can add its root as this layout's child.
     */
    private val binding: ViewEventParticipantsBinding =
        ViewEventParticipantsBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Holds the current listener; actions raised before setCallbackListener is called are dropped.
     */
    private val callbackHolder = ParticipantCallbackHolder()
    /**
     * Taken from the layout attribute and false when the attribute is absent; it controls the
     * remove button on the card and, through the adapter, in the grid.
     */
    private val removable: Boolean

    init {
        addView(binding.root)
        // Reads the flag with no default style, and the typed array is recycled right after
        // reading.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.EventParticipantsView, 0, 0)
        removable = attributes.getBoolean(R.styleable.EventParticipantsView_removable, false)
        attributes.recycle()
    }

    /**
     * Does nothing while no listener is set.
     */
    fun notifyCallback(action: ParticipantAction) {
        callbackHolder.callback?.invoke(action)
    }

    /**
     * Replaces any earlier listener, so only the latest one receives actions.
     */
    fun setCallbackListener(listener: (ParticipantAction) -> Unit) {
        callbackHolder.callback = listener
    }

    private fun getGridDecorator(): ParticipantSpacingDecoration {
        return ParticipantSpacingDecoration(this)
    }

    /**
     * Kotlin runs property initializers and init blocks from top to bottom, so this line must stay
     * below the init that assigns removable and above the one that attaches the adapter. Each
     * adapter callback wraps its event in a ParticipantAction and sends it through notifyCallback.
     */
    private val participantsAdapter = ParticipantsAdapter(removable, { notifyCallback(AddModel) }, { notifyCallback(RemoveModel(it)) }, { notifyCallback(OnModelClick(it)) })

    init {
        binding.photosRecyclerView.apply {
            // Two columns, spaced by the decoration built from this view.
            layoutManager = GridLayoutManager(context, 2)
            adapter = participantsAdapter
            addItemDecoration(getGridDecorator())
        }
    }

    /**
     * A null state changes nothing, not even the grid. When the lead option is off, the card is
     * hidden. Otherwise the card shows either the chosen lead or an empty slot for picking one.
     * The model list is submitted in every non-null case.
     */
    fun setState(state: EventParticipantsState?) {
        if (state == null) return
        if (!state.leadPhotographerOptionAvailable) {
            binding.photographerHolderCl.setVisibleIf(false, true)
        } else {
            state.leadPhotographer?.also { leadPhotographer ->
                binding.photographerHolderCl.setVisibleIf(true, true)

                binding.leadPhotoFigure.also { figure ->
                    val user = leadPhotographer.user
                    figure.headerView.text = user.name
                    figure.footerView.text = ContextCompat.getString(context, R.string.view_event_participants_head_message)
                    applyBorderState(binding, leadPhotographer)
                    figure.innerBinding.profilePhotoIv.also { image ->
                        image.background = null
                        image.loadImage(user.avatar)
                        // The photo click and the remove click each get a listener built from this
                        // view, the lead's state and a different code.
                        image.setOnClickListener(ParticipantActionListener(this, leadPhotographer, 1))
                    }
                    figure.removeTv.also { close ->
                        if (removable) close.apply {
                            visibility = View.VISIBLE
                            setOnClickListener(ParticipantActionListener(this@EventParticipantsView, leadPhotographer, 0))
                        } else close.visibility = View.GONE
                    }
                    // The add icon belongs only to the empty slot; INVISIBLE keeps its space in
                    // the layout.
                    figure.innerBinding.messageView1.visibility = View.INVISIBLE
                }
            } ?: run {
                // no lead is selected
                binding.photographerHolderCl.setVisibleIf(true, true)
                // Resets every field the filled card sets (text, borders, remove button, image and
                // click handler), so nothing from a previous lead remains.
                binding.leadPhotoFigure.also { figure ->
                    figure.headerView.text = ContextCompat.getString(context, R.string.participants_adapter_lead_empty)
                    figure.footerView.text = ContextCompat.getString(context, R.string.view_event_participants_head_message)
                    applyBorderState(binding, null)
                    figure.removeTv.visibility = GONE
                    figure.innerBinding.apply {
                        profilePhotoIv.setImageDrawable(null)
                        profilePhotoIv.setBackgroundColor(ContextCompat.getColor(profilePhotoIv.context, R.color.lead_photo_placeholder_bg))
                        // In the empty slot, a photo click asks the host to pick a lead instead of
                        // acting on a participant.
                        profilePhotoIv.setOnClickListener { notifyCallback(LeadPhotographerClick) }
                        messageView1.visibility = VISIBLE
                        messageView1.loadIconRes(R.drawable.ic_add_circle_svg, false)
                    }
                }
            }
        }
        participantsAdapter.submitList(state.models)
    }

    /** Anything the view reports to its listener; every ParticipantAction is one. */
    interface Callback

    companion object {
        @JvmStatic
        fun applyBorderState(binding: ViewEventParticipantsBinding, role: EventParticipantState?) {
            binding.leadPhotoFigure.apply {
                if (role == null) {
                    redBorder.setVisibleIf(false, false)
                    blackBorder.setVisibleIf(false, false)
                } else if (role.isInviteAccepted) {
                    redBorder.setVisibleIf(false, false)
                    blackBorder.setVisibleIf(true, false)
                } else {
                    redBorder.setVisibleIf(true, false)
                    blackBorder.setVisibleIf(false, false)
                }
            }
        }
    }
}
