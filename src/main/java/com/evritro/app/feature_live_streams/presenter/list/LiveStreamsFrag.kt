/*
 * Shows live streams in a ViewPager2 and joins view-model states, effects and UI events into one
 * coroutine pipeline tied to the view lifecycle. States set visibility, the adapter list, the
 * current page and which page gets the shared player view. Effects trigger navigation, toasts, the
 * post menu and a sound. Page, resume and adapter events go back to
 * VideoPagerViewModel.processEvent. A role-change request opens a confirmation dialog, and the
 * answer read from PostViewModel enables audio, asks for RECORD_AUDIO first, or disables audio.
 */
package com.evritro.app.feature_live_streams.presenter.list

import app.analytics.AnalyticsLogger
import android.Manifest
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.setFragmentResultListener
import com.evritro.app.R
import com.evritro.app.common.analytics.Analytics
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.buildDeeplinkUrl
import com.evritro.app.databinding.FragLiveStreamsBinding
import app.ui.binding.OverlayBinding
import com.evritro.app.feature_feed.presenter.PostMenuFrag
import com.evritro.app.feature_live_streams.presenter.videopager.ui.LiveStreamsAdapter
import com.evritro.app.feature_live_streams.presenter.videopager.ui.onPageChanged
import com.evritro.app.feature_live_streams.presenter.videopager.vm.*
import com.videopager.ui.extensions.events
import com.videopager.ui.extensions.pageChanges
import com.videopager.ui.extensions.settledPages
import com.evritro.app.feature_live_streams.presenter.videopager.ui.AppPlayerViewHolder
import navigation.ToReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import links.LinkOpener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import videopager.VideoPagerEffect.OnBack as BackEffect
import videopager.VideoPagerEvent.OnReport
import videopager.VideoPagerEvent.OnBlock
import videopager.VideoPagerEffect.NoOp as NoOpEffect
import videopager.VideoPagerEffect.Menu as OpenPostMenuEffect
import videopager.VideoPagerEffect.OpenProfile as OpenProfileEffect
import videopager.VideoPagerEffect.NewPageSettled as PageChangedEffect
import videopager.VideoPagerEvent.PageSettled as PageSettledEvent
import videopager.VideoPagerEffect.PlayCameraShutterSound as PlayShutterSoundEffect
import videopager.VideoPagerEffect.PlayerError as ShowErrorEffect
import app.permissions.PermissionConsumer
import app.permissions.PermissionGranted
import permissionstate.PermissionsViewModel
import ui.interaction.PostMenuResultListener
import app.navigation2.PostViewModel
import app.navigation2.ToProfileFrag
import session.SessionIdGenerator
import app.livestream.ui.LiveStreamItemUiModel
import timber.log.Timber

/**
 * Permission calls are delegated to PermissionConsumerDelegate, so initPermissionConsumer must run
 * in onCreate before hasPermission or runWithPermissions are used.
 */
