/*
 * Shows the screen for sending a photo, whose file path comes from the navigation arguments, to
 * the feed, driven by a state-and-event view model. On view creation it loads that file into the
 * main image and wires click, category and text listeners that forward changes to the view model.
 * Each new state redraws the whole screen: category visibility, the locked switch, button
 * enablement, labels, the event footer and whether the footer opens event search. One-off events
 * either navigate to the profile screen or show a toast.
 */
package com.evritro.app.feature_photo_shots.presenter.publish_photo

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.fragment.findNavController
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragPublishPhotoBinding
import fragments.FragmentUtils
import images.ErrorFactory
import navigation.NavigationUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import publish.PublishPhotoEvent
import publish.ErrorState
import publish.PublishPhotoFragArgs
import publish.PublishPhotoScreenEvent
import publish.PublishPhotoState
import resources.ResourceUtils
import java.io.File

class PublishPhotoFrag : StateEventFragment<PublishPhotoState, PublishPhotoScreenEvent, PublishPhotoVm>(
    R.layout.frag_publish_photo
) {

    private val binding by viewBinding(FragPublishPhotoBinding::bind)

    val navArgs by navArgs<PublishPhotoFragArgs>()

    override val viewModel: PublishPhotoVm by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconView.setOnClickListener { findNavController().popBackStack() }
        binding.toolbarBinding.labelView.text = getString(R.string.send_to_feed)
        binding.toolbarBinding.switchView.text = getString(R.string.share_on_feed)

        binding.headerBinding.label.text = getString(R.string.event_title_label)

        // The image is read straight from the local file with memory and disk caching, filled at a
        // request size of 200, and load callbacks go to the ErrorFactory listener.
        val file = File(navArgs.path)
        val request = ImageRequest.Builder(binding.mainIv.context)
            .data(file)
            .target(binding.mainIv)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FILL)
            .listener(ErrorFactory(23))
            .size(200)
            .build()
        binding.mainIv.context.imageLoader.enqueue(request)

        // Each selection applies two mutators in order: the category selection itself, then the
        // action-button enable check.
        binding.categoriesView.setSelectionListener { category ->
            viewModel.mutateState(
                CategorySelectionMutator(
                    category
                )
            )
            viewModel.mutateState(EnableActionButtonMutator(viewModel))
        }
        binding.headerBinding.container.setOnClickListener(PublishButtonClickListener(binding, this))
        binding.descriptionEt.addTextChangedListener(DescriptionTextWatcher(this@PublishPhotoFrag))

        // The passed session's location is shown at once, but the next state still overwrites
        // titleView with state.location.
        navArgs.photoSession?.let {
            binding.titleView.text = it.location
        }
    }

    override fun onStateChanged(state: PublishPhotoState) {
        binding.categoriesView.isVisible = state.permittedCategories.isNotEmpty()
        binding.toolbarBinding.switchView.run {
            // When nsfwMustBeEnabled holds, the switch is forced on and disabled; otherwise it is
            // only re-enabled and keeps whatever value it already had.
            if (state.nsfwMustBeEnabled) {
                isChecked = true
            }
            isEnabled = !state.nsfwMustBeEnabled
        }
        binding.headerBinding.container.isEnabled = state.isButtonEnabled
        binding.titleView.text = state.location
        binding.profileBinding.profilePhotoIv.loadImage(state.photographerAvatar)
        binding.emptyMessage.text = state.photographerName
        binding.progressBarFl.isVisible = state.isLoading
        // A null event title or subtitle falls back to string resources that prompt the user to
        // add one.
        binding.captionView.text = state.eventTitle ?: getString(R.string.event_title_add)
        binding.subtitleView.text = state.eventSubTitle ?: getString(R.string.event_category_add)
        binding.footerBinding.run {
            // With an event title, the marker drawable and colored background are cleared and the
            // event avatar is loaded; without one, the marker icon is shown over a yellow
            // background.
            if (state.eventTitle != null) {
                profilePhotoIv.background = null
                coverIconIv.setImageDrawable(null)
                profilePhotoIv.loadImage(state.eventAvatar)
            } else {
                coverIconIv.loadIconRes(R.drawable.ic_marker, false)
                coverIconIv.isVisible = true
                val drawable = ResourceUtils.getDrawable(requireActivity(), R.color.yellow_secondary)
                profilePhotoIv.background = drawable
            }
            // The footer opens event search only while the state allows it; otherwise its click
            // listener is removed.
            if (state.isEventSearchEnabled) {
                root.setOnClickListener(EventSearchClickListener(this@PublishPhotoFrag))
            } else {
                root.setOnClickListener(null)
            }
        }
        binding.categoriesView.setCategories(state.permittedCategories, state.selectedCategories)
    }

    override fun onEvent(event: PublishPhotoScreenEvent) {
        // A PublishPhotoEvent navigates to the profile screen; an ErrorState shows its message, or
        // fixed fallback text when the message is null.
        when (event) {
            is PublishPhotoEvent -> NavigationUtils.navigate(
                R.id.profile_fragment,
                FragmentUtils.navController(this@PublishPhotoFrag)
            )
            is ErrorState -> showToast(event.message ?: "Unknown Error (Publish Photo)")
        }
    }
}
