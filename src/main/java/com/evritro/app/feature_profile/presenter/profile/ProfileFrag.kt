/*
 * Shows another user's profile from ProfileVm state and routes its events to navigation or toasts.
 * If the shown profile is the user's own, it opens profile settings at creation and skips chat
 * wiring when the view is built. onStateChanged redraws the header, counters, link icons and
 * follow button on each state, and builds the posts pager only when needed. Chat room creation
 * goes through ChatRoomsVm, whose events come back here to open the chat. Report and menu results
 * arrive through fragment result listeners.
 */
package com.evritro.app.feature_profile.presenter.profile

import adcontrol.AdsControlViewModel
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.presenter.chat.UnreadMessagesViewModel
import com.evritro.app.common.utils.extensions.LinkType
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setLinkableText
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.setVisibleIfTrue
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragProfileBinding
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsVm
import app.chat2.CommonError
import app.chat2.OnChatRoomCreated
import app.chat2.OnChatRoomCreationError
import com.evritro.app.feature_connections.domain.model.ConnectionType
import com.evritro.app.feature_profile.domain.model.Profile
import io.sentry.Sentry
import kotlinx.coroutines.flow.receiveAsFlow
import navutils.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ui2.ProfileGalleryPagerAdapter
import androidx.core.content.ContextCompat
import uiutils.ContextUtils
import app.navigation.ErrorEvent
import app.navigation.NavigateToPrivateEventDetailsEvent
import app.navigation.NavigateToPublicStreamEvent
import app.navigation.ProfileViewState
import app.navigation.ToUserEventsDirections
import app.navigation.UiEvent as ProfileEvent
import com.evritro.app.feature_profile.domain.model.UserBio

class ProfileFrag : StateEventFragment<ProfileViewState, ProfileEvent, ProfileVm>(R.layout.frag_profile) {
    override val viewModel: ProfileVm by viewModel()
    private val chatRoomsViewModel by viewModel<ChatRoomsVm>()
    private val sharedChatViewModel by activityViewModel<UnreadMessagesViewModel>()
    private val blockViewModel by activityViewModel<AdsControlViewModel>()
    private val binding by viewBinding(FragProfileBinding::bind)
    /**
     * Last chat icon chosen from the unread status, so a later state redraw can reload the same
     * drawable.
     */
    private var chatIconRes = R.drawable.ic_chat_normal
    private var galleryMediator: TabLayoutMediator? = null
    /**
     * Pair of profile id and awards flag the current pager adapter was built for; null until the
     * first build.
     */
    private var galleryKey: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A completed report closes this profile by navigating back, only when the reported id is
        // the shown profile's; the result is then cleared.
        setFragmentResultListener("reportResult") { _, bundle ->
            if (bundle.getString("id") == currentState().profile?.bio?.id) {
                findNavController().navigateUp()
            }
            parentFragmentManager.clearFragmentResult("reportResult")
        }

