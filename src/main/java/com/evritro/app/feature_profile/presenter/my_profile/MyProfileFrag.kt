/*
 * Fragment that draws a profile screen from states passed to onStateChanged and shows a toast for
 * each ErrorState passed to onEvent. onViewCreated sets the fixed click listeners and asks
 * MyProfileViewModel to reload; onStateChanged then fills the views, keeping the progress bar up
 * while loading or until both the profile and the awards flag are present. The notification icon
 * follows an activity-scoped shared view model, subscribed once per view, and every external link
 * opened here first clears the activity-scoped ads flag. The gallery pager and its tab mediator
 * are rebuilt only when missing or when the awards flag changes.
 */
package com.evritro.app.feature_profile.presenter.my_profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewModel
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewState
import com.evritro.app.common.utils.extensions.LinkType
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setLinkableText
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragMyProfileBinding
import com.evritro.app.feature_connections.domain.model.ConnectionType
import ads.AdsControlViewModel
import app.profile.ui2.ProfileGalleryPagerAdapter
import links.openLink
import app.profile.ErrorState
import app.profile.MyProfileClickListener
import app.profile.MyProfileViewState
import app.profile.ToConnectionsFrag
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabs.TabConfigurator

class MyProfileFrag :
    StateEventFragment<MyProfileViewState, ErrorState, MyProfileViewModel>(R.layout.frag_my_profile) {

    private val binding by viewBinding(FragMyProfileBinding::bind)

    private val profileViewModel: MyProfileViewModel by viewModel()

    /**
     * The base class reads this override, so it and this fragment use the same fragment-scoped
     * instance.
     */
    override val viewModel: MyProfileViewModel
        get() = profileViewModel

    /**
     * Both view models are activity-scoped, so their state is shared with other fragments in the
     * same activity.
     */
    private val sharedNotificationsViewModel by activityViewModel<SharedNotificationsViewModel>()
    private val settingsViewModel by activityViewModel<AdsControlViewModel>()

    /**
     * Id of the bio last shown; the avatar click does nothing while this is still null.
     */
    private var bioText: String? = null

    /**
     * Stops onStateChanged from subscribing to notification state on every new state;
     * onViewCreated resets it so a recreated view subscribes again.
     */
    private var notificationsBound = false
    /**
     * Awards flag the current pager adapter was built with; null until the first adapter is made.
     */
    private var pagerShowsAwards: Boolean? = null

    private fun bindNotificationsIcon(status: SharedNotificationsViewState) = with(binding) {
        val iconRes = if (status.hasNew) {
            R.drawable.ic_notifications_new_white
        } else {
            R.drawable.ic_notifications_white
        }
        notificationsIv.loadIconRes(iconRes, true)
    }

    private fun ImageView.bindLinkIcon(linkType: LinkType, url: String?) {
        setVisibleIf(url?.isNotBlank(), true)
        if (!url.isNullOrBlank()) {
            setOnClickListener { openLink(linkType, url) }
        }
    }

    private fun openLink(linkType: LinkType, url: String) {
        // The ads flag is cleared first, so it is turned off even when the context is null and no
        // link opens.
        settingsViewModel.adsEnabled.set(false)
        context?.openLink(linkType, url)
    }

    internal fun navigateToConnections(type: ConnectionType) {
        findNavController().navigate(ToConnectionsFrag(type, null))
    }

    override fun onEvent(event: ErrorState) {
        // Falls back to a fixed text when the throwable has no message.
        showToast(event.throwable.message ?: "Unexpected error (Profile)")
    }

    private fun setActionButtonsEnabled(enabled: Boolean) = with(binding) {
        profilePictureIv.isClickable = enabled
        notificationsIv.isClickable = enabled
        notificationsIv.isVisible = enabled
        settingsBtn.isClickable = enabled
        settingsBtn.isVisible = enabled
    }

    override fun onStateChanged(state: MyProfileViewState) {
        // Buttons are enabled first so every non-loading path, including the early return on
        // missing data, leaves them usable; only the loading branch turns them off again.
        setActionButtonsEnabled(true)
        if (state.isLoading) {
            binding.loadingPb.isVisible = true
            setActionButtonsEnabled(false)
            return
        } else {
            val profile = state.profile
            val shouldShowAwards = state.shouldShowAwards
            // Keep the loader until both the profile and the awards flag are known
            if (profile == null || shouldShowAwards == null) {
                binding.loadingPb.isVisible = true
                return
            }

            val bio = profile.bio
            // Kept for the avatar click listener set in onViewCreated, which needs the id outside
            // any state.
            bioText = bio.id
            binding.apply {
                usernameTv.text = "@${bio.userName}"
                if (!notificationsBound) {
                    notificationsBound = true
                    // Shows the plain icon until the first notifications state arrives and
                    // bindNotificationsIcon replaces it.
                    notificationsIv.loadIconRes(R.drawable.ic_notifications_white, false)
                    with(sharedNotificationsViewModel) {
                        handleState(notificationsState, ::bindNotificationsIcon)
                        launchImmediate(Lifecycle.State.STARTED) {
                            checkNotificationsStatus()
                        }
                    }
                }
                profilePictureIv.loadImage(bio.avatar)
                nameTv.text = bio.name
                descriptionTv.run {
                    val bioDescription = bio.shortBio
                    // A null short bio hides the description view.
                    setVisibleIf(bioDescription != null, true)
                    text = bioDescription
                }

                siteLinkTv.setLinkableText(bio.personalSiteLink) {
                    openLink(LinkType.UNSPECIFIED, it)
                }

                instagramIv.bindLinkIcon(LinkType.INSTAGRAM, bio.instagramLink)
                tiktokIv.bindLinkIcon(LinkType.TIKTOK, bio.tiktokLink)

                ticketIv.isVisible = profile.hasEvents
                ticketIv.setOnClickListener {
                }

                coAuthorsCountTv.text = bio.coAuthorsCount.toString()
                followersCountTv.text = bio.followersCount.toString()
                followingCountTv.text = bio.followingCount.toString()

                coAuthorsLayout.isVisible = true
                followersLayout.isVisible = true
                followingLayout.isVisible = true

                coAuthorsLayout.setOnClickListener {
                    navigateToConnections(ConnectionType.CO_AUTHORS)
                }
                followersLayout.setOnClickListener {
                    navigateToConnections(ConnectionType.FOLLOWERS)
                }
                followingLayout.setOnClickListener {
                    navigateToConnections(ConnectionType.FOLLOWING)
                }

                // Rebuilds only when needed: with an adapter built for true, a new state with
                // false swaps in a new adapter and mediator, while a repeat state with true keeps
                // the existing ones.
                if (viewPager.adapter == null || pagerShowsAwards != shouldShowAwards) {
                    pagerShowsAwards = shouldShowAwards
                    (viewPager.tag as? TabLayoutMediator)?.detach()
                    val adapter = ProfileGalleryPagerAdapter(this@MyProfileFrag, null, shouldShowAwards)
                    viewPager.adapter = adapter

                    val tabTitles = TabConfigurator(3, shouldShowAwards)

                    viewPager.tag = TabLayoutMediator(tabLayout, viewPager, tabTitles).also { it.attach() }
                }
                // The loader hides only after every view above has been filled.
                loadingPb.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new view starts without a notifications subscription, so the next filled state must
        // create one.
        notificationsBound = false
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val openProfileImage = View.OnClickListener {
                findNavController().navigate(
                    MyProfileFragDirections.toFullSizeImage(
                        imageObject = bioText ?: return@OnClickListener,
                        isMainPhoto = true,
                        canOpenEditor = true
                    )
                )
            }

            val openNotificationsFragment = View.OnClickListener {
            }

            val openSettingsFragment = View.OnClickListener {
            }

            profilePictureIv.setOnClickListener(openProfileImage)
            // The same listener type handles both buttons, told apart by the number passed with
            // the fragment.
            notificationsIv.setOnClickListener(MyProfileClickListener(this@MyProfileFrag, 5))
            settingsBtn.setOnClickListener(MyProfileClickListener(this@MyProfileFrag, 6))
            // A photo is posted from the profile it is published to
            addPhotoTv.setOnClickListener { findNavController().navigate(R.id.mediaSourceContainerFrag) }

            // Runs on every view creation, so returning to this screen refetches the profile.
            profileViewModel.reloadProfileData()
        }
    }

}
