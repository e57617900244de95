/*
 * Shows one post in detail. The view model publishes PostState values, and each one that carries a
 * post rebinds every section of the detail layout, while error events become toasts. Taps are
 * handled by small listener objects (FragClickListener, PostActionListener,
 * SinglePostClickListener, ReactionClickListener). Each is built with this fragment, sometimes the
 * post or a section binding, and an integer index. They call back into the fragment's non-private
 * methods such as onCopyLink, onReport, onPromotersClick and onProfileClick. Those methods read
 * the latest state on demand and navigate through the navigation controller.
 */
package com.evritro.app.talbelor.ui

import com.evritro.app.R

import app.analytics.AnalyticsLogger
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import clipboard.copyLink
import coil.load
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.common.analytics.Analytics.ShareItemType
import com.evritro.app.common.analytics.Analytics.ShareWay
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.extensions.buildPostLink
import com.evritro.app.common.utils.extensions.buildPostSpannable
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragPostBinding
import com.evritro.app.databinding.ItemDetailBinding
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_tops.domain.model.RatingType
import imageloading.PostImageListener
import navigation.ToReport
import org.koin.androidx.viewmodel.ext.android.viewModel
import promoters.ToPromotersAction
import app.talbelor.actions.ErrorState
import singlepost.FragClickListener
import app.talbelor.actions.PostActionListener
import app.talbelor.actions.PostState
import app.talbelor.actions.ReactionClickListener
import app.talbelor.actions.ToFeedAction
import app.talbelor.actions.ToProfileAction
import app.feed.isLive
import app.presenter.handlers.avatarUrl
import app.presenter.handlers.displayName
import app.util.getAdditionalCount
import com.evritro.app.common.models.domain.toPromotersText

class SinglePostFrag : StateEventFragment<PostState, ErrorState, SinglePostViewModel>(R.layout.frag_post) {
    /**
     * Bound from the fragment's view, so it should only be read while that view exists, as in
     * onViewCreated and state callbacks.
     */
    internal val binding: FragPostBinding by viewBinding(FragPostBinding::bind)
    /**
     * Overrides the base class property so StateEventFragment can deliver this view model's states
     * and events to onStateChanged and onEvent.
     */
    override val viewModel: SinglePostViewModel by viewModel()
    /**
     * A getter, not a stored value: every read calls currentState(), so bind and getPost always
     * see the most recent state rather than a snapshot.
     */
    internal val state: PostState get() = currentState()

