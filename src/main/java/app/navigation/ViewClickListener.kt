/*
 * One click listener serves several unrelated screens, dispatching by caseIndex. Each branch casts
 * the untyped owner, argument and extra to the types that branch expects. A listener built with
 * values that do not match its caseIndex fails with a ClassCastException on click. Most branches
 * update local UI state first and then hand the result to a callback or request.
 */
package app.navigation

import android.view.View
import android.widget.ImageButton
import app.feed.OnReaction
import app.feed.PostViewHolder
import app.links.LinkOpener
import app.livestream.events.SendMessageEvent
import app.livestream.ui.LiveStreamItemUiModel
import app.livestream.ui.OnStreamsClick
import app.photo.gallery.DownloadCallback
import app.photo.gallery.PhotoAdapter
import app.ui.adapters.CategoryChipAdapter
import app.ui.binding.ChatScreenBinding
import app.ui.binding.StreamCardBinding
import com.google.android.material.chip.Chip
import com.google.android.material.timepicker.MaterialTimePicker
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.extensions.LinkType
import com.evritro.app.feature_connections.presenter.ambassadors.AmbassadorViewHolder
import com.evritro.app.feature_connections.presenter.ambassadors.FollowClick
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import java.util.Calendar

class ViewClickListener(val owner: Any?, val argument: Any?, val extra: Any?, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // caseIndex picks the screen whose click handler runs; owner, argument and extra are the values it captured
        when (caseIndex) {
            0 -> {
                // The enabled flag is cleared before the context check, so a detached fragment
                // returns early with the flag already false and no link opened.
                val frag = owner as ProfileFrag; frag.blockViewModel.value.enabled.set(false); LinkOpener.openLink(frag.getContext() ?: return, argument as LinkType, extra as String?)
            } 1 -> {
                // The input text is read into the SendMessageEvent before the field is cleared.
                // Reversing these steps would send an empty message.
                val handler = owner as OnStreamsClick; val binding = extra as ChatScreenBinding; val input = binding.messageInput; val dto = (argument as LiveStreamItemUiModel).stream; handler.onStreamSend.invoke(SendMessageEvent(dto, input.text.toString())); input.setText("")
            } 2 -> {
                // The button is deactivated and made unclickable before the follow request, so
                // further taps do not reach this listener.
                val button = owner as ImageButton; val holder = argument as AmbassadorViewHolder; val id = extra as String; button.setActivated(false); button.setClickable(false); holder.request(FollowClick(id))
            } 3 -> {
                val holder = owner as PostViewHolder; val post = argument as Post; val reaction = extra as Post.Reaction
                // 8 is View.GONE, which hides the reactions panel once a choice is made.
                holder.binding.reactions.root.setVisibility(8)
                // Tapping the reaction already set toggles it off. If myReaction equals the tapped
                // reaction, NONE is sent; otherwise the tapped reaction is sent.
                holder.request(OnReaction(post, if (post.myReaction == reaction) Post.Reaction.NONE else reaction))
            } 4 -> {
                val chip = owner as Chip; val adapter = argument as CategoryChipAdapter; val category = extra as String
                // The old index is taken before selectedCategory is overwritten, so both the
                // previous and the new item are redrawn. The listener below runs whether or not
                // this block does.
                if (chip.e()) { val c = adapter.categories; val oldIndex = c.indexOf(adapter.selectedCategory); val newIndex = c.indexOf(category); adapter.selectedCategory = category; adapter.notifyItemChanged(oldIndex); adapter.notifyItemChanged(newIndex) }
                adapter.listener.invoke(category)
            } 5 -> {
                val picker = argument as MaterialTimePicker; val callback = extra as (Long) -> Unit; val calendar = owner as java.util.Calendar
                // 12 is Calendar.MINUTE. Only hour and minute change, while the date, seconds and
                // milliseconds of the captured calendar stay as they were. For example, picking
                // 14:30 sets those fields and passes the resulting epoch millis.
                calendar.set(Calendar.HOUR_OF_DAY, picker.hour); calendar.set(12, picker.minute); callback.invoke(calendar.timeInMillis)
            } 6 -> {
                val binding = owner as StreamCardBinding; val adapter = argument as PhotoAdapter; val photo = extra as PhotoWithStatus
                // 0 is View.VISIBLE. A visible download icon sends true and a visible completed
                // icon sends false. When neither is visible, nothing is sent.
                if (binding.downloadIv.visibility == 0) adapter.listener.invoke(DownloadCallback(true, photo))
                else if (binding.downloadCompleteIv.visibility == 0) adapter.listener.invoke(DownloadCallback(false, photo))
            } else -> {
                // Any caseIndex other than 0 to 6 lands here. It mirrors case 0 for MyProfileFrag,
                // clearing the settings view model's enabled flag before opening the link.
                val frag = owner as MyProfileFrag; frag.settingsViewModel.value.enabled.set(false); LinkOpener.openLink(frag.getContext() ?: return, argument as LinkType, extra as String?)
            }
        }
    }
}
