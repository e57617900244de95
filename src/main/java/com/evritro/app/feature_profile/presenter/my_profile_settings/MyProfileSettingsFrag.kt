/*
 * Lets the signed-in user edit their profile. Each state from MyProfileSettingsVm is drawn into
 * the form, and every field edit, avatar pick, country choice, save, logout and delete request
 * goes back to the view model. The view model's one-off events drive navigation, validation
 * errors, toasts and avatar cache clearing. Permission handling and image picking are delegated
 * and wired to the activity-scoped AdsControlViewModel in onCreate, so runImagePicker can later
 * collect the picker's Flow of Uri. While state.loading is true, back is swallowed and the inputs
 * are disabled; any NotificationUiEvent turns them back on.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.memory.MemoryCache
import com.evritro.app.R
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.addTextChangeListener
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.hideKeyboard
import app.pkg.hideKeyboard
import com.evritro.app.feature_profile.presenter.dialog.ConfirmDeleteAccountDialogFrag
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setTextIfChanged
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragMyProfileSettingsBinding
import com.evritro.app.feature_image_picker.presenter.delegate.ImagePickerDelegate
import com.evritro.app.feature_location.domain.model.Country
import com.evritro.app.feature_location.presenter.country_selector.CountrySelectorFragmentArgs
import com.evritro.app.feature_profile.presenter.my_profile_settings.ProfileSettingsViewEvent.NotificationUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import app.profile.ui.LogoutSuccess
import app.profile.ui.ProfileSettingsClickListener
import app.utils.restartApp
import viewmodels.AdsControlViewModel

class MyProfileSettingsFrag : BaseFragment(R.layout.fragment_profile_settings), PermissionConsumer by PermissionConsumerDelegate() {

    /**
     * Configured by initImagePicker in onCreate and then used by launchImagePicker, so launching
     * depends on that setup having run first.
     */
    private val imagePickerDelegate = ImagePickerDelegate()
    private val binding by viewBinding(FragMyProfileSettingsBinding::bind)
    internal val viewModel: MyProfileSettingsVm by viewModel()
    /**
     * Koin scopes this view model to the host activity, so every fragment in that activity shares
     * this one instance, unlike viewModel above, which belongs to this fragment alone.
     */
    private val activityViewModel: AdsControlViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the permission and picker setup happens once per fragment instance
        // and not again each time the view is recreated.
        initPermissionConsumer(activityViewModel, false)
        initImagePicker(this, activityViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handleState runs on every state emission, while handleEvent receives one-off events that
        // are not replayed as state.
        consumeFlow(viewModel.store.stateFlow, ::handleState)
        listenEvents(viewModel.events, ::handleEvent)

        // System back is ignored while a request is in progress
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!viewModel.currentState.loading) {
                navigateBack()
            }
        }

        with(binding) {
            backTv.setOnClickListener { navigateBack() }
            saveTv.setOnClickListener { viewModel.saveChanges() }
            locationInfoTv.setOnClickListener(ProfileSettingsClickListener(this@MyProfileSettingsFrag, 1))
            billingDetailsTv.setOnClickListener(ProfileSettingsClickListener(this@MyProfileSettingsFrag, 2))
            languageTv.setOnClickListener { findNavController().navigate(R.id.languageSettingsFrag) }
        }
    }

    /**
     * Inside with, the delegate is the innermost implicit receiver, so the qualified call resolves
     * to the delegate's initImagePicker, applied to the same Fragment receiver.
     */
    fun Fragment.initImagePicker(permissionConsumer: PermissionConsumer, viewModel: AdsControlViewModel) {
        with(imagePickerDelegate) {
            this@initImagePicker.initImagePicker(permissionConsumer, viewModel)
        }
    }

    /**
     * Each call opens the picker; the Flow delivers the chosen Uri, or null.
     */
    fun launchImagePicker(): Flow<Uri?> = imagePickerDelegate.launchImagePicker()

    private fun navigateBack() {
        activity?.hideKeyboard()
        findNavController().popBackStack()
    }

    /**
     * Called after a successful save. It goes two fragment levels up, pops that controller's back
     * stack and then opens profileFrag again. If either parent is missing, only the keyboard is
     * hidden and no navigation happens.
     */
    private fun closeScreen() {
        activity?.hideKeyboard()
        parentFragment?.parentFragment?.let { fragment ->
            val navController = fragment.findNavController()
            navController.popBackStack()
            navController.navigate(R.id.profileFrag, null)
        }
    }

    /**
     * Click actions and field values are applied only once userBio is present. Before that, the
     * controls have no actions and only their enabled state is updated.
     */
    private fun handleState(state: ProfileSettingsViewState) {
        val bio = state.userBio

        if (bio != null) {
            with(binding) {
                changePhotoIv.setOnClickListener { runImagePicker() }
                countryArrowIv.setOnClickListener { navigateToCountriesSelector() }
                countryEt.isClickable = true
                countryEt.setOnClickListener { navigateToCountriesSelector() }
                logoutTv.setOnClickListener { viewModel.logout() }
                deleteDataTv.setOnClickListener { confirmDeleteAccount() }
                editPhotoTv.setOnClickListener { runImagePicker() }
                profilePictureCv.setOnClickListener { runImagePicker() }
                deleteAccountTv.setOnClickListener { confirmDeleteAccount() }
                // Name and description reach the view model untrimmed, unlike the three link
                // fields below, which are trimmed first.
                nameEt.addTextChangeListener { viewModel.updateBioFields(name = it) }
                descriptionEt.addTextChangeListener { viewModel.updateBioFields(shortBio = it) }
                // Editing a link clears its validation error, so an error set by handleEvent stays
                // only until the next keystroke in that field.
                siteLinkEt.addTextChangeListener {
                    setPersonalLinkError(null)
                    viewModel.updateBioFields(personalSiteLink = it.trim().toString())
                }
                instagramEt.addTextChangeListener {
                    setInstagramError(null)
                    viewModel.updateBioFields(instagramLink = it.trim().toString())
                }
                tiktokEt.addTextChangeListener {
                    setTokTokError(null)
                    viewModel.updateBioFields(tiktokLink = it.trim().toString())
                }
                // The hint is only shown while the field is empty and not focused
                bioEt.setOnFocusChangeListener { _, hasFocus ->
                    inputBio.hint = if (hasFocus || !bioEt.text.isNullOrBlank()) ""
                    else getString(R.string.custom_link_instagram)
                }
                // Applies the same hint rule while typing. Whitespace-only text counts as empty,
                // so for "  " with no focus the hint comes back.
                bioEt.addTextChangeListener {
                    val hint = if (it.trim().isNotEmpty() || inputBio.hasFocus()) ""
                    else getString(R.string.custom_link_instagram)
                    inputBio.hint = hint
                    viewModel.updateBioFields(address = it)
                }

                profilePictureIv.loadImage(bio.avatar)
                nameEt.setTextIfChanged(bio.name)
                usernameEt.setTextIfChanged(bio.userName)
                descriptionEt.setTextIfChanged(bio.shortBio)
                siteLinkEt.setTextIfChanged(bio.personalSiteLink)
                instagramEt.setTextIfChanged(bio.instagramLink)
                tiktokEt.setTextIfChanged(bio.tiktokLink)
                countryEt.setTextIfChanged(bio.country)
                bioEt.setTextIfChanged(bio.address)
            }
        }

        // Runs even when userBio is null, so the controls follow the loading flag from the very
        // first state.
        setButtonsEnabled(!state.loading)
    }

    private fun handleEvent(event: ProfileSettingsViewEvent) {
        when (event) {
            ProfileSettingsViewEvent.Done -> closeScreen()
            is ProfileSettingsViewEvent.ClearImage -> {
                // Drops the cached avatar so the updated picture is loaded again
                val imageView = binding.profilePictureIv
                // The avatar URL in the current state is used as the key for both the disk cache
                // and the memory cache. With no avatar, nothing is cleared.
                val avatar = viewModel.currentState.userBio?.avatar
                if (avatar != null) {
                    imageView.context.imageLoader.run {
                        diskCache?.remove(avatar)
                        memoryCache?.remove(MemoryCache.Key(avatar))
                    }
                }
            }

            is ProfileSettingsViewEvent.Back -> navigateBack()
            // Signed out: the app starts again from its first screen, as after any logout.
            LogoutSuccess -> activity?.restartApp()
            is NotificationUiEvent -> {
                // The three link errors each show the same string on their own input layout, and
                // the matching text listener in handleState clears it again.
                when (event) {
                    NotificationUiEvent.Done -> closeScreen()
                    NotificationUiEvent.InstagramError -> {
                        setInstagramError(requireContext().getString(R.string.error_link_site))
                    }

                    NotificationUiEvent.TikTokError -> {
                        setTokTokError(requireContext().getString(R.string.error_link_site))
                    }

                    NotificationUiEvent.PersonalLinkError -> {
                        setPersonalLinkError(requireContext().getString(R.string.error_link_site))
                    }

                    is NotificationUiEvent.ShowToast -> showToast(event.message)
                    is NotificationUiEvent.ErrorToast -> showToast(event.message)
                    else -> {}
                }

                // Every notification event, whether success, error or toast, re-enables the
                // controls that setButtonsEnabled(false) disabled while loading.
                setButtonsEnabled(true)
            }

            else -> {}
        }
    }

    private fun setInstagramError(error: String?) {
        binding.inputInstagram.error = error
    }

    private fun setPersonalLinkError(error: String?) {
        binding.inputPersonalLink.error = error
    }

    private fun setTokTokError(error: String?) {
        binding.inputTiktok.error = error
    }

    /**
     * The coroutine lives in the fragment's lifecycleScope, not the view's. collectLatest cancels
     * handling of an earlier pick when a new Uri arrives.
     */
    internal fun runImagePicker() {
        lifecycleScope.launch {
            launchImagePicker().collectLatest(::handleImagePickerResult)
        }
    }

    // Deleting the account (with its data) is confirmed in a dialog, which does the deletion
    private fun confirmDeleteAccount() {
        ConfirmDeleteAccountDialogFrag().show(childFragmentManager, ConfirmDeleteAccountDialogFrag::class.simpleName)
    }

    private fun navigateToCountriesSelector() {
        // The listener is registered before navigating so the selector's result is caught. The
        // same key is passed to the selector in its arguments so it replies under that key.
        setFragmentResultListener("PROFILE_COUNTRY_SEARCH_NAME") { _, bundle ->
            val country = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("country", Country::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("country") as? Country
            }

            // A missing country leaves the field unchanged. The listener then removes itself, so
            // each trip to the selector registers a fresh one.
            country?.let { setCountry(it) }
            clearFragmentResultListener("PROFILE_COUNTRY_SEARCH_NAME")
        }
        findNavController().navigate(R.id.countriesSelectorFrag, CountrySelectorFragmentArgs("PROFILE_COUNTRY_SEARCH_NAME").toBundle())
    }

    private fun setCountry(country: Country?) {
        // The view model gets the country name, and the field shows the same name with any earlier
        // country error cleared.
        viewModel.updateBioFields(country = country?.name)
        binding.run {
            inputCountry.error = null
            countryEt.setText(country?.name)
        }
    }

    private fun handleImagePickerResult(uri: Uri?) {
        // null is forwarded as well, so the view model decides what an empty pick means.
        viewModel.updateProfilePicture(uri)
    }

    /**
     * Both the input layouts and bioEt itself are toggled here. The buttons bound in onViewCreated
     * (back, save, location, billing, language) are not affected.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.run {
            changePhotoIv.isEnabled = enabled
            countryArrowIv.isEnabled = enabled
            editPhotoTv.isEnabled = enabled
            inputName.isEnabled = enabled
            inputDescription.isEnabled = enabled
            inputPersonalLink.isEnabled = enabled
            inputInstagram.isEnabled = enabled
            inputTiktok.isEnabled = enabled
            inputCountry.isEnabled = enabled
            logoutTv.isEnabled = enabled
            deleteDataTv.isEnabled = enabled
            deleteAccountTv.isEnabled = enabled
            inputBio.isEnabled = enabled
            bioEt.isEnabled = enabled
        }
    }
}
