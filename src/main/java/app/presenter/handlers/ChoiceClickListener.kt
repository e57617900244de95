/*
 * Forwards a view click to one of many owners (adapters, fragments, a view holder, a chips view),
 * chosen by the integer kind, after casting target and arg to the pair that kind expects. Each
 * branch either calls a typed handler on the owner or invokes a function-typed property through an
 * unchecked cast. It passes the item itself or a value taken from it, such as an id. A mismatched
 * pair fails with ClassCastException when the click happens, not when the listener is built. Any
 * kind outside 0 to 28 is handled as a photo preview click carrying a Uri.
 */
package app.presenter.handlers

import actions.ActionAdapter
import android.net.Uri
import android.view.View
import androidx.navigation.NavController
import app.broadcast.flow.BroadcastState
import app.broadcast.flow.SuccessState
import app.chat.ui.ChatMessageAdapter
import app.chat2.ChatRoomAdapter
import app.coauthors.ui.EventListAdapter
import app.comment.ui.AvatarClick
import app.comment.ui.CommentAdapter
import app.comment.ui.ReplyClick
import app.diff.PhotoSessionAdapter
import app.events.EventPagingAdapter
import app.ui.holders.StreamEventAdapter
import app.livestream.ui.StreamListAdapter
import app.photo.preview.PhotoPreviewAdapter
import app.photos.PhotoCardAdapter
import app.social.model.AmbassadorItem
import app.social.model.BlacklistItem
import app.stream.ConnectionLiveStream
import app.tops.ui.RandomPhotoClick
import app.tops.ui.RatingPhotoClick
import app.ui.holders.StreamEventCardAdapter
import app.ui.holders.UserItemAdapter
import coauthorship.CoAuthorshipStream
import com.google.android.material.chip.ChipGroup
import com.evritro.app.common.models.domain.AmbassadorChoice
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastFrag
import com.evritro.app.feature_chat.domain.model.ChatRoom
import com.evritro.app.feature_comment.domain.model.CommentItem
import com.evritro.app.feature_connections.presenter.ambassadors.AmbassadorViewHolder
import com.evritro.app.feature_connections.presenter.ambassadors.RegularClick
import com.evritro.app.feature_location.domain.model.Country
import com.evritro.app.feature_location.domain.model.Location
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.evritro.app.feature_profile.domain.model.UserBio
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_stream_events.presenter.categories.CategoriesChipsView
import com.evritro.app.feature_tops.presenter.TopsAdapter
import countries.CountryAdapter
import directions.ToUserDirections
import documents.DocumentModel
import locations.LocationAdapter
import navigation.findNavController
import peers.Peer
import textitems.TextItemAdapter
import tops.items.RandomPhotoItem
import tops.items.RatingPhotoItem
import tops.items.TopPhotoItem
import userlist.CrossClick
import userlist.ProfileClick
import userlist.UserListAdapter
import users.ui.UserAdapter

