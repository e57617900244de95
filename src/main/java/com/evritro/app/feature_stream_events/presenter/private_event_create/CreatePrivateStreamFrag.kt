/*
 * Drives the screen for creating a private stream event, with the view model holding the form
 * state. onStateChanged redraws every field from that state. onEvent turns one-off events into
 * date pickers, popup menus, field errors, the model release dialog and the instructions sheet.
 * Input flows back through text watchers and click listeners that call setters on the view model.
 * The permission, image picker and model release delegates are set up in onCreate before any view
 * exists. A signed model release is handed from the model release view model back to the stream
 * view model.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.tabs.TabLayout
import com.evritro.app.R
import com.evritro.app.common.base.AdsControlViewModel
import com.evritro.app.common.base.LoadInProgressCallback
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.firebase.RemoteConfigHolder
import com.evritro.app.common.models.domain.UserRole
import app.permissions.PermissionConsumer
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.ui.showDatePicker
import app.pkg.ActivityUtils
import com.evritro.app.common.utils.extensions.formatDateLong
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.setTextIfChanged
import com.evritro.app.common.utils.extensions.showToast
import app.ui.binding.FragCreatePrivateEventBinding
import com.evritro.app.feature_image_picker.presenter.delegate.ImagePickerDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseError
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseOpenPdfEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseSigned
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo.StreamInfoException
import com.evritro.app.feature_stream_events.presenter.dialog.PrivateStreamInstructionsBottomSheet
import com.evritro.app.feature_stream_events.presenter.paticipants.AddModel
import com.evritro.app.feature_stream_events.presenter.paticipants.AddPhotographer
import app.stream.participants.EventParticipantState
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView
import app.stream.participants.OnModelClick
import app.stream.participants.OnPhotographerClick
import app.stream.participants.RemoveModel
import app.stream.participants.RemovePhotographer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Implements PermissionConsumer by forwarding to permissionDelegate, so the fragment itself can be
 * passed as the consumer to the image picker and model release delegates.
 */
