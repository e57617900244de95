/*
 * Edits a scheduled stream: each state from UpdateScheduledStreamViewModel is written into the
 * cover image, text fields, participant list and private-only widgets, and each user edit goes
 * back through a view model setter. Validation failures come back as ErrorState events, which are
 * shown under a field or as a toast. A ScheduledStreamSaved event sets a true result for the
 * caller and leaves the screen. Location and participant picks come from other screens through
 * fragment result listeners registered just before navigating. Cover picking and permission
 * requests are handed to two delegates, which onCreate sets up with the activity-scoped
 * AdsControlViewModel.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import ads.AdsControlViewModel
import events.isPrivate
import images.ErrorFactory
import keyboard.hideKeyboard
import app.permissions.PermissionConsumer
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.extensions.addTextChangeListener
import com.evritro.app.common.utils.extensions.setTextIfChanged
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragUpdateScheduledEventBinding
import com.evritro.app.feature_image_picker.presenter.delegate.ImagePickerDelegate
import com.evritro.app.feature_location.presenter.location_search.LocationSearchContainerFrag
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo.StreamInfoException
import com.evritro.app.feature_stream_events.presenter.paticipants.AddModelAction
import com.evritro.app.feature_stream_events.presenter.paticipants.AddPhotographerAction
import app.stream.participants.EventParticipantState
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView
import com.evritro.app.feature_stream_events.presenter.followers_search.UserSearchFrag
import app.stream.participants.OnModelClick
import app.stream.participants.OnPhotographerClick
import app.stream.participants.RemoveModel
import app.stream.participants.RemovePhotographer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import coil.load
import coil.request.CachePolicy
import coil.size.Scale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements PermissionConsumer by forwarding to permissionDelegate, so this fragment can be
 * handed to the image picker delegate as its permission source.
 */
