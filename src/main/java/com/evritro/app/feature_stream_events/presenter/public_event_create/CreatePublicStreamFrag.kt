/*
 * Renders the public-stream creation form from `CreatePublicStreamState` and forwards each user
 * edit to `CreatePublicStreamViewModel`. It turns one-shot `StreamEvent2` events into navigation,
 * dialogs or error display, and the `StateEventFragment` base supplies the render and event entry
 * points. Image picking and model-release signing are handled by per-fragment delegates, which
 * must be initialized in `onCreate` before any click can reach them. Participants are added by
 * navigating to a user search whose result returns through a fragment-result listener keyed by the
 * role name. Loading progress is reported to the parent fragment only when that parent implements
 * `LoadInProgressCallback`.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.request.CachePolicy
import coil.size.Scale
import com.google.android.material.tabs.TabLayout
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.firebase.RemoteConfigHolder
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.ui.showDatePicker
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.setTextIfChanged
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragCreatePublicEventBinding
import com.evritro.app.feature_image_picker.presenter.delegate.ImagePickerDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseError
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseOpenPdfEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseSigned
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo.StreamInfoException
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet
import app.stream.participants.EventParticipantState
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView
import com.evritro.app.feature_stream_events.presenter.paticipants.AddModel
import com.evritro.app.feature_stream_events.presenter.paticipants.AddPhotographer
import app.stream.participants.OnModelClick
import app.stream.participants.OnPhotographerClick
import app.stream.participants.RemoveModel
import app.stream.participants.RemovePhotographer
import dates.formatDateLong
import images.ImageLoadListener
import keyboard.dismissKeyboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import app.events.presenter.CreatePublicStreamClickListener
import app.events.presenter.CreatePublicStreamState
import publicstream.ErrorEvent
import app.events.presenter.EventDateRange
import app.events.presenter.NavigateToBroadcast
import app.events.presenter.NavigateToEventDetails
import app.events.presenter.NavigateToEventLobby
import app.events.presenter.SignModelRelease
import app.events.presenter.StreamEvent2
import streamcreation.BroadcastDirections
import streamcreation.EventDetailsDirections
import streamcreation.LoadInProgressCallback
import viewmodels.AdsControlViewModel

/**
 * Permission handling is composed in through `PermissionConsumerDelegate`, so this fragment itself
 * is the `PermissionConsumer` passed to the image picker and model-release delegates.
 */
