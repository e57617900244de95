/*
 * Binds one feed post into an item view: the action row, the ambassador-choice strip, the main
 * image, the reaction buttons, the rating badges and the footer header. Several bind methods set a
 * view both ways, shown or hidden, so a recycled holder is brought fully up to date by calling
 * them again for the new post. Clicks are not handled inline. They are wrapped in listener objects
 * that receive this holder, the post and an integer code or reaction. The callback given at
 * construction receives event objects such as those raised by handlePromotersClick.
 */
package app.feed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.evritro.app.common.models.domain.toPromotersText
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContentCardBinding
import app.ui.binding.ItemDetailBinding
import app.util.checks.AmfReader
import app.util.getAdditionalCount
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.feature_tops.domain.model.RatingType

/**
 * callback receives the OnPromotersClick and OnUserClick events from handlePromotersClick. The
 * other clicks go through listener classes that are given this holder.
 */
class PostViewHolder(
    val binding: ItemDetailBinding,
    val callback: (Any) -> Unit
) : BaseFeedViewHolder(binding.root) {

    /**
     * A single black drawable, reused on every bind, serves as the background of the title section
     * when it covers a not-safe post.
     */
    val placeholder = ColorDrawable(Color.BLACK)

    /**
     * Sets the counts, icons and click targets of the media control row. The !! on each view means
     * the layout must provide all of them, or binding throws.
     */
    fun bindActions(post: Post, showAmbassadorChoice: Boolean) {
        val actions = binding.mediaControls
        actions.emotionsCount!!.text = post.totalEmotions.toString()
        // Every reaction other than NONE shows the same set icon here. Which reaction was chosen
        // is shown only by bindReactionButtons.
        val heartIcon = if (post.myReaction == Post.Reaction.NONE) {
            R.drawable.ic_reaction_none
        } else {
            R.drawable.ic_reaction_set
        }
        actions.reactionButton!!.setImageDrawable(
            AmfReader.getDrawable(
                actions.root.context,
                heartIcon
            )
        )
        // The reaction button gets a StatsToggleClickListener built from this holder alone, not a
        // post action with a code.
        actions.reactionButton!!.setOnClickListener(StatsToggleClickListener(this))

        actions.commentsCount!!.text = post.totalComments.toString()
        // Each button carries its own PostActionClickListener code: 7 on comments, 8 on share, 9
        // on favorite, 1 on broadcast and 2 on the ambassador-choice icon.
        actions.commentsButton!!.setOnClickListener(
            PostActionClickListener(
                this,
                post,
                7
            )
        )

        actions.shareButton!!.setOnClickListener(
            PostActionClickListener(
                this,
                post,
                8
            )
        )

        val bookmarkDrawable =
            if (post.isFavorite) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outline
        actions.favoriteButton!!.setImageDrawable(
            AmfReader.getDrawable(
                actions.root.context,
                bookmarkDrawable
            )
        )
        actions.favoriteButton!!.setOnClickListener(PostActionClickListener(this, post, 9))

        actions.broadcastButton!!.setOnClickListener(
            PostActionClickListener(
                this,
                post,
                1
            )
        )

        // The icon and listener are set only when the choice is shown. When hidden, an older
        // listener may remain, but the view is GONE.
        with(actions.ambassadorChoiceIv!!) {
            if (showAmbassadorChoice) {
                val ambChoiceDrawable =
                    if (post.isChosenByMe) R.drawable.ic_ambassador_choice_on else R.drawable.ic_ambassador_choice_off
                setImageDrawable(AmfReader.getDrawable(actions.root.context, ambChoiceDrawable))
                setOnClickListener(PostActionClickListener(this@PostViewHolder, post, 2))
            }

            visibility = if (showAmbassadorChoice) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the first ambassador's avatar and name together with a count of the rest. An empty
     * list hides the whole section and leaves its previous content and listener in place.
     */
    fun bindAmbassadorChoice(post: Post) {
        val ambassadorChoiceBinding = binding.contentSection
        with(post.ambassadorChoices) {
            if (isNotEmpty()) {
                val profilePhotoIv = ambassadorChoiceBinding.photoLayout.profilePhotoIv
                loadImage(profilePhotoIv, post.ambassadorChoices.first().avatar)

                ambassadorChoiceBinding.root.context.let {
                    // ambassadorsLabel is used as a string resource with two format arguments: the
                    // first chooser's name and the value from getAdditionalCount.
                    val textRes = post.ambassadorsLabel
                    (ambassadorChoiceBinding.title as TextView).text = it.getString(
                        textRes,
                        post.ambassadorChoices.first().name,
                        post.ambassadorChoices.getAdditionalCount()
                    )
                }

                ambassadorChoiceBinding.root.setOnClickListener(
                    PostActionClickListener(
                        this@PostViewHolder,
                        post,
                        6
                    )
                )
            }
            ambassadorChoiceBinding.root.visibility = if (isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * skipPrivateView lets a caller show not-safe content without the cover.
     */
    fun bindMainImage(post: Post, skipPrivateView: Boolean) {
        with(binding) {
            // The ratio is compared first, so an unchanged ratio leaves the params untouched.
            if ((mainIv.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio != post.aspectRatio.value) {
                (mainIv.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    post.aspectRatio.value
            }

            with(mainIv) {
                // Coil loads previewPhotoUrl into mainIv with disk and memory caching enabled,
                // scales it to fill, and crossfades over 200 ms. ProgressVisibilityListener
                // receives the request's lifecycle events.
                val mainImageRequest =
                    ImageRequest.Builder(context)
                        .data(post.previewPhotoUrl)
                        .target(this)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .scale(Scale.FILL)
                        .listener(ProgressVisibilityListener(binding, binding, binding, 0))
                        .crossfade(200)
                        .build()
                // enqueue does not block, so the image may arrive after this method has returned.
                Coil.imageLoader(context).enqueue(mainImageRequest)
            }

            // The title section acts as a cover. For not-safe posts it is visible, has the black
            // background and takes taps with code 5. Otherwise it is hidden and its background is
            // cleared.
            if (post.notSafeContent && !skipPrivateView) {
                with(titleSection) {
                    root.visibility = View.VISIBLE
                    titleView.setOnClickListener(
                        PostActionClickListener(
                            this@PostViewHolder,
                            post,
                            5
                        )
                    )
                    root.background = placeholder
                }
            } else {
                with(titleSection) {
                    root.visibility = View.GONE
                    root.background = null
                }
            }
        }
    }

    /**
     * Hides the stats section, then resets all four reaction buttons to their default icons and
     * listeners before highlighting the current reaction. Because of this reset, a recycled holder
     * does not keep another post's highlight.
     */
    fun bindReactionButtons(post: Post) {
        with(binding.statsSection) {
            root.visibility = View.GONE
            with(likeTv!!) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AmfReader.getDrawable(context, R.drawable.ic_reaction_like),
                    null,
                    null
                )
                setOnClickListener(ReactionClickListener(
                    this@PostViewHolder,
                    post,
                    Post.Reaction.LIKE,
                ))
            }
            with(inspirationalTv!!) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AmfReader.getDrawable(context, R.drawable.ic_reaction_inspiration),
                    null,
                    null
                )
                setOnClickListener(ReactionClickListener(
                    this@PostViewHolder,
                    post,
                    Post.Reaction.INSPIRATIONAL,
                ))
            }
            with(originalTv!!) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AmfReader.getDrawable(context, R.drawable.ic_share),
                    null,
                    null
                )
                setOnClickListener(ReactionClickListener(
                    this@PostViewHolder,
                    post,
                    Post.Reaction.ORIGINAL,
                ))
            }
            with(artisticTv!!) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AmfReader.getDrawable(context, R.drawable.ic_amb_rating),
                    null,
                    null
                )
                setOnClickListener(ReactionClickListener(
                    this@PostViewHolder,
                    post,
                    Post.Reaction.ARTISTIC,
                ))
            }

            // The current reaction's button gets the highlighted icon
            when (post.myReaction) {
                // NONE maps to null, so the safe call skips highlighting and all four buttons keep
                // their default icons.
                Post.Reaction.NONE -> null
                Post.Reaction.LIKE -> likeTv
                Post.Reaction.INSPIRATIONAL -> inspirationalTv
                Post.Reaction.ORIGINAL -> originalTv
                Post.Reaction.ARTISTIC -> artisticTv
            }?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    AmfReader.getDrawable(it.context, R.drawable.ic_reaction_set),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Each of the six badges follows one RatingType, for example TOP_BY_DAY drives iconRating1d,
     * TOP_10 drives iconRating1w and TOP_100 drives iconRating1m. Each badge's visibility depends
     * on whether topRatingList contains its type, and true is passed as the third argument for all
     * six.
     */
    fun bindRatings(post: Post) {
        val ratingList = post.topRatingList
        with(binding) {
            setVisibleIf(
                iconRating1d,
                ratingList.contains(RatingType.TOP_BY_DAY),
                true
            )
            setVisibleIf(
                iconRating1w,
                ratingList.contains(RatingType.TOP_10),
                true
            )
            setVisibleIf(
                iconRating1m,
                ratingList.contains(RatingType.TOP_100),
                true
            )
            setVisibleIf(
                iconRatingArt,
                ratingList.contains(RatingType.MOST_ARTISTIC),
                true
            )
            setVisibleIf(
                iconRatingInsp,
                ratingList.contains(RatingType.MOST_INSPIRATIONAL),
                true
            )
            setVisibleIf(
                iconRatingOrig,
                ratingList.contains(RatingType.MOST_ORIGINAL),
                true
            )
        }
    }

    /**
     * Fills footerSection: the promoter text, the stream title (at most two lines), the stream
     * image, and the photographer's name and avatar. Click codes 0, 3 and 4 go to the image, the
     * bottom view and the root view.
     */
    fun bindHeader(post: Post) {
        val headerBinding = binding.footerSection

        with(headerBinding.extraView as TextView) {
            text = post.promoters.toPromotersText(binding.root.context)
        }

        val subtitle = post.streamTitle
        with(headerBinding.footerView as TextView) {
            text = subtitle
            maxLines = 2
        }
        with(headerBinding.imageHolder as ImageView) {
            // Falls back to the post's preview photo when the stream has no wallpaper.
            val streamWallpaper = post.streamWallpaper ?: post.previewPhotoUrl
            loadImage(this, streamWallpaper)
            setOnClickListener(PostActionClickListener(this@PostViewHolder, post, 0))
            // Streams that are not live are dimmed to 45% opacity.
            alpha = if (post.isLive) 1f else 0.45f
        }
        with(headerBinding.bottomView) {
            setOnClickListener(PostActionClickListener(this@PostViewHolder, post, 3))
        }

        val photographerData = post.photographer
        (headerBinding.headerView as TextView).text = photographerData.name
        with((headerBinding.innerBinding as ContentCardBinding).profilePhotoIv) {
            loadImage(this, photographerData.avatar)
        }
        with((headerBinding.rootView)) {
            setOnClickListener(PostActionClickListener(this@PostViewHolder, post, 4))
        }
    }

    /**
     * If there are other promoters, the whole list is requested through OnPromotersClick.
     * Otherwise OnUserClick is sent with the owner's user id. A post with neither others nor an
     * owner sends nothing.
     */
    fun handlePromotersClick(post: Post) {
        val promoters = post.promoters
        if (promoters.otherPromoters.isNotEmpty()) {
            callback.invoke(OnPromotersClick(post))
        } else {
            promoters.owner?.let { profile ->
                callback(OnUserClick(profile.user.id))
            }
        }
    }

}