class UpdateScheduledStreamFrag :
    StateEventFragment<UpdateScheduledStreamState, UpdateScheduledStreamEvent, UpdateScheduledStreamViewModel>(R.layout.frag_update_scheduled_event),
    PermissionConsumer {

    /**
     * Activity-scoped view model shared with the hosting activity; it is passed to both delegates
     * rather than used directly here.
     */
    private val activityViewModel: AdsControlViewModel by activityViewModel()
    override val viewModel: UpdateScheduledStreamViewModel by viewModel()
    private val binding by viewBinding(FragUpdateScheduledEventBinding::bind)

    private val permissionDelegate = PermissionConsumerDelegate()
    private val imagePickerDelegate = ImagePickerDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both delegates are set up in onCreate, before onViewCreated wires the cover click that
        // can call runImagePicker.
        initPermissionConsumer(activityViewModel, false)
        initImagePicker(this, activityViewModel)
    }

    /**
     * Every state rewrites all bound views, so the views always mirror the view model rather than
     * keeping edits of their own.
     */
    override fun onStateChanged(state: UpdateScheduledStreamState) {
        with(binding) {
            coverIv.load(state.wallpaperUri) {
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                scale(Scale.FILL)
                listener(ErrorFactory(7))
                crossfade(200)
            }
            // Text changes call back into the view model, which emits a new state that lands here,
            // so these writes go through setTextIfChanged and not plain setText.
            titleEt.setTextIfChanged(state.title)
            aboutEt.setTextIfChanged(state.description)
            locationEt.setTextIfChanged(state.location)
            participantsView.setState(state.eventParticipantsState)
            // The same handler is also set in onViewCreated, so participant actions route through
            // handleParticipantsViewCallback in both places.
            participantsView.setCallbackListener { callback ->
                handleParticipantsViewCallback(callback)
            }
            // The payment hint and the private switch row are shown only while the event type is
            // not private.
            paymentHintTv.isVisible = !state.type.isPrivate()
            listBinding.root.isVisible = !state.type.isPrivate()
        }
    }

    override fun onEvent(event: UpdateScheduledStreamEvent) {
        when (event) {
            is UpdateScheduledStreamEvent.ErrorState -> {
                // All three field errors are cleared first, so only the error from this event is
                // shown.
                with(binding) {
                    phoneLayout.error = null
                    emailLayout.error = null
                    nameLayout.error = null
                    val throwable = event.throwable
                    if (throwable is StreamInfoException) {
                        // A StreamInfoException without a message falls back to a fixed text.
                        val message = throwable.message ?: "Unexpected error"
                        // Title, location and about errors go under phoneLayout, emailLayout and
                        // nameLayout in that order; image, category, billing and any other
                        // validation errors become toasts.
                        when (throwable) {
                            is StreamInfoException.ImageException -> {
                                showToast(message)
                            }
                            is StreamInfoException.EmptyTitleException -> {
                                phoneLayout.error = message
                            }
                            is StreamInfoException.EmptyLocationException -> {
                                emailLayout.error = message
                            }
                            is StreamInfoException.CategoriesException -> {
                                showToast(message)
                            }
                            is StreamInfoException.AboutException -> {
                                nameLayout.error = message
                            }
                            is StreamInfoException.NoBillingInfoException -> {
                                showToast(message)
                            }
                            else -> {
                                showToast(message)
                            }
                        }
                    } else {
                        // Any other failure, including a null throwable, is shown as a toast with
                        // the same fallback text.
                        showToast(throwable?.message ?: "Unexpected error")
                    }
                }
            }
            UpdateScheduledStreamEvent.ScheduledStreamSaved -> {
                // The result is set before popBackStack, so the caller's listener receives success
                // = true as it comes back.
                setFragmentResult(
                    PRIVATE_EVENT_UPDATE_RESULT,
                    bundleOf(KEY_EVENT_UPDATE_SUCCESS to true)
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            avatarImage.setOnClickListener {
                // Cancelling tells the caller under its result key that nothing was saved.
                setFragmentResult(PRIVATE_EVENT_UPDATE_RESULT, bundleOf(KEY_EVENT_UPDATE_SUCCESS to false))
                findNavController().popBackStack()
            }

            // Fixed at true, so the location views below are always focusable, clickable and
            // long-clickable.
            val canChangeLocation = true

            with(emailLayout) {
                isFocusableInTouchMode = canChangeLocation
                isClickable = canChangeLocation
                isLongClickable = canChangeLocation
                // A tap on emailLayout opens the location chooser rather than taking typed input.
                setOnClickListener { chooseLocation() }
            }

            with(locationEt) {
                setFocusableInTouchMode(canChangeLocation)
                setCursorVisible(canChangeLocation)
                setLongClickable(canChangeLocation)
            }
            // Typed location text and text picked in the chooser both end up in
            // viewModel.setLocation.
            locationEt.addTextChangeListener {
                viewModel.setLocation(it)
            }
            titleEt.addTextChangeListener {
                // Typing clears only the error of the field being edited; phoneLayout holds the
                // title error.
                phoneLayout.error = null
                viewModel.setTitle(it)
            }
            aboutEt.addTextChangeListener {
                // nameLayout holds the about error, so it is cleared when the description changes.
                nameLayout.error = null
                viewModel.setDescription(it)
            }
            participantsView.setCallbackListener { callback ->
                handleParticipantsViewCallback(callback)
            }
            coverIv.setOnClickListener {
                runImagePicker()
            }

            // The switch only asks the view model to toggle; the shown state comes back through
            // onStateChanged.
            with(listBinding.switchView) {
                setText(R.string.private_stream)
                setBackgroundColor(resources.getColor(R.color.black_12_alpha))
                setTextColor(resources.getColor(R.color.white))
                setOnClickListener {
                    viewModel.togglePrivate()
                }
            }

            with(headerBinding) {
                label.text = getString(R.string.event_participants)
                // Tapping the header container saves; the outcome arrives as ScheduledStreamSaved
                // or ErrorState in onEvent.
                container.setOnClickListener {
                    viewModel.save()
                }
            }
        }
    }

    private fun openProfile(participant: EventParticipantState) {
        // The keyboard is hidden before leaving, since a text field here may still hold focus.
        activity?.hideKeyboard()
        // The profile screen gets the participant's user id under "profileId".
        findNavController().navigate(R.id.profileUserFragment, bundleOf("profileId" to participant.user.id))
    }

    private fun chooseLocation() {
        // The listener is registered before navigating so the chooser's result reaches it; it is
        // dropped once used, so the save result under the same key goes on to the caller.
        parentFragmentManager.setFragmentResultListener(LocationSearchContainerFrag.LOCATION_SEARCH_RESULT, this) { requestKey, bundle ->
            bundle.getString(LocationSearchContainerFrag.KEY_LOCATION)?.let(viewModel::setLocation)
            parentFragmentManager.clearFragmentResultListener(requestKey)
        }
        findNavController().navigate(R.id.chooseLocationFragment)
    }

    private fun openUserSearch(role: UserRole) {
        // The listener is registered before navigating, so the search screen's result reaches it.
        // role.name is the request key, which keeps model and photographer picks apart; the picked
        // user comes under KEY_USER.
        parentFragmentManager.setFragmentResultListener(role.name, this) { _, bundle ->
            val users = listOf(bundle.getParcelable<User>(UserSearchFrag.KEY_USER)
                ?: return@setFragmentResultListener)

            // Loading is set before the request, and only once a user has actually been picked.
            viewModel.setLoading(true)
            viewModel.addPromoters(users, role)
        }
        // role.name is passed to the search destination as well as being the listener's request
        // key.
        findNavController().navigate(ToFollowersSearchDirections(role.name))
    }

    /**
     * Add actions open a user search for the matching role, click actions open the profile, and
     * remove actions ask the view model to remove the user only if still assigned.
     */
    private fun handleParticipantsViewCallback(action: EventParticipantsView.Callback) {
        when (action) {
            AddModelAction -> openUserSearch(UserRole.MODEL)
            AddPhotographerAction -> openUserSearch(UserRole.LEAD_PHOTOGRAPHER)
            is OnModelClick -> {
                openProfile(action.eventParticipantState)
            }
            is OnPhotographerClick -> {
                openProfile(action.eventParticipantState)
            }
            is RemoveModel -> {
                val user = action.eventParticipantState.user
                // Only remove a model that is still among the event's participants
                val model = viewModel.state.eventParticipantsState.models.firstOrNull { it.user.id == user.id }
                if (model != null) {
                    // Loading is turned on before the removal request.
                    viewModel.setLoading(true)
                    viewModel.removePromoter(user)
                }
            }
            is RemovePhotographer -> {
                val user = action.eventParticipantState.user
                // Only remove the photographer currently assigned to the event
                if (viewModel.state.eventParticipantsState.leadPhotographer?.user == user) {
                    viewModel.setLoading(true)
                    viewModel.removePromoter(user)
                }
            }
        }
    }

    /**
     * The picker flow is collected in lifecycleScope, and collectLatest drops handling of an older
     * result once a newer one arrives.
     */
    fun runImagePicker() {
        lifecycleScope.launch {
            launchImagePicker().collectLatest(::handleImagePickerResult)
        }
    }

    /**
     * A null uri is ignored, so the current cover stays.
     */
    private fun handleImagePickerResult(uri: Uri?) {
        if (uri != null) {
            viewModel.setCoverUri(uri)
        }
    }

    /**
     * with() brings the delegate's Fragment extension into scope, so the delegate runs with this
     * fragment as receiver.
     */
    fun Fragment.initImagePicker(permissionConsumer: PermissionConsumer, viewModel: AdsControlViewModel) {
        with(imagePickerDelegate) { initImagePicker(permissionConsumer, viewModel) }
    }

    /**
     * Forwards to the delegate in the same way; onCreate passes false for photoPicker.
     */
    override fun Fragment.initPermissionConsumer(viewModel: AdsControlViewModel, photoPicker: Boolean) {
        with(permissionDelegate) { initPermissionConsumer(viewModel, photoPicker) }
    }

    /**
     * Answers through the delegate's isPermissionGranted.
     */
    fun Fragment.hasPermission(requiredPermission: String): Boolean {
        return with(permissionDelegate) { isPermissionGranted(requiredPermission) }
    }

    /**
     * Permission requests from the image picker delegate end up here and go on to
     * permissionDelegate.
     */
    override suspend fun runWithPermissions(requiredPermissions: List<String>): Flow<app.permissions.PermissionResult> {
        return permissionDelegate.runWithPermissions(requiredPermissions)
    }

    fun launchImagePicker(): Flow<Uri?> {
        return imagePickerDelegate.launchImagePicker()
    }

    /**
     * The caller listens under PRIVATE_EVENT_UPDATE_RESULT, and KEY_EVENT_UPDATE_SUCCESS carries
     * true after a save and false after the avatar tap.
     */
    companion object {
        const val PRIVATE_EVENT_UPDATE_RESULT = "LOCATION_SEARCH_RESULT"
        const val KEY_EVENT_UPDATE_SUCCESS = "KEY_SUCCESS"
    }

    /**
     * Adapts the imported two-argument setTextIfChanged helper to receiver form for use in
     * onStateChanged.
     */
    private fun android.widget.EditText.setTextIfChanged(s: String?) = setTextIfChanged(this, s)
}