    /**
     * One instance is reused on every rebind as the opaque black background behind the
     * sensitive-content overlay.
     */
    private val placeholderDrawable = ColorDrawable(Color.BLACK)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay starts hidden; the first state that carries a post decides whether it is
        // shown.
        binding.detailBinding.overlay.root.isVisible = false
        binding.icon.setOnClickListener(FragClickListener(this, 1))
    }

    override fun onStateChanged(state: PostState) {
        // States without a post are ignored, so the views keep whatever was bound last.
        val post = state.post ?: return

        bind(binding.detailBinding, post)
    }

    override fun onEvent(event: ErrorState) {
        showToast(event.message)
    }

    /**
     * Runs on every state with a post and resets every section, replacing listeners each time so
     * they capture the newest post object.
     */
    private fun bind(detailBinding: ItemDetailBinding, post: Post) = with(detailBinding) {
        (mainIv.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = post.aspectRatio.constraintRatio
        // Loads with memory and disk caching enabled, scales to fill, and crossfades over 200 ms.
        mainIv.load(post.previewPhotoUrl) {
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            scale(Scale.FILL)
            listener(PostImageListener(detailBinding, detailBinding, detailBinding, 1))
            crossfade(200)
        }

        // Example: notSafeContent true with notSafeContentAllowed false shows the overlay on
        // black. Once a later state allows it, the else branch hides the overlay.
        if (post.notSafeContent && !state.notSafeContentAllowed) {
            overlay.root.isVisible = true
            overlay.showButton.setOnClickListener(FragClickListener(this@SinglePostFrag, 0))
            overlay.root.background = placeholderDrawable
        } else {
            overlay.root.isVisible = false
            // The background is cleared as well, so the black fill does not stay when the same
            // views are rebound for a safe post.
            overlay.root.background = null
        }

        detailBinding.statsSection.run {
            streamId.text = post.promoters.toPromotersText(binding.root.context)
            mediaTitle.text = post.streamTitle
            mediaTitle.maxLines = 2
            // Falls back to the post preview when the event has no photo
            streamImage.profilePhotoIv.loadImage(post.streamWallpaper ?: post.previewPhotoUrl)
            streamImage.profilePhotoIv.setOnClickListener(PostActionListener(this@SinglePostFrag, post, 0))
            // Live streams show at full opacity; any other stream image is dimmed to
            // DEFAULT_ALPHA.
            streamImage.profilePhotoIv.alpha = if (post.isLive) 1f else DEFAULT_ALPHA

            mediaPlayButton.setOnClickListener(PostActionListener(this@SinglePostFrag, post, 2))

            userTitle.text = post.photographer.name
            userImage.profilePhotoIv.loadImage(post.photographer.avatar)
            footerSection.setOnClickListener(PostActionListener(this@SinglePostFrag, post, 3))
        }

        detailBinding.mediaControls.run {
            // Counts are shown as plain integers with no abbreviation.
            emotionsCount.text = post.totalEmotions.toString()
            val drawable = ContextCompat.getDrawable(
                requireContext(),
                if (post.myReaction == Post.Reaction.NONE) R.drawable.ic_reaction_none else R.drawable.ic_reaction_set
            )
            reactionButton.setImageDrawable(drawable)
            reactionButton.setOnClickListener(FragClickListener(this@SinglePostFrag, 2))

            commentsCount.text = post.totalComments.toString()
            commentsButton.setOnClickListener(SinglePostClickListener(this@SinglePostFrag, 0))

            favoriteIcon.setOnClickListener(SinglePostClickListener(this@SinglePostFrag, 1))
            shareButton.setOnClickListener(FragClickListener(this@SinglePostFrag, 3))
            moreButton.setOnClickListener(SinglePostClickListener(this@SinglePostFrag, 2))
            val favoriteDrawable = ContextCompat.getDrawable(
                requireContext(),
                if (post.isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
            )
            favoriteIcon.setImageDrawable(favoriteDrawable)

            // The choice icon and its listener are only updated for ambassadors; the visibility
            // line below hides it for everyone else.
            if (state.amIAmbassador) {
                val choiceDrawable = ContextCompat.getDrawable(
                    root.context,
                    if (post.isChosenByMe) R.drawable.ic_ambassador_choice_on else R.drawable.ic_ambassador_choice_off
                )
                ambassadorChoiceIv.setImageDrawable(choiceDrawable)
                ambassadorChoiceIv.setOnClickListener(SinglePostClickListener(this@SinglePostFrag, 3))
            }
            ambassadorChoiceIv.isVisible = state.amIAmbassador
        }

        detailBinding.contentSection.run {
            val ambassadorChoices = post.ambassadorChoices
            // Example: with three choices, the label shows the first chooser's name and the count
            // from getAdditionalCount. The ambassadorsLabel resource is formatted with those two
            // arguments.
            if (ambassadorChoices.isNotEmpty()) {
                postAmbassadorsAvatar.profilePhotoIv.loadImage(ambassadorChoices.first().avatarUrl)
                val labelText = root.context.getString(
                    post.ambassadorsLabel,
                    ambassadorChoices.first().displayName,
                    ambassadorChoices.getAdditionalCount()
                )
                postAmbassadorsText.text = labelText
                root.setOnClickListener(PostActionListener(this@SinglePostFrag, post, 1))
            }
            // Hidden when there are no choices, so content bound for an earlier post does not
            // remain visible.
            root.isVisible = ambassadorChoices.isNotEmpty()
        }

        detailBinding.reactionsSection.run {
            // The section is hidden on every bind, yet its icons and listeners are still reset
            // below.
            root.isVisible = false
            val resources = root.resources
            // Every reaction view is first reset to its outline icon, so only the current reaction
            // ends up highlighted.
            val heartOutline = resources.getDrawable(R.drawable.ic_reaction_like_outline)
            likeView.setCompoundDrawablesWithIntrinsicBounds(null, heartOutline, null, null)
            val mindOutline = resources.getDrawable(R.drawable.ic_reaction_inspirational_outline)
            inspirationalView.setCompoundDrawablesWithIntrinsicBounds(null, mindOutline, null, null)
            val ufoOutline = resources.getDrawable(R.drawable.ic_reaction_original_outline)
            originalView.setCompoundDrawablesWithIntrinsicBounds(null, ufoOutline, null, null)
            val paletteOutline = resources.getDrawable(R.drawable.ic_reaction_artistic_outline)
            artisticView.setCompoundDrawablesWithIntrinsicBounds(null, paletteOutline, null, null)
            // Highlight the current reaction
            val selectedReaction = when (post.myReaction) {
                Post.Reaction.NONE -> null
                Post.Reaction.LIKE -> likeView
                Post.Reaction.INSPIRATIONAL -> inspirationalView
                Post.Reaction.ORIGINAL -> originalView
                Post.Reaction.ARTISTIC -> artisticView
            }
            // NONE maps to null, so no view is highlighted. Example: ARTISTIC gives artisticView
            // the set icon while the other three keep their outlines.
            selectedReaction?.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_reaction_set), null, null)
            // Indices 0 to 3 follow the order like, inspirational, original, artistic, and each
            // listener also receives this section binding and the current post.
            likeView.setOnClickListener(ReactionClickListener(this, this@SinglePostFrag, post, 0))
            inspirationalView.setOnClickListener(ReactionClickListener(this, this@SinglePostFrag, post, 1))
            originalView.setOnClickListener(ReactionClickListener(this, this@SinglePostFrag, post, 2))
            artisticView.setOnClickListener(ReactionClickListener(this, this@SinglePostFrag, post, 3))
        }

        // A null description becomes an empty string. Name taps go to onProfileClick and category
        // taps to onCategoryClick.
        detailBinding.titleText.text = buildPostSpannable(
            userId = post.photographer.id,
            name = post.photographer.name,
            description = post.info ?: "",
            location = post.location,
            categories = post.categories,
            hashtags = post.hashTags,
            context = binding.root.context,
            onNameClick = ::onProfileClick,
            onCategoryClick = ::onCategoryClick
        )
        detailBinding.titleText.apply {
            isClickable = true
            // Without LinkMovementMethod, the clickable spans built above would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Each rating icon is shown only when its rating type is present in the post's
        // topRatingList.
        detailBinding.iconRating1d.setVisibleIf(RatingType.TOP_BY_DAY in post.topRatingList, hide = true)
        detailBinding.iconRating1w.setVisibleIf(RatingType.TOP_10 in post.topRatingList, hide = true)
        detailBinding.iconRating1m.setVisibleIf(RatingType.TOP_100 in post.topRatingList, hide = true)
        detailBinding.iconRatingArt.setVisibleIf(RatingType.MOST_ARTISTIC in post.topRatingList, hide = true)
        detailBinding.iconRatingInsp.setVisibleIf(RatingType.MOST_INSPIRATIONAL in post.topRatingList, hide = true)
        detailBinding.iconRatingOrig.setVisibleIf(RatingType.MOST_ORIGINAL in post.topRatingList, hide = true)
    }

    private fun onCategoryClick(category: String) {
        // A category tap opens the feed filtered to that category.
        findNavController().navigate(ToFeedAction(FeedType.CategoryFeed(category)))
    }

    internal fun onCopyLink() {
        // With no post in the current state, nothing is logged or copied.
        val postId = getPost()?.id ?: return
        AnalyticsLogger.logShare(ShareItemType.POST, ShareWay.BY_LINK, postId)
        // The share is logged before this point, so if the fragment has no activity the analytics
        // event is still recorded while nothing reaches the clipboard.
        activity?.copyLink(postId.buildPostLink())
    }

    internal fun onReport() {
        // Reporting needs a loaded post; without one the tap is ignored.
        val postId = getPost()?.id ?: return
        findNavController().navigate(ToReport(postId = postId))
    }

    // A single promoter opens its profile, several open the promoters list
    fun onPromotersClick(post: Post) {
        val promoters = post.promoters
        // With no other promoters and no owner, the tap does nothing.
        if (promoters.otherPromoters.isEmpty()) {
            val promoter = promoters.owner
            if (promoter != null) {
                onProfileClick(promoter.user.id)
            }
        } else {
            findNavController().navigate(ToPromotersAction(post.streamTitle, promoters))
        }
    }

    /**
     * Reads through the state getter, so it returns the post from the latest state or null before
     * one has loaded.
     */
    private fun getPost(): Post? = state.post

    fun onProfileClick(profileId: String) {
        // Shared by name taps in the description and single-promoter taps.
        findNavController().navigate(ToProfileAction(profileId))
    }

    companion object {
        /**
         * Used as the opacity of the stream image when the post is not live.
         */
        const val DEFAULT_ALPHA = 0.65f
    }
}
