/*
 * Backs a RecyclerView in which every row is of one kind, fixed by viewType when the adapter is
 * built. The String constructor builds the language list from Language.values() and keeps the
 * string as the selected code. The other constructor stores a viewType and a function payload with
 * an empty ArrayList. Since items is untyped, each reader casts it by viewType. onCreateViewHolder
 * inflates a layout and checks its required child views, throwing if one is absent, and
 * onBindViewHolder fills the holder's binding and attaches a click listener built from this
 * adapter and the item or a value taken from it.
 */
package app.presenter.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.stream.ConnectionLiveStream
import com.evritro.app.R
import com.evritro.app.common.models.domain.AmbassadorChoice
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.feature_profile.presenter.language_settings.Language
import compat.ContextStrings
import connections.ConnectionLiveStreamViewHolder
import app.ui.binding.ContentCardBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.ThreeTextBinding
import drawables.DrawableLoader
import languages.LanguageViewHolder
import promoters.PromoterViewHolder
import views.ViewLookup
import java.util.ArrayList

// viewType selects the row kind: 0 ambassador choices, 1 event promoters,
// 2 connection live streams, anything else the language list.
class MultiTypeAdapter private constructor(
    val viewType: Int,
    var payload: Any?,
    val items: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Language rows use viewType 3, which every when here handles through its else branch. The
     * payload holds the selected code, and null leaves no row checked.
     */
    constructor(payload: String?) : this(3, payload, Language.values())
    /**
     * Callers must pass 0, 1 or 2. Other values reach the else branches, which cast items to Array
     * and would fail on this ArrayList.
     */
    constructor(viewType: Int, payload: Function1<*, *>?) : this(viewType, payload, ArrayList<Any>())

    /**
     * The count comes from whichever collection the constructor stored, so the language list
     * always has as many rows as Language has constants.
     */
    override fun getItemCount(): Int = when (viewType) {
        0, 1, 2 -> (items as ArrayList<*>).size
        else -> (items as Array<*>).size
    }

    /**
     * The type argument from RecyclerView is ignored. The adapter's own viewType picks the layout,
     * so every holder this adapter creates has the same class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ambassador_choice, parent, false)
                // missingId always names the view about to be looked up, so the exception reports
                // the first required id that was not found. For example, if nameText is found but
                // photoView is not, the message names photoView.
                var missingId = R.id.nameText
                val primaryTv = ViewLookup.find(R.id.nameText, view) as TextView?
                if (primaryTv != null) {
                    missingId = R.id.photoView
                    val photoView = ViewLookup.find(R.id.photoView, view)
                    if (photoView != null) {
                        val photo = ContentCardBinding.bind(photoView)
                        val secondaryTv = ViewLookup.find(R.id.usernameText, view) as TextView?
                        if (secondaryTv != null) {
                            val root = view as ConstraintLayout
                            return AmbassadorChoiceViewHolder(this, ThreeTextBinding(root, primaryTv, photo, secondaryTv))
                        }
                        missingId = R.id.usernameText
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promoter, parent, false)
                var missingId = R.id.descriptionText
                // The promoter layout maps descriptionText to primaryTv and secondaryText to
                // secondaryTv. In onBindViewHolder, primaryTv therefore shows the role and
                // secondaryTv the name.
                val primaryTv = ViewLookup.find(R.id.descriptionText, view) as TextView?
                if (primaryTv != null) {
                    missingId = R.id.photoView
                    val photoView = ViewLookup.find(R.id.photoView, view)
                    if (photoView != null) {
                        val photo = ContentCardBinding.bind(photoView)
                        val secondaryTv = ViewLookup.find(R.id.secondaryText, view) as TextView?
                        if (secondaryTv != null) {
                            val root = view as ConstraintLayout
                            return PromoterViewHolder(this, ThreeTextBinding(root, primaryTv, photo, secondaryTv))
                        }
                        missingId = R.id.secondaryText
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_streamer, parent, false)
                val root = view as FrameLayout
                var missingId = R.id.liveCard
                // liveCard is only checked for presence and is not kept in the binding. The root
                // FrameLayout is passed as both of the first two binding arguments.
                if (ViewLookup.find(R.id.liveCard, view) as CardView? != null) {
                    missingId = R.id.liveImage
                    val image = ViewLookup.find(R.id.liveImage, view) as ImageView?
                    if (image != null) {
                        return ConnectionLiveStreamViewHolder(this, ContentCardBinding(root, root, image))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
                var missingId = R.id.checkIv
                val checkIv = ViewLookup.find(R.id.checkIv, view) as ImageView?
                if (checkIv != null) {
                    missingId = R.id.nameText
                    val label = ViewLookup.find(R.id.nameText, view) as TextView?
                    if (label != null) {
                        val root = view as ConstraintLayout
                        return LanguageViewHolder(this, ImageTextBinding(root, checkIv, label))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val choiceHolder = holder as AmbassadorChoiceViewHolder
                val item = (items as ArrayList<*>)[position] as AmbassadorChoice
                val binding = choiceHolder.binding

                binding.primaryTv.text = item.displayName
                // The user name gets an @ prefix, so userName "user1" is shown as "@user1".
                binding.secondaryTv.text = "@" + item.userName
                (binding.profilePhoto.image as ImageView).loadImage(item.avatarUrl)

                // The click listener is created on each bind, so a recycled row always reports the
                // id of the item it currently shows.
                binding.root.setOnClickListener(PayloadClickListener(choiceHolder.adapter, item.id))
            }

            1 -> {
                val promoterHolder = holder as PromoterViewHolder
                val item = (items as ArrayList<*>)[position] as EventPromoter
                val binding = promoterHolder.binding

                binding.secondaryTv.text = item.user.name
                val descriptionTv = binding.primaryTv
                // The when has no else, so Photographer and Model are the EventPromoter subtypes
                // it must cover, and each maps to a role string.
                val resId = when (item) {
                    is EventPromoter.Photographer -> R.string.role_photographer
                    is EventPromoter.Model -> R.string.role_model
                }
                descriptionTv.text = ContextStrings.getString(descriptionTv.context, resId)
                (binding.profilePhoto.image as ImageView).loadImage(item.user.avatarUrl)

                // The promoter's user id, not the promoter, goes to the payload callback.
                binding.root.setOnClickListener(PayloadClickListener(promoterHolder.adapter, item.user.id))
            }

            2 -> {
                val streamHolder = holder as ConnectionLiveStreamViewHolder
                val item = (items as ArrayList<*>)[position] as ConnectionLiveStream
                // Non-ambassador rows set the background to null explicitly, so a recycled holder
                // does not keep the ambassador border from an earlier item.
                val binding = streamHolder.binding

                (binding.frame as FrameLayout).background =
                    if (item.isAmbassador) DrawableLoader.load(streamHolder.itemView.context, R.drawable.ic_ambassador_border)
                    else null

                (binding.image as ImageView).loadImage(item.avatarUrl)
                (binding.root as FrameLayout).setOnClickListener(PayloadClickListener(streamHolder.adapter, item))
            }

            else -> {
                val languageHolder = holder as LanguageViewHolder
                val item = (items as Array<*>)[position] as Language
                val binding = languageHolder.binding

                binding.label.text = languageHolder.itemView.context.getString(item.titleRes)
                val checkIv: View = binding.checkIv
                val adapter = languageHolder.adapter
                // The selected code is read from payload at bind time, so a changed selection only
                // shows once rows are bound again. A null payload leaves every check hidden.
                val selectedCode = adapter.payload as String?
                checkIv.visibility = if (item.code == selectedCode) View.VISIBLE else View.GONE
                // Language rows use LanguageClickListener with the whole Language instead of a
                // payload value.
                binding.root.setOnClickListener(LanguageClickListener(adapter, item))
            }
        }
    }
}
