/*
 * Shows one profile's posts of a single type in a paged list and opens the feed at a tapped post.
 * The post type and profile id come from the fragment arguments, and both loading and navigation
 * read them there. If the post type is absent or of the wrong type, nothing is loaded and taps do
 * nothing.
 */
package com.evritro.app.feature_profile.presenter.gallery_item

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import app.paging.IndexedData
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.databinding.FragProfileGalleryBinding
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_profile.domain.model.PostType
import app.profile.ui2.PostRatingAdapter
import app.profile.ui2.ProfileGalleryViewModel
import navigation.ToFeed
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileGalleryFrag : BaseFragment(R.layout.frag_profile_gallery) {

    private val binding by viewBinding(FragProfileGalleryBinding::bind)

    private val viewModel: ProfileGalleryViewModel by viewModel()

    /**
     * The adapter calls back with the tapped item wrapped with its index, which drives navigation.
     */
    private val adapter = PostRatingAdapter(::navigateToPostScreen)

    /**
     * Forwards the tapped item's index, so a tap on an item with index 2 builds UserFeed(type,
     * profileId, 2) and the feed opens there.
     */
    private fun navigateToPostScreen(position: IndexedData<Post>) {
        getPostType()?.let { postType ->
            findNavController().navigate(ToFeed(FeedType.UserFeed(postType, arguments?.getString(PROFILE_ID_ARG_KEY),position.index)))
        }
    }

    /**
     * Returns null when there are no arguments or the stored value is not a PostType; callers then
     * skip their work.
     */
    private fun getPostType() = arguments?.let {
        // API 33+ offers a type-safe getSerializable
        if (Build.VERSION.SDK_INT >= 33)
            it.getSerializable(POST_TYPE_ARG_KEY, PostType::class.java)
        else
            it.getSerializable(POST_TYPE_ARG_KEY) as? PostType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter

        with(binding.recyclerView){
            // Without an item animator, paged updates are drawn without change animations.
            itemAnimator = null
        }

        val profileId = arguments?.getString(PROFILE_ID_ARG_KEY)

        // The list is requested from index 0, while navigation passes the tapped index instead.
        getPostType()?.let { postType ->
            consumeFlow(viewModel.useCase(FeedType.UserFeed(postType, profileId, 0)), adapter::submitData)
        }
    }

    companion object {
        const val POST_TYPE_ARG_KEY = "galleryType"
        const val PROFILE_ID_ARG_KEY = "profileId"
    }
}