class CreatePrivateStreamFrag :
    StateEventFragment<CreatePrivateStreamState, PrivateStreamEvent, CreatePrivateStreamViewModel>(
        R.layout.frag_create_private_event
    ), PermissionConsumer {

    /**
     * Each delegate is created with the fragment instance and set up once in onCreate; the
     * forwarding methods below rely on these same instances.
     */
    private val permissionDelegate = PermissionConsumerDelegate()
    private val imagePickerDelegate = ImagePickerDelegate()
    private val modelReleaseDelegate = ModelReleaseProviderDelegate()

    /**
     * Usable only while the view exists, so onStateChanged, onEvent and showError all depend on
     * the view having been created.
     */
    private val binding by viewBinding(FragCreatePrivateEventBinding::bind)

    private val modelReleaseViewModel: ModelReleaseProviderViewModel by viewModel()
    private val adsControlViewModel: AdsControlViewModel by activityViewModel()

    override val viewModel: CreatePrivateStreamViewModel by viewModel()

    /**
     * Stays null when the parent is not a LoadInProgressCallback, so progress reports in
     * onStateChanged are dropped.
     */
    private var loadInProgressListener: LoadInProgressCallback? = null

    /**
     * Clears all six field errors before applying the new one, so only the latest validation error
     * is shown. StreamInfoException subtypes go either to their field or to a toast, and other or
     * null errors become a toast. A null message falls back to "Unexpected error"; for example, an
     * EmptyTitleException puts its message under the title field and leaves the rest empty.
     */
    private fun showError(error: Throwable?) {
        with(binding) {
            videoTitleTil.error = null
            locationTil.error = null
            privateLiveStartTimeTil.error = null
            priceTil.error = null
            descriptionInputLayout.error = null
            participantsHeaderText.error = null

            if (error is StreamInfoException) {
                val message = error.message ?: "Unexpected error"
                when (error) {
                    is StreamInfoException.ImageException -> showToast(message)
                    is StreamInfoException.EmptyTitleException -> videoTitleTil.error = message
                    is StreamInfoException.AboutException -> descriptionInputLayout.error = message
                    is StreamInfoException.EmptyLocationException -> locationTil.error = message
                    is StreamInfoException.CategoriesException -> showToast(message)
                    is StreamInfoException.DateException -> privateLiveStartTimeTil.error = message
                    is StreamInfoException.PriceException -> priceTil.error = message
                    is StreamInfoException.NoBillingInfoException -> showToast(message)
                }
            } else {
                val message = error?.message ?: "Unexpected error"
                showToast(message)
            }
        }
    }

    /**
     * Lets this fragment act as the Fragment receiver for the image picker delegate's own setup,
     * using the given permission consumer and ads view model.
     */
    fun Fragment.initImagePicker(
        permissionConsumer: PermissionConsumer,
        viewModel: AdsControlViewModel
    ) {
        with(imagePickerDelegate) { initImagePicker(permissionConsumer, viewModel) }
    }

    /**
     * Same forwarding as initImagePicker, but into the model release delegate with its own view
     * model.
     */
    fun Fragment.initModelReleaseProvider(
        permissionConsumer: PermissionConsumer,
        viewModel: ModelReleaseProviderViewModel
    ) {
        with(modelReleaseDelegate) { initModelReleaseProvider(permissionConsumer, viewModel) }
    }

    /**
     * The labelled this passes the Fragment receiver of this override on to the delegate's
     * extension, not the delegate itself.
     */
    override fun Fragment.initPermissionConsumer(viewModel: AdsControlViewModel, required: Boolean) {
        with(permissionDelegate) {
            this@initPermissionConsumer.initPermissionConsumer(viewModel, required)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission consumer is set up first and marked required, because the next two
        // delegates receive this fragment as their PermissionConsumer.
        initPermissionConsumer(adsControlViewModel, true)
        initImagePicker(this, adsControlViewModel)
        initModelReleaseProvider(this, modelReleaseViewModel)
        // The hosting fragment reports the loading progress of this screen
        try {
            // A missing parent, or one that is not a stream-creation host (the NavHost, when the
            // screen is opened from the events list), gives a null listener, so progress reports
            // are skipped.
            loadInProgressListener = parentFragment as? LoadInProgressCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement LoadInProgressCallback interface")
        }
    }

    /**
     * Each event is handled once here, unlike state, which is reapplied in full.
     */
    override fun onEvent(event: PrivateStreamEvent) {
        when (event) {
            is ShowDatePicker ->
                requireContext().showDatePicker(
                    parentFragmentManager, event.selectedDate, event.minDate, viewModel::setStartTime
                )
            is ShowModelRelease ->
                showModelReleaseDialog(event.eventId)
            is ShowError -> showError(event.error)
            is ShowDurationsMenu -> {
                // The popup is anchored to the duration field. Each item id is the duration in
                // whole minutes and its order is the list index; a 90-minute option gets id 90 and
                // the title from formatDuration.
                val menu = PopupMenu(requireActivity(), binding.durationEt)
                event.durations.forEachIndexed { index, duration ->
                    menu.menu.add(
                        0, duration.toInt(DurationUnit.MINUTES), index, formatDuration(duration)
                    )
                }
                menu.setOnMenuItemClickListener(PrivateStreamActionListener(this))
                menu.show()
            }
            is ShowTicketPricesMenu -> {
                val menu = PopupMenu(requireActivity(), binding.priceEt)
                // Item ids here are positions in options, and the same list is given to the
                // listener, so an id can be matched back to its price.
                val options = event.prices
                options.forEachIndexed { index, option ->
                    menu.menu.add(
                        0, index, index, "${option.price} ${option.currency}"
                    )
                }
                menu.setOnMenuItemClickListener(PrivateStreamPickerListener(this, options))
                menu.show()
            }
            is ShowInstructions -> {
                // Hides the keyboard before the sheet opens; the lambda given to the sheet
                // navigates to the created event's details.
                activity?.let { ActivityUtils.hideKeyboard(it) }
                PrivateStreamInstructionsBottomSheet {
                    navigateToPrivateEventDetails(event.eventId)
                }.show(childFragmentManager, PrivateStreamInstructionsBottomSheet::class.java.name)
            }
        }
    }

    /**
     * Reapplies the whole state to every view each time it changes, so no view keeps its own copy
     * of the form.
     */
    override fun onStateChanged(state: CreatePrivateStreamState) {
        with(binding) {
            // The first argument is always null here; only the loading flag comes from state.
            loadInProgressListener?.loadInProgressCallback(
                null, state.isLoadInProgress
            )
            with(eventCover.coverIv) {

                // The cover request is queued again on every state change, and enabled memory and
                // disk caching keep repeats of the same model cheap. The result is filled to size
                // 200 with 4-pixel rounded corners.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(state.model)
                        .target(this)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .scale(Scale.FILL)
                        .transformations(coil.transform.RoundedCornersTransformation(4f))
                        .size(200)
                        .build()
                )

            }
            // The text listeners from onViewCreated send each edit to the view model, so text
            // written here may be the user's own input returning as state.
            titleEt.setTextIfChanged(state.title)
            aboutEt.setTextIfChanged(state.description)
            locationEt.setTextIfChanged(state.location)
            privateLiveCategoriesView.setCategories(state.categories, state.selectedCategories)
            eventDateTimeEt.setTextIfChanged(state.date.formatDateLong())
            // A null price clears the field; otherwise, price 10 with currency USD shows "10 USD".
            priceEt.setTextIfChanged(state.price?.run {
                "$price $currency"
            })
            durationEt.setTextIfChanged(state.eventDuration?.let {
                formatDuration(it)
            })
            privateLiveRecordStreamSwitch.root.setText(
                if (state.isRecordingEnabled) R.string.private_stream_recording_enabled
                else R.string.private_stream_recording_disabled
            )

            // LEAD_PHOTOGRAPHER maps to tab 0 and every other role to tab 1, mirroring
            // setUserRole.
            val tabPosition =
                if (state.currentUserRole == UserRole.LEAD_PHOTOGRAPHER) 0 else 1
            roleTypeTl.getTabAt(tabPosition)?.select()
            // The tab is selected before the listener is attached, so this selection from state
            // does not call back. Clearing first stops one more listener from piling up on each
            // state change.
            roleTypeTl.clearOnTabSelectedListeners()
            roleTypeTl.addOnTabSelectedListener(PrivateStreamTabListener(this@CreatePrivateStreamFrag, 0))

            privateLiveParticipantsView.setState(state.eventParticipantsState)
            // Reattached on every state change, the same handler as in onViewCreated.
            privateLiveParticipantsView.setCallbackListener(::handleParticipantsViewCallback)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val settings = RemoteConfigHolder.settings
            // Makes the location field and its layout focusable in touch mode, clickable and
            // long-clickable, so it accepts typing and selection.
            locationTil.apply {
                isFocusableInTouchMode = true
                isClickable = true
                isLongClickable = true
            }
            locationEt.apply {
                isFocusableInTouchMode = true
                isCursorVisible = true
                isLongClickable = true
            }
            locationEt.doAfterTextChanged {
                viewModel.setLocation(it.toString())
            }
            // Editing the title or description clears that field's error before the new text goes
            // to the view model.
            titleEt.doAfterTextChanged {
                videoTitleTil.error = null
                viewModel.setTitle(it.toString())
            }
            aboutEt.doAfterTextChanged {
                descriptionInputLayout.error = null
                viewModel.setDescription(it.toString())
            }
            // Category toggles go straight to the view model; the view is refreshed later from
            // state.
            privateLiveCategoriesView.setSelectionListener(viewModel::updateCategoriesSelection)
            // Clicks are told apart by an integer code. The date field and the recording switch
            // use CreatePrivateStreamClickHandler with 0 and 1. Price, duration, cover and model
            // release use PrivateStreamClickListener with 0 to 3.
            eventDateTimeEt.setOnClickListener(CreatePrivateStreamClickHandler(this@CreatePrivateStreamFrag, 0))
            priceEt.setOnClickListener(PrivateStreamClickListener(this@CreatePrivateStreamFrag, 0))
            durationEt.setOnClickListener(
                PrivateStreamClickListener(this@CreatePrivateStreamFrag, 1)
            )
            privateLiveParticipantsView.setCallbackListener(::handleParticipantsViewCallback)
            eventCover.coverIv.setOnClickListener(PrivateStreamClickListener(this@CreatePrivateStreamFrag, 2))
            privateLiveRecordStreamSwitch.root.apply {
                setBackgroundColor(resources.getColor(R.color.white_dark))
                setTextColor(resources.getColor(R.color.black))
                setOnClickListener(CreatePrivateStreamClickHandler(this@CreatePrivateStreamFrag, 1))
            }
            privateLiveModelReleaseTv.apply {
                // The model release row hides its label and shows only the button text.
                buttonLabel.setVisibility(View.GONE)
                buttonText.text = getString(R.string.private_stream_model_release_button_label)
                container.setOnClickListener(PrivateStreamClickListener(this@CreatePrivateStreamFrag, 3))
            }

        }

        with(modelReleaseViewModel) {
            // Model release events are collected into handleModelReleaseEvents, which feeds
            // results back into the stream view model or shows errors.
            listenEvents(events, ::handleModelReleaseEvents)
        }

    }

    private fun handleModelReleaseEvents(event: ModelReleaseProviderEvent) {
        when (event) {
            is ModelReleaseSigned -> {
                // With the release signed, the event goes on to the streaming instructions.
                viewModel.onEditEvent(event.event)
            }
            is ModelReleaseOpenPdfEvent -> {
                // The PDF is opened through the model release delegate.
                launchDocumentReader(event.uri)
            }
            is ModelReleaseError -> {
                showError(event.throwable)
            }
        }
    }

    /**
     * Add actions open participant search for the matching role, clicks open the user's profile,
     * and removals go to the view model with the participant's user.
     */
    private fun handleParticipantsViewCallback(callback: EventParticipantsView.Callback) {
        when (callback) {
            AddModel -> navigateToParticipantSearch(UserRole.MODEL)
            AddPhotographer -> navigateToParticipantSearch(UserRole.LEAD_PHOTOGRAPHER)
            is OnModelClick -> navigateToProfile(callback.eventParticipantState)
            is OnPhotographerClick -> navigateToProfile(callback.eventParticipantState)
            is RemoveModel -> viewModel.removeModel(callback.eventParticipantState.user)
            is RemovePhotographer -> viewModel.removeLeadPhotographer(callback.eventParticipantState.user)
        }
    }

    // The first tab stands for the lead photographer, the second for the model
    fun setUserRole(tab: TabLayout.Tab) {
        val role = if (tab.position == 0) UserRole.LEAD_PHOTOGRAPHER else UserRole.MODEL
        viewModel.setUserRole(role)
    }

    /**
     * Permission checks are answered by the permission delegate for the given Fragment.
     */
    fun Fragment.hasPermission(requiredPermission: String): Boolean =
        permissionDelegate.isPermissionGranted(this, requiredPermission)

    fun launchDocumentReader(uri: Uri) {
        modelReleaseDelegate.openPdf(uri)
    }

    fun launchImagePicker(): Flow<Uri?> =
        imagePickerDelegate.launchImagePicker()

    /**
     * Forwards the requested permission list to the delegate and returns its result flow.
     */
    override suspend fun runWithPermissions(isRequired: List<String>): Flow<app.permissions.PermissionResult> =
        permissionDelegate.runWithPermissions(isRequired)

    fun runImagePicker() {
        // Runs in lifecycleScope, so collection ends with the fragment; collectLatest drops
        // handling of an older result when a newer one arrives.
        lifecycleScope.launch {
            launchImagePicker().collectLatest(::handleImagePickerResult)
        }
    }

    private fun handleImagePickerResult(uri: Uri?) {
        // A null result leaves the current cover unchanged.
        if (uri != null) {
            viewModel.setCoverUri(uri)
        }
    }

    private fun navigateToPrivateEventDetails(eventId: String) {
        // Called from the instructions sheet with the id of the event just created.
        findNavController().navigate(PrivateEventDetailsDirection(eventId))
    }

    private fun navigateToProfile(eventParticipantState: EventParticipantState) {
        activity?.let { ActivityUtils.hideKeyboard(it) }
        // The profile screen receives the participant's user id under the key "profileId".
        val userId = eventParticipantState.user.id
        findNavController().navigate(
            R.id.action_private_stream_create_frag_to_user_profile, bundleOf("profileId" to userId)
        )
    }

    private fun navigateToParticipantSearch(role: UserRole) {
        activity?.let { ActivityUtils.hideKeyboard(it) }
        // The listener is keyed by the role name, which is also passed to the search screen as
        // searchResultKey, so the picked user comes back tagged with its role. It sits on the
        // manager the search posts to (this screen's own when the NavHost shows it, the
        // stream-creation host's when it is one of its tabs) and is bound to this fragment's
        // lifecycle.
        (if (parentFragment is NavHostFragment) parentFragmentManager else parentFragment?.parentFragmentManager)?.setFragmentResultListener(
            role.name, this, PrivateStreamPickerListener(
                this, role
            )
        )
        // The search screen gets the role's name, such as "MODEL", as the key under which it
        // returns its pick.
        findNavController().navigate(
            R.id.action_key_search,
            bundleOf("searchResultKey" to role.name)
        )
    }

    fun showModelReleaseDialog(eventId: String) {
        // Shows the delegate's model release dialog for the given event id.
        modelReleaseDelegate.showModelReleaseDialog(eventId)
    }

    private fun formatDuration(duration: Duration): String {
        // Under 60 minutes the text shows minutes, otherwise whole hours with leftover minutes
        // dropped. For example, 45 minutes gives "45" plus the minutes string, and 150 minutes
        // gives "2" plus the hours string.
        val durationUnit = if (duration.inWholeMinutes < 60) {
            "${duration.inWholeMinutes} ${getString(R.string.private_stream_duration_minutes)}"
        } else {
            "${duration.inWholeHours} ${getString(R.string.private_stream_duration_hours)}"
        }
        return durationUnit
    }

}
