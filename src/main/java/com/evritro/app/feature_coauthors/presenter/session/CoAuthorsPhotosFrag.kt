/*
 * Shows an event's co-authored photos as a paged list and routes each row action either to
 * navigation or to the view model. Pages from viewModel.pages flow into the adapter through
 * submitData. One-off events from the view model's channel come back through handleEvent, as a
 * toast or a list refresh.
 */
package com.evritro.app.feature_coauthors.presenter.session

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragCoauthorsPhotosBinding
import kotlinx.coroutines.flow.receiveAsFlow
import app.coauthors.nav.CoAuthorsPhotosFragArgs
import app.coauthors.nav.ErrorState
import app.coauthors.nav.ToProfileFragArgs
import app.coauthors.nav.ToPromotersFragArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoAuthorsPhotosFrag : BaseFragment(R.layout.frag_coauthors_photos) {

    private val navArgs by navArgs<CoAuthorsPhotosFragArgs>()

    private val binding by viewBinding(FragCoauthorsPhotosBinding::bind)

    private val viewModel by viewModel<CoAuthorsPhotosVm>()

    /**
     * Built together with the fragment, so every callback is a method reference bound to this
     * instance. Profile and promoter taps navigate, while the three photo actions are passed to
     * the view model.
     */
    private val adapter =
        CoAuthorsPhotosAdapter(
            onProfileClick = ::onProfileClick,
            onPromotersClick = ::onPromotersClick,
            onAddToProfile = ::onAddToProfile,
            onAccept = ::onAccept,
            onRemove = ::onRemove,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.imageView.setOnClickListener { findNavController().navigateUp() }
        binding.titleView.text = navArgs.eventTitle

        // Each paging snapshot emitted by the view model replaces the adapter's data through
        // submitData.
        consumeFlow(viewModel.pages, adapter::submitData)

        // receiveAsFlow hands each channel element to one collector only once, so an error or a
        // refresh is handled a single time.
        listenEvents(viewModel.events.channel.receiveAsFlow(), ::handleEvent)
    }

    private fun onProfileClick(profileId: String) {
        findNavController()
            .navigate(ToProfileFragArgs(profileId))
    }

    /**
     * Passes the post's stream title and its promoters along as navigation arguments.
     */
    private fun onPromotersClick(post: Post) {
        findNavController()
            .navigate(
                ToPromotersFragArgs(
                    eventTitle = post.streamTitle,
                    promoters = post.promoters,
                )
            )
    }

    private fun onAddToProfile(photoId: String) {
        viewModel.addToProfile(photoId)
    }

    private fun onAccept(photoId: String) {
        viewModel.acceptCoAuthorship(photoId)
    }

    private fun onRemove(photoId: String) {
        viewModel.removeCoAuthorship(photoId)
    }

    private fun handleEvent(event: CoAuthorsPhotosViewEvent) {
        when (event) {
            is ErrorState -> showToast(event.message)
            // Makes the paging adapter reload its data from the start.
            StreamEventsUseCase.Refresh -> adapter.refresh()
        }
    }

}