class CreatePublicStreamFrag :
    StateEventFragment<CreatePublicStreamState, StreamEvent2, CreatePublicStreamViewModel>(R.layout.frag_create_public_event),
    PermissionConsumer by PermissionConsumerDelegate() {

    private val binding by viewBinding(FragCreatePublicEventBinding::bind)

    /**
     * Each delegate belongs to this fragment instance and only works after its matching `init...`
     * call in `onCreate` has run.
     */
    private val modelReleaseDelegate = ModelReleaseProviderDelegate()
    private val imagePickerDelegate = ImagePickerDelegate()
    /**
     * Stays null when the parent does not implement `LoadInProgressCallback`, and every use goes
     * through a safe call.
     */
    private var loadCallback: LoadInProgressCallback? = null
    /**
     * The model-release view model is scoped to this fragment, while the ads-control view model is
     * shared with the whole activity.
     */
    private val modelReleaseViewModel: ModelReleaseProviderViewModel by viewModel()
    override val viewModel: CreatePublicStreamViewModel by viewModel()
    private val adsControlViewModel: AdsControlViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission consumer is initialized first because the next two calls hand this
        // fragment to the delegates as their `PermissionConsumer`.
        initPermissionConsumer(adsControlViewModel, false)
        initImagePicker(this, adsControlViewModel)
        initModelReleaseProvider(this, modelReleaseViewModel)
        try {
            // A parent that is not a stream-creation host (the NavHost, when the screen is opened
            // from the events list) gives no callback.
            loadCallback = (parentFragment as? LoadInProgressCallback)
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement LoadInProgressCallback interface")
        }
    }

    override fun onEvent(event: StreamEvent2) {
        // Events are one-shot, so each branch acts once, unlike state rendering, which repeats on
        // every emission.
        when (event) {
            is EventDateRange -> with(requireContext()) {
                // The picker is bounded by the event's start and end dates, and the chosen value
                // goes straight to `setStartTime`, which then comes back through a new state.
                showDatePicker(
                    this,
                    parentFragmentManager,
                    event.startDate,
                    event.endDate,
                    viewModel::setStartTime
                )
            }
            is SignModelRelease ->
                showModelReleaseDialog(event.eventId)
            is NavigateToEventLobby -> {
                // The keyboard is hidden before leaving so it does not stay open over the lobby
                // screen.
                activity?.dismissKeyboard()
                // `NavigateToBroadcast` and `NavigateToEventDetails` below do not navigate
                // directly. Both open the instructions sheet first, and the boolean picks the
                // destination once the sheet's callback runs.
                findNavController().navigate(
                    R.id.action_public_create_event_to_event_lobby,
                    Bundle().apply { putString("eventId", event.eventId) }
                )
            }
            is NavigateToBroadcast ->
                showInstructionsDialog(
                    event.eventId,
                    false
                )
            is NavigateToEventDetails ->
                showInstructionsDialog(
                    event.eventId,
                    true
                )
            is ErrorEvent ->
                handleError(event.error)
        }
    }

    /**
     * Runs on every state emission, so everything here must be safe to repeat. It also wipes the
     * title and location errors, which means an error set by `handleError` only lasts until the
     * next state arrives.
     */
    override fun onStateChanged(state: CreatePublicStreamState) {
        with(binding) {
            // A null callback means no parent host, and the loading flag is then simply not shown
            // anywhere.
            loadCallback?.loadInProgressCallback(state.isLoading, null)
            with(binding) {
                titleLayout.error = null
                locationLayout.error = null
                titleEt.setTextIfChanged(state.title)
                locationEt.setTextIfChanged(state.location)
                aboutEt.setTextIfChanged(state.description)
                // The displayed date is always derived from `startDateMs`, so a typed value cannot
                // drift from the state.
                eventDateTimeEt.setTextIfChanged(formatDateLong(state.startDateMs))

                val selectedCategories = state.selectedCategories
                categories.setCategories(
                    state.permittedCategories,
                    selectedCategories
                )
                with(roleTypeTl) {
                    // `LEAD_PHOTOGRAPHER` maps to tab 0 and any other role to tab 1. The tab is
                    // selected before the old listener is cleared, so the previous render's
                    // listener may fire, but it only reports the role the state already holds.
                    getTabAt(if (state.organizerRole == UserRole.LEAD_PHOTOGRAPHER) 0 else 1)?.select()
                    // Clearing first keeps repeated renders from stacking one more listener on
                    // every emission.
                    clearOnTabSelectedListeners()
                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            setUserRole(tab)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                    })
                }
                // Participant data and the callback are reapplied on each render, and the callback
                // reference is the same one set in `onViewCreated`.
                participants.apply {
                    setState(state.eventParticipantsState)
                    setCallbackListener(::handleParticipantsViewCallback)
                }

                // Scheduling a future event shows the cover, description and date inputs. An
                // immediate stream hides them and shows the arrow on the action button instead.
                coverRow.root.isVisible = state.scheduleFutureEvent
                aboutTv.isVisible = state.scheduleFutureEvent
                aboutInputLayout.isVisible = state.scheduleFutureEvent
                whenHintTv.isVisible = state.scheduleFutureEvent
                whenInputLayout.isVisible = state.scheduleFutureEvent
                actionButton.actionButtonArrow.isVisible = !state.scheduleFutureEvent
                actionButton.actionButtonText.text = getString(
                    if (state.scheduleFutureEvent)
                        R.string.create_event_public_create_button_text
                    else R.string.create_event_button_done
                )

                // The cover is only loaded while its row is visible. It uses memory and disk
                // caching, fills the view, and crossfades over 200 ms.
                if (state.scheduleFutureEvent)
                    coverRow.coverIv.load(state.wallpaperUri) {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        diskCachePolicy(CachePolicy.ENABLED)
                        scale(Scale.FILL)
                        listener(ImageLoadListener(5))
                        crossfade(200)
                    }
            }
        }
    }

    /**
     * Input listeners are attached once per view. Text watchers push the full text on every
     * change, and the rendered state writes back through `setTextIfChanged`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val settings = RemoteConfigHolder.settings
            with(locationLayout) {
                isFocusableInTouchMode = true
                isClickable = true
                isLongClickable = true
            }
            with(locationEt) {
                isFocusableInTouchMode = true
                isCursorVisible = true
                isLongClickable = true
                doAfterTextChanged { viewModel.setLocation(it.toString()) }
            }
            titleEt.doAfterTextChanged { viewModel.setTitle(it.toString()) }
            categories.setSelectionListener(viewModel::updateCategoriesSelection)
            binding.participants.setCallbackListener(::handleParticipantsViewCallback)
            // The action button and the date field share one listener class, told apart by the
            // second argument: 0 for the button and 1 for the date field.
            actionButton.root.setOnClickListener(CreatePublicStreamClickListener(this@CreatePublicStreamFrag, 0))
            switchRow.futureEventSwitch.setOnCheckedChangeListener(ScheduleSwitchListener(this@CreatePublicStreamFrag))
            // Tapping the cover starts `runImagePicker` through `ImagePickerClickListener`.
            coverRow.coverIv.setOnClickListener(ImagePickerClickListener(this@CreatePublicStreamFrag))
            eventDateTimeEt.setOnClickListener(CreatePublicStreamClickListener(this@CreatePublicStreamFrag, 1))
            aboutEt.doAfterTextChanged {
                aboutInputLayout.error = null
                viewModel.setDescription(it.toString())
            }
            // Model-release events come from their own view model, separate from the
            // `StreamEvent2` stream handled in `onEvent`.
            listenEvents(modelReleaseViewModel.events, ::handleModelReleaseEvents)
        }

    }

    /**
     * A signed release hands the resulting event back to the main view model. An error reuses the
     * same display path as stream errors.
     */
    private fun handleModelReleaseEvents(event: ModelReleaseProviderEvent) {
        when (event) {
            is ModelReleaseSigned ->
                viewModel.onStreamEventLoaded(event.event)
            is ModelReleaseOpenPdfEvent ->
                launchDocumentReader(event.uri)
            is ModelReleaseError ->
                handleError(event.throwable)
        }
    }

    /**
     * Turns an error into a field error or a toast. For example, `EmptyTitleException` sets the
     * title field's error. `ImageException`, `AboutException` and `DateException` are shown only
     * while `scheduleFutureEvent` is true, because their fields are hidden otherwise; with it
     * false they are dropped. A null error, or one with a null message, shows "Unexpected error".
     */
    private fun handleError(e: Throwable?) {
        binding.titleLayout.error = null
        binding.locationLayout.error = null
        // Title and location errors are cleared first, so only the latest validation failure stays
        // marked.
        if (e is StreamInfoException) {
            val infoExceptionMessage = e.message ?: "Unexpected error"
            when (e) {
                is StreamInfoException.EmptyTitleException -> {
                    binding.titleLayout.error = infoExceptionMessage
                }
                is StreamInfoException.EmptyLocationException -> {
                    binding.locationLayout.error = infoExceptionMessage
                }
                is StreamInfoException.ImageException -> {
                    // `state` reads `currentState()` at call time, so the check uses the latest
                    // state rather than the one from the last render.
                    if (state.scheduleFutureEvent)
                        showToast(infoExceptionMessage)
                }
                is StreamInfoException.AboutException -> {
                    if (state.scheduleFutureEvent)
                        binding.aboutInputLayout.error = infoExceptionMessage
                }
                is StreamInfoException.DateException -> {
                    if (state.scheduleFutureEvent)
                        binding.whenInputLayout.error = infoExceptionMessage
                }
                else ->
                    showToast(infoExceptionMessage)
            }
        } else {
            val errorMsg = e?.message ?: "Unexpected error"
            showToast(errorMsg)
        }
    }

    private fun setUserRole(tab: TabLayout.Tab) {
        // The mapping is the reverse of the tab selection in `onStateChanged`: position 0 becomes
        // `LEAD_PHOTOGRAPHER`, and every other position becomes `MODEL`.
        val role = if (tab.position == 0) UserRole.LEAD_PHOTOGRAPHER else UserRole.MODEL
        viewModel.setOrganizerRole(role)
    }

    /**
     * The picker flow is collected in `lifecycleScope`, so collection stops when the fragment is
     * destroyed. With `collectLatest`, only the newest result is handled.
     */
    fun runImagePicker() {
        lifecycleScope.launch {
            launchImagePicker().collectLatest(::handleImagePickerResult)
        }
    }

    /**
     * A null URI yields no change, so the cover stays as it was.
     */
    private fun handleImagePickerResult(uri: Uri?) {
        if (uri != null) {
            viewModel.setCoverUri(uri)
        }
    }

    /**
     * Add callbacks open the user search for a role, clicks open the participant's profile, and
     * remove callbacks pass the participant's user to the view model.
     */
    private fun handleParticipantsViewCallback(m: EventParticipantsView.Callback) {
        when (m) {
            AddModel ->
                navigateToSearch(UserRole.MODEL)
            AddPhotographer ->
                navigateToSearch(UserRole.LEAD_PHOTOGRAPHER)
            is OnModelClick ->
                navigateToProfile(m.eventParticipantState)
            is OnPhotographerClick ->
                navigateToProfile(m.eventParticipantState)
            is RemoveModel ->
                viewModel.removeModel(m.eventParticipantState.user)
            is RemovePhotographer ->
                viewModel.removeLeadPhotographer(m.eventParticipantState.user)
        }
    }

    private fun navigateToSearch(role: UserRole) {
        activity?.dismissKeyboard()
        // The listener is keyed by the role name, the same key passed to the search screen as
        // "searchResultKey", so the selected user comes back to the matching role. It sits on the
        // manager the search posts to (this screen's own when the NavHost shows it, the
        // stream-creation host's when it is one of its tabs). Registering the same key again
        // replaces the earlier listener, and it is tied to this fragment's lifecycle.
        (if (parentFragment is NavHostFragment) parentFragmentManager else parentFragment?.parentFragmentManager)?.setFragmentResultListener(
            role.name, this@CreatePublicStreamFrag,
            UserSelectionResultListener(this@CreatePublicStreamFrag, role)
        )
        // The search screen receives the role name as `searchResultKey` so it can post its result
        // under the same key the listener above was registered with.
        findNavController()
            .navigate(R.id.action_public_create_event_to_user_search, Bundle().apply {
                putString("searchResultKey", role.name)
            })
    }

    /**
     * The profile screen receives only the participant's user id, under "profileId".
     */
    private fun navigateToProfile(participant: EventParticipantState) {
        activity?.dismissKeyboard()
        findNavController()
            .navigate(R.id.action_public_create_event_to_profile, Bundle().apply {
                putString("profileId", participant.user.id)
            })
    }

    /**
     * Only reached from the instructions sheet callback in `showInstructionsDialog`, never
     * directly from an event.
     */
    private fun navigateToBroadcast(eventId: String) {
        findNavController().navigate(BroadcastDirections(eventId))
    }

    private fun navigateToEventDetails(eventId: String) {
        findNavController().navigate(EventDetailsDirections(eventId))
    }

    /**
     * The sheet is shown on `childFragmentManager`, tagged with its class name. Navigation runs
     * only from its callback, which decides between event details and broadcast.
     */
    private fun showInstructionsDialog(eventId: String, isEventDetails: Boolean) {
        activity?.dismissKeyboard()
        PublicStreamInstructionsBottomSheet {
            if (isEventDetails) {
                navigateToEventDetails(eventId)
            } else {
                navigateToBroadcast(eventId)
            }
        }.show(childFragmentManager, PublicStreamInstructionsBottomSheet::class.java.name)
    }

    /**
     * Declared as a `Fragment` extension so the delegate's own extension function can be called
     * with both receivers. `with` supplies the delegate, and `this@initImagePicker` supplies the
     * fragment.
     */
    fun Fragment.initImagePicker(permissionConsumer: PermissionConsumer, viewModel: AdsControlViewModel) {
        with(imagePickerDelegate) {
            this@initImagePicker.initImagePicker(permissionConsumer, viewModel)
        }
    }

    /**
     * Follows the same receiver bridging as `initImagePicker`, here for the model-release
     * delegate.
     */
    fun Fragment.initModelReleaseProvider(
        permissionConsumer: PermissionConsumer,
        viewModel: ModelReleaseProviderViewModel
    ) {
        with(modelReleaseDelegate) {
            this@initModelReleaseProvider.initModelReleaseProvider(permissionConsumer, viewModel)
        }
    }

    /**
     * Returns the delegate's URI flow. `runImagePicker` collects it, and a null URI is ignored
     * there.
     */
    fun launchImagePicker(): Flow<Uri?> = imagePickerDelegate.launchImagePicker()

    fun launchDocumentReader(uri: Uri) {
        modelReleaseDelegate.openPdf(uri)
    }

    /**
     * Opened in response to a `SignModelRelease` event. Once signing succeeds, the result returns
     * through `handleModelReleaseEvents`.
     */
    fun showModelReleaseDialog(eventId: String) {
        modelReleaseDelegate.showModelReleaseDialog(eventId)
    }

    /**
     * Read fresh on each access, so `handleError` always sees the current form mode.
     */
    private val state: CreatePublicStreamState get() = currentState()
}