// Shared click handler; kind selects which owner/item pair the click is forwarded to.
class ChoiceClickListener(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : View.OnClickListener {

    /**
     * Does no work of its own: the result is only the side effect of the forwarded call, and the
     * view argument is never read.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and 28 share the MultiTypeAdapter payload callback but hand it
                // different values: the choice id, the promoter's user id, or the whole live
                // stream.
                val adapter = target as MultiTypeAdapter
                val choice = arg as AmbassadorChoice
                (adapter.payload as (Any?) -> Unit).invoke(choice.id)
            }
            1 -> {
                val frag = target as ProfileFrag
                val bio = arg as UserBio
                // The fragment only supplies the NavController. The destination is built from the
                // bio's user id and user name.
                val navController: NavController = findNavController(frag)
                navController.navigate(ToUserDirections(bio.userId, bio.userName))
            }
            2 -> {
                val adapter = target as MultiTypeAdapter
                val promoter = arg as EventPromoter
                val userId = promoter.user.id
                (adapter.payload as (Any?) -> Unit).invoke(userId)
            }
            3 -> {
                // Unlike kind 2, kind 3 passes the whole promoter, not its user id, to the
                // listener cast to a one-argument function.
                val adapter = target as StreamListAdapter
                val promoter = arg as EventPromoter
                (adapter.listener as (Any?) -> Unit).invoke(promoter)
            }
            // In kinds 4, 8, 13 and 14 the roles are swapped: arg holds the adapter and target
            // holds the item.
            4 -> (arg as PhotoSessionAdapter).onPhotoClick(target as PhotoSession)
            5 -> (target as LocationAdapter).onLocationClick(arg as Location)
            6 -> (target as TextItemAdapter).onItemClick(arg as String)
            7 -> (target as CountryAdapter).onCountryClick(arg as Country)
            8 -> (arg as UserAdapter).listener(target as User)
            9 -> (target as ChatMessageAdapter).listener(arg as String)
            10 -> (target as ChatRoomAdapter).roomClickListener(arg as ChatRoom)
            11 -> {
                val chipsView = target as CategoriesChipsView
                val title = arg as String
                val chipGroup = chipsView.binding.categoriesChipCroup as ChipGroup
                // Chip states are refreshed from the group first, and only then does the selection
                // listener receive the tapped category title.
                chipsView.updateChipStates(chipGroup)
                (chipsView.selectionListenerHolder.listener as (Any?) -> Unit).invoke(title)
            }
            12 -> {
                val adapter = target as PhotoCardAdapter
                val stream = arg as CoAuthorshipStream
                val title = stream.title
                // The listener takes two values, the stream id and its title, rather than the
                // stream object.
                adapter.listener(stream.streamId, title)
            }
            13 -> {
                val adapter = arg as EventPagingAdapter
                // Target may be null here. A null item ends the click without calling the adapter,
                // and kind 14 does the same.
                val doc = target as DocumentModel?
                if (doc != null) {
                    adapter.onItemClick(doc)
                }
            }
            14 -> {
                val adapter = arg as EventListAdapter
                val event = target as StreamEvent?
                if (event != null) {
                    adapter.onItemClick(event)
                }
            }
            15 -> {
                val adapter = target as CommentAdapter
                val reply = arg as CommentItem.Reply
                val user = reply.user
                // A reply click is packed into ReplyClick from the reply author's id and user name
                // plus the reply's root comment id.
                adapter.listener(ReplyClick(user.id, reply.rootCommentId, user.userName))
            }
            16 -> (target as CommentAdapter).listener(AvatarClick(arg as String))
            17 -> (target as StreamEventAdapter).onItemClick((arg as StreamEvent).id)
            18 -> (target as StreamEventCardAdapter).itemClickHandler((arg as StreamEvent).id)
            19 -> {
                val frag = target as BroadcastFrag
                val state = arg as BroadcastState
                // Only a SuccessState is accepted: any other BroadcastState fails the cast, and
                // the stream id for the capture comes from its infoWithUrl.
                frag.captureImage((state as SuccessState).infoWithUrl.streamId)
            }
            20 -> {
                val viewHolder = target as AmbassadorViewHolder
                val ambassador = arg as AmbassadorItem
                // Here the owner is a view holder, not an adapter, and the click is wrapped as
                // RegularClick with the ambassador's user id.
                viewHolder.onClick(RegularClick(ambassador.user.id))
            }
            21 -> (target as ActionAdapter).listener(arg as Peer)
            // Kinds 22 and 23 use the same UserListAdapter listener but wrap the user differently:
            // CrossClick from a blacklist entry's user, ProfileClick from a plain User.
            22 -> (target as UserListAdapter).listener(CrossClick((arg as BlacklistItem).user))
            23 -> (target as UserListAdapter).listener(ProfileClick(arg as User))
            24 -> (target as UserItemAdapter).listener(arg as User)
            25 -> {
                val adapter = target as StreamListAdapter
                val item = arg as TopPhotoItem
                // Kind 25 casts the listener to a two-argument function and passes the item's
                // position before its photo id. Kind 27 sends the same two values wrapped in
                // RandomPhotoClick.
                val position = item.position
                (adapter.listener as (Any?, Any?) -> Unit).invoke(position, item.photoId)
            }
            26 -> (target as TopsAdapter).listener(RatingPhotoClick((arg as RatingPhotoItem).photoId))
            27 -> {
                val adapter = target as TopsAdapter
                val item = arg as RandomPhotoItem
                adapter.listener(RandomPhotoClick(item.position, item.photoId))
            }
            28 -> {
                val adapter = target as MultiTypeAdapter
                val stream = arg as ConnectionLiveStream
                (adapter.payload as (Any?) -> Unit).invoke(stream)
            }
            else -> (target as PhotoPreviewAdapter).onItemClick(arg as Uri)
        }
    }
}