class LiveStreamsFrag :
    BaseFragment(R.layout.frag_live_streams),
    PermissionConsumer by PermissionConsumerDelegate() {

    private val viewModel by viewModel<VideoPagerViewModel>()
    internal val roleConfirmationVm by sharedViewModel<PostViewModel>()
    private val permissionViewModel by activityViewModel<PermissionsViewModel>()
    private val injectedService: SessionIdGenerator by inject()
    /**
     * Lives from onCreate to onDestroy rather than with the view, so it survives view recreation;
     * null outside that span, and the shutter effect then does nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val binding by viewBinding(FragLiveStreamsBinding::bind)

    // ==== lifecycle ===========================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPermissionConsumer(permissionViewModel, false)

        // Registered in onCreate so the listener persists across view recreation; the id read from
        // the result bundle becomes an OnReport event.
        setFragmentResultListener("reportResult") { _, bundle: Bundle ->
            val id = bundle.getString("id", "").orEmpty()

            // A missing or blank id sends no report event.
            if (id.isNotBlank()) {
                viewModel.processEvent(OnReport(id))
            }
        }

        // MediaPlayer.create returns null when creation fails, which the safe call in the effect
        // handler tolerates.
        mediaPlayer = MediaPlayer.create(requireContext(), R.raw.sound_post_created)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released and then cleared so a late shutter effect cannot start a released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Each permission result replaces the previous handling via collectLatest; the audio setting
     * flows run in the view model's scope, so they complete even if the view is torn down first.
     */
    private fun launchAudioPermissionRequest() {
        viewLifecycleOwner.lifecycleScope.launch {
            runWithPermissions(listOf(Manifest.permission.RECORD_AUDIO)).collectLatest { result ->
                if (result == PermissionGranted) {
                    viewModel.audioSettings.setAudioEnabled(true).launchIn(viewModel.viewModelScope)
                } else {
                    Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
                    viewModel.audioSettings.setAudioEnabled(false).launchIn(viewModel.viewModelScope)
                }
            }
        }
    }

    override val isSystemBarIconBlack: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the property forces Koin's lazy injection to resolve now rather than on first
        // real use.
        injectedService

        val inflater = LayoutInflater.from(view.context)
        val holder = AppPlayerViewHolder()
        // One overlay view is inflated with no parent and reused; attachPlayerView below places it
        // on the current page whenever the state allows.
        val playerView = inflater.inflate(R.layout.live_stage_stream_view_holder, null, false)
            ?: throw NullPointerException("rootView")
        val playerBinding = OverlayBinding.bind(playerView)

        holder.B = playerBinding
        holder.C = playerBinding.root

        val adapter = LiveStreamsAdapter()
        binding.viewPager.adapter = adapter
        // Keeps one page on each side of the current one laid out.
        binding.viewPager.offscreenPageLimit = 1

        binding.backdrop.setOnClickListener { parentFragmentManager.popBackStack() }

        // Each non-null request shows a new confirmation dialog.
        viewModel.roleChanges.requests
            .filterNotNull()
            .onEach {
                val dialog = RoleChangeConfirmationDialFrag()
                dialog.show(childFragmentManager, dialog.tag)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        roleConfirmationVm.roleChangeConfirmed
            .filterNotNull()
            .onEach { isConfirmed ->
                roleConfirmationVm.roleChangeConfirmed.value = null
                // The value was reset to null just above so one answer is not handled twice.
                // Confirmed with permission enables audio, confirmed without permission asks
                // first, and a refusal disables audio.
                val isPermissionGranted = hasPermission(Manifest.permission.RECORD_AUDIO)
                if (isConfirmed && isPermissionGranted) {
                    viewModel.audioSettings.setAudioEnabled(true).launchIn(viewModel.viewModelScope)
                } else if (isConfirmed && !isPermissionGranted) {
                    launchAudioPermissionRequest()
                } else {
                    viewModel.audioSettings.setAudioEnabled(false).launchIn(viewModel.viewModelScope)
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)


        // Only built here; it is collected together with states and events at the end of
        // onViewCreated.
        val effects = viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is BackEffect -> parentFragmentManager.popBackStack()
                    is ShowErrorEffect -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.camera_open_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        findNavController().navigateUp()
                    }

                    is OpenPostMenuEffect -> openPostMenu(effect.stream)
                    is OpenProfileEffect -> openProfile(effect.profileId)
                    is PageChangedEffect -> adapter.onPageChanged(binding.viewPager.currentItem)

                    is NoOpEffect -> Unit
                    is PlayShutterSoundEffect -> mediaPlayer?.start()
                    else -> Unit
                }
            }

        // A mutable holder lets the onEach lambda keep the last stream id list between emissions;
        // null means no list has been recorded yet.
        val previousStreams = object {
            var value: List<String>? = null
        }

        val states = viewModel.states
            .onEach { state ->
                val isPagerHasItems = !state.items.isNullOrEmpty()
                binding.noStreamsInfoGroup.isVisible = !isPagerHasItems
                binding.viewPager.isVisible = isPagerHasItems
                // Suspends until the adapter has applied the new list
                suspendCoroutine<Unit> { continuation ->
                    adapter.submitList(state.items) { continuation.resume(Unit) }
                }
                // The shared view gets the player only when attachPlayer is set and a player
                // exists; otherwise it is cleared so no stale player stays bound.
                val appPlayer = state.appPlayer
                if (state.attachPlayer && appPlayer != null) {
                    (holder.B as OverlayBinding).root.player = appPlayer.player
                } else {
                    (holder.B as OverlayBinding).root.player = null
                }
                // Jumps to state.page only while the pager is idle, so a state emission does not
                // fight a user drag; the jump is not animated.
                if (binding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    binding.viewPager.setCurrentItem(state.page, false)
                }
                val isPagerInitilise = adapter.currentList.isNotEmpty()
                // Bounds check before get: with 3 items and page 3, lastIndex 2 >= 3 fails, and
                // null items give -1, so nothing is attached.
                val isItemAtCurrentPosition =
                    (state.items?.lastIndex ?: -1) >= state.page && state.page >= 0 && state.items?.get(state.page) is LiveStreamItemUiModel
                if (isPagerInitilise && isItemAtCurrentPosition) {
                    adapter.attachPlayerView(holder, state.page)
                    if (state.showPlayer) {
                        adapter.showPlayerFor(state.page)
                    }
                }

                val newStreams = state.items?.filterIsInstance<LiveStreamItemUiModel>()
                    ?.map { it.stream.id }
                Timber.d("state change $newStreams")
                // The first emission or an unchanged list only records the ids. Example: null then
                // [a,b] is stored silently, [a,b] again does nothing, [a,c] waits a second and
                // resends the page.
                if (previousStreams.value == null || newStreams == previousStreams.value) {
                    previousStreams.value = newStreams
                    return@onEach
                }
                // The stream list changed: report the current page again once the pager has settled
                delay(1000L)
                // Skips the event if the fragment is no longer added after the delay.
                if (isAdded) {
                    viewModel.processEvent(
                        PageSettledEvent(binding.viewPager.currentItem)
                    )
                }
                previousStreams.value = newStreams
            }

        // Every resume of the view resends the current page as a settle event.
        val lifecycleEvents = viewLifecycleOwner.lifecycle.events()
            .filter { it == Lifecycle.Event.ON_RESUME }
            .map { PageSettledEvent(binding.viewPager.currentItem) }

        val viewPager = binding.viewPager
        // Both sources produce PageSettled; page changes use currentItem at emission time, while
        // settled pages carry their own index.
        val pageEvents = merge(
            viewPager.pageChanges().map { PageSettledEvent(viewPager.currentItem) },
            viewPager.settledPages().map { page -> PageSettledEvent(page) }
        )

        // Resume, page and adapter events all go to processEvent in the order they arrive.
        val events = merge(lifecycleEvents, pageEvents, adapter.events.asSharedFlow())
            .onEach(viewModel::processEvent)

        // One collection in the view lifecycle scope, so all three flows stop when the view is
        // destroyed.
        merge(states, effects, events).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // ==== Copy link ===========================================================================

    private fun onCopyLink(streamId: String) {
        // The share is logged before the activity check, so it is recorded even when the copy is
        // skipped.
        AnalyticsLogger.logShare(
            Analytics.ShareItemType.STREAM,
            Analytics.ShareWay.BY_LINK,
            streamId
        )

        val activity = activity ?: return

        // The deep link carries the stream id as its streamId parameter.
        val deepLinkUrl = buildDeeplinkUrl(
            "streamId" to streamId
        )

        LinkOpener.copyLink(activity, deepLinkUrl)
    }

    // ===== post menu =====

    private fun openPostMenu(stream: StreamEvent) {
        // The result listener is set right after showing the menu; its three callbacks copy the
        // link, open the report screen, or send OnBlock for this stream.
        val postMenu = PostMenuFrag()
        postMenu.show(childFragmentManager, postMenu.tag)

        childFragmentManager.setFragmentResultListener(
            "POST_MENU_RESULT",
            viewLifecycleOwner,
            PostMenuResultListener(
                { onCopyLink(stream.id) },
                { openReport(stream.id) },
                { viewModel.processEvent(OnBlock(stream)) },
                this,
                1
            )
        )
    }

    /**
     * Navigates to the profile screen for the given user id.
     */
    private fun openProfile(userId: String) {
        findNavController().navigate(
            ToProfileFrag(userId)
        )
    }

    // ===== launch report =====

    private fun openReport(streamId: String) {
        // Opens the report screen for this stream.
        findNavController().navigate(
            ToReport(streamId = streamId)
        )
    }
}