        // Own profile goes straight to settings; onViewCreated then returns early, so no chat
        // listeners are set up.
        if (viewModel.isOwnProfile) {
            NavigationUtils.navigateTo(R.id.to_profile_settings, findNavController())
        }
    }

    override fun onEvent(event: ProfileEvent) {
        when (event) {
            is NavigateToPrivateEventDetailsEvent -> {
                findNavController().navigate(
                    R.id.to_sale_ticket,
                    bundleOf("eventId" to event.eventId),
                )
            }

            is NavigateToPublicStreamEvent -> {
                findNavController().navigate(
                    ProfileFragDirections.toLiveStream(
                        streamId = event.streamId,
                        type = StreamEventType.PUBLIC
                    )
                )
            }

            is ErrorEvent -> {
                // A throwable with no message still gives a toast, using the fixed fallback text.
                val message = event.throwable.message ?: "Unexpected error (Profile)"
                showToast(message)
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.isOwnProfile) return

        // Each unread status picks the active or normal chat icon and stores it in chatIconRes for
        // onStateChanged.
        handleState(sharedChatViewModel.uiState) {
            val chatDrawableId = if (it.hasUnreadMessages) {
                R.drawable.ic_chat_active
            } else {
                R.drawable.ic_chat_normal
            }
            chatIconRes = chatDrawableId
            binding.chatIv.loadIconRes(chatDrawableId, true)
        }

        // The unread check is started tied to the STARTED lifecycle state, so the icon reflects
        // the current status when the screen is visible.
        launchImmediate(Lifecycle.State.STARTED) {
            sharedChatViewModel.checkUnreadMessagesStatus()
        }

        // Results of createChatRoom arrive here: success opens the chat with the new room, and
        // either error type shows its message. receiveAsFlow hands each channel event to a single
        // collector.
        listenEvents(chatRoomsViewModel.eventChannel.channel.receiveAsFlow()) {
            when (it) {
                is OnChatRoomCreated -> {
                    findNavController().navigate(ProfileFragDirections.toChatFragment(it.chatRoom))
                }

                is CommonError -> showToast(it.message)
                is OnChatRoomCreationError -> showToast(it.message)
                else -> Unit
            }
        }

        binding.backIv.setOnClickListener { findNavController().navigateUp() }
    }

    /**
     * Redraws the whole screen from one state; click listeners are set again on each call.
     */
    override fun onStateChanged(state: ProfileViewState) {
        if (state.isLoading) {
            binding.loadingView.visibility = View.VISIBLE
            return
        }

        val profile = state.profile
        // With profile null the screen shows the unknown-person placeholder and hides loading.
        // With a profile but shouldShowAwards still null, loading stays visible until the flag
        // arrives, since the pager needs it.
        if (state.shouldShowAwards == null || profile == null) {
            if (profile == null) {
                binding.profilePictureIv.loadImage(null)
                binding.nameTv.text = getString(R.string.common_unknown_person_name)
                binding.loadingView.visibility = View.GONE
            } else {
                binding.loadingView.visibility = View.VISIBLE
            }
            return
        }

        val awardsEnabled = state.shouldShowAwards

        // Reuses the icon from the unread-status handler rather than picking a fresh default.
        binding.chatIv.loadIconRes(chatIconRes, false)

        val bio = profile.bio
        binding.userNameTv.text = "@" + bio.userName

        val chatAndOptionsIcons = listOf(binding.chatIv, binding.optionsIv)

        chatAndOptionsIcons.forEach { it.visibility = View.VISIBLE }
        // The new room comes back through the event listener set up in onViewCreated, which does
        // the navigation.
        chatAndOptionsIcons[0].setOnClickListener { chatRoomsViewModel.createChatRoom(profile.bio.id) }
        chatAndOptionsIcons[1].setOnClickListener { showProfileMenu(profile) }

        binding.profilePictureIv.loadImage(bio.avatar)

        // A live user gets a 3-wide stroke on the card and a clickable avatar. Otherwise both are
        // reset, because the same views are reused across states.
        if (profile.isLive) {
            with(binding.profileCard) {
                strokeWidth = 3
                isClickable = true
                setOnClickListener { viewModel.onProfileImageClick() }
            }
        } else {
            binding.profileCard.strokeWidth = 0
            binding.profileCard.isClickable = false
        }

        binding.nameTv.text = bio.name

        binding.descriptionTv.setVisibleIf(bio.shortBio != null, true)
        binding.descriptionTv.text = bio.shortBio

        binding.siteLinkTv.setLinkableText(bio.personalSiteLink) { link ->
            openLink(LinkType.UNSPECIFIED, link)
        }

        val hasEvents = profile.hasEvents

        // The listener is set even when the icon is hidden, but a GONE view gets no taps.
        binding.ticketIv.apply {
            visibility = if (hasEvents) View.VISIBLE else View.GONE
            setOnClickListener { openUserEvents(bio) }
        }

        bindLinkIcon(binding.instagramIv, LinkType.INSTAGRAM, bio.instagramLink)
        bindLinkIcon(binding.tiktokIv, LinkType.TIKTOK, bio.tiktokLink)

        // Text, color and end icon follow followedByMe. The click only tells the view model, and a
        // later state redraws the button.
        binding.followTv.apply {
            isEnabled = true

            setOnClickListener { viewModel.onFollowButtonClick() }

            if (profile.followedByMe) {
                text = getString(R.string.profile_unfollow)

                context?.let { setTextColor(ContextUtils.getPrimaryTextColor(it)) }

                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_followed, 0)
            } else {
                text = getString(R.string.profile_follow)

                val strokeColor = ContextCompat.getColor(requireContext(), R.color.secondary_red)
                setTextColor(strokeColor)

                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_follow, 0)
            }
        }

        // Counts are shown as plain integers, with no formatting or abbreviation.
        binding.coAuthorsTv.text = bio.coAuthorsCount.toString()
        binding.followersTv.text = bio.followersCount.toString()
        binding.followingTv.text = bio.followingCount.toString()

        val coAuthorsAndFollowFollowingLayouts = listOf(
            binding.coAuthorsLayout,
            binding.followersLayout,
            binding.followingLayout
        )
        coAuthorsAndFollowFollowingLayouts.forEach { it.visibility = View.VISIBLE }
        coAuthorsAndFollowFollowingLayouts[0].setOnClickListener {
            openConnections(profile, ConnectionType.CO_AUTHORS)
        }
        coAuthorsAndFollowFollowingLayouts[1].setOnClickListener {
            openConnections(profile, ConnectionType.FOLLOWERS)
        }
        coAuthorsAndFollowFollowingLayouts[2].setOnClickListener {
            openConnections(profile, ConnectionType.FOLLOWING)
        }

        // Errors in the blocked/pager section are sent to Sentry and drawing carries on, so the
        // loading view below is still hidden.
        try {
            val blockedByMe = profile.blockedByMe
            val categoryTl = binding.postsCategoryTl
            val postsVp = binding.postsVp
            val blockTv = binding.blockTv

            // Blocking hides the tabs and pager but leaves the adapter in place. An unblock with
            // the same key just shows them again without a rebuild.
            if (blockedByMe) {
                blockTv.visibility = View.VISIBLE
                postsVp.visibility = View.GONE
                categoryTl.visibility = View.GONE
            } else {
                blockTv.visibility = View.GONE
                postsVp.visibility = View.VISIBLE
                categoryTl.visibility = View.VISIBLE

                // The adapter and tab mediator are rebuilt when the pager has no adapter or the
                // profile id or awards flag changed. The adapter takes awardsEnabled, and so does the
                // tab configurator below, so the pages and tab titles stay in step.
                val newGalleryKey = bio.id to awardsEnabled
                // Example: after a build for ("42", true), another state for ("42", true) keeps
                // the pager as is, while ("42", false) tears it down and rebuilds with fewer or
                // different tabs.
                if (postsVp.adapter == null || newGalleryKey != galleryKey) {
                    // The old mediator is detached first so it stops driving the tab layout before
                    // the new one attaches.
                    galleryMediator?.detach()
                    val profileGalleryPagerAdapter = ProfileGalleryPagerAdapter(fragment = this, profileId = bio.id, hasAwards = awardsEnabled)
                    postsVp.adapter = profileGalleryPagerAdapter
                    // With the pager's own saved state turned off, a rebuilt adapter is not handed
                    // a restored page position from an earlier one.
                    postsVp.isSaveEnabled = false
                    // Keeps up to two pages on each side of the current one alive while swiping.
                    postsVp.offscreenPageLimit = 2

                    galleryMediator = TabLayoutMediator(categoryTl, postsVp, ProfileTabConfigurator(awardsEnabled = awardsEnabled)).also { it.attach() }
                    galleryKey = newGalleryKey
                }
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
        }

        // Reached only with a non-null profile and awards flag, after all views are bound.
        binding.loadingView.visibility = View.GONE
    }

    private fun bindLinkIcon(view: ImageView, linkType: LinkType, link: String?) {
        // A null link makes the argument null and a blank link makes it false, so in both cases
        // the icon is not made visible.
        view.setVisibleIfTrue(link?.isNotBlank(), true)
        // No listener is attached for a missing link, so an icon reused from an earlier state
        // keeps its old one.
        if (!link.isNullOrBlank()) {
            view.setOnClickListener { openLink(linkType, link) }
        }
    }

    private fun openLink(type: LinkType, link: String) {
        // Reset the shared flag before handing the link over.
        blockViewModel.adsEnabled.set(false)
        context?.let { ContextUtils.openLink(it, type, link) }
    }

    // The menu's pick comes back through ProfileMenuResultListener, registered before the menu shows
    private fun showProfileMenu(profile: Profile) {
        childFragmentManager.setFragmentResultListener("PROFILE_MENU_SELECTED_ITEM", viewLifecycleOwner, ProfileMenuResultListener(this))
        val menu = ProfileMenuFrag()
        menu.arguments = bundleOf("IS_BLOCKED_ARG_KEY" to profile.blockedByMe, "USER_ID" to profile.bio.id)
        menu.show(childFragmentManager, menu.tag)
    }

    // The ticket icon opens the user's events
    private fun openUserEvents(bio: UserBio) {
        // A missing user name is passed as an empty string, since the destination takes a non-null
        // name.
        findNavController().navigate(ToUserEventsDirections(bio.id, bio.userName.orEmpty()))
    }

    /**
     * Co-authors, followers and following all use this helper, differing only in the connection
     * type.
     */
    private fun openConnections(profile: Profile, connectionType: ConnectionType) {
        findNavController().navigate(
            ProfileFragDirections.toConnectionsFrag(
                type = connectionType,
                profileId = profile.bio.id
            )
        )
    }
}
