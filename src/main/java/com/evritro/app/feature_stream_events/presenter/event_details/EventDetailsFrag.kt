/*
 * Renders the event details screen from an EventDetailsState, chooses the main action button's
 * text, enabled flag and click handler from the state's stream action, and reacts to one-shot
 * events from three view models. The event is reloaded on every resume, on swipe-to-refresh, after
 * a model release is signed and after a successful purchase, and the running load is cancelled on
 * pause. Price lookups and purchase events go through a PaymentsViewModel scoped to the activity.
 * Within one render the price block stores productId before the action block reads it for the Buy
 * Ticket listener, so those two steps must keep their order.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import ads.AdsControlViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.request.CachePolicy
import coil.size.Scale
import com.evritro.app.R
import com.evritro.app.common.models.domain.toPromotersText
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragEventDetailsBinding
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseError
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseOpenPdfEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProvider
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseSigned
import com.evritro.app.feature_payments.presenter.payment.PaymentsViewModel
import com.evritro.app.feature_payments.presenter.payment.ProductInfo
import com.evritro.app.feature_payments.presenter.payment.PurchaseError
import com.evritro.app.feature_payments.presenter.payment.PurchaseEvent
import com.evritro.app.feature_payments.presenter.payment.PurchaseSuccess
import com.evritro.app.feature_payments.presenter.payment.PurchaseUnfinished
import app.eventdetails.nav.AcceptInvitationAction
import app.eventdetails.nav.BuyTicketAction
import eventdetails.DisabledActionOne
import eventdetails.DisabledActionTwo
import app.eventdetails.nav.ErrorState
import app.eventdetails.nav.EventDetailsState
import app.eventdetails.nav.GoLiveAction
import eventdetails.HideActionsAction
import eventdetails.PurchaseClickListener
import eventdetails.ShareOrEditClickListener
import app.eventdetails.nav.SignModelRelease
import app.eventdetails.nav.ToBroadcastFragAction
import app.eventdetails.nav.ToStreamPromotersAction
import eventdetails.UiState
import app.eventdetails.nav.WatchStreamAction
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import utils.isSoldOutOrNoUnusedTickets

/**
 * Permission handling and model-release behaviour come from interface delegation to delegate
 * objects built once per fragment instance, which are wired up in onCreate.
 */
class EventDetailsFrag : StateEventFragment<EventDetailsState, UiState, EventDetailsViewModel>(R.layout.frag_event_details),
    PermissionConsumer by PermissionConsumerDelegate(),
    ModelReleaseProvider by ModelReleaseProviderDelegate() {

    private val binding by viewBinding(FragEventDetailsBinding::bind)

    private val modelReleaseViewModel: ModelReleaseProviderViewModel by viewModel()

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity;
     * it is only handed to the permission delegate.
     */
    private val permissionViewModel: AdsControlViewModel by activityViewModel()

    /**
     * Activity-scoped, so its events can concern other events than the one shown here, which is
     * why PurchaseError is filtered by eventId below.
     */
    val paymentViewModel: PaymentsViewModel by activityViewModel()

    override val viewModel: EventDetailsViewModel by viewModel()

    /**
     * Assigned only when the state's price resolves to a product; the Buy Ticket branch of the
     * same render reads it to build its click listener.
     */
    private var productId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both delegates are initialised here, before onViewCreated starts listening to their
        // events.
        initPermissionConsumer(permissionViewModel, false)
        initModelReleaseProvider(this, modelReleaseViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on other screens; onPause cancels this
        // load.
        viewModel.loadEvent()

    }


    override fun onStateChanged(state: EventDetailsState) {
        binding.run {
            loadingOverScreen.setVisibleIf(state.isLoading, true)

            eventTitle.text = state.title
            tvTitle.text = state.title

            date.text = state.date
            location.text = state.location
            categoryName.text = state.category
            access.text = state.access

            // Coil loads the cover with memory and disk caching, and the listener shows the
            // cover's progress bar only while the request is running.
            streamWallpaperIv.load(state.coverUrl) {
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                scale(Scale.FILL)
                listener(
                    onStart = { showStreamCoverProgressBar(this@run, true) },
                    onError = { _, _ -> showStreamCoverProgressBar(this@run, false) },
                    onSuccess = { _, _ -> showStreamCoverProgressBar(this@run, false) },
                )
                // Crossfade lasts 200 milliseconds.
                crossfade(200)
            }

            val promoters = state.promoters

            promotedBy.avatarIv.loadImage(promoters.owner?.user?.avatar)
            promotedBy.avatarIv.setOnClickListener {
                navigateToPromoters(state)
            }


            val promotersText = promoters.toPromotersText(root.context)

            btnBuyTicket.text = promotersText

            btnBuyTicket.setOnClickListener {
                navigateToPromoters(state)
            }

            val soldCount = state.soldCount
            // Reads currentState() rather than the state passed in, and the sold views change
            // visibility only inside this branch, so a sold-out event or hidden sales leaves them
            // as they were.
            if (!isSoldOutOrNoUnusedTickets(currentState().tickets)
                && currentState().salesVisible
            ) {
                soldTitleTv.setVisibleIf(soldCount != null, true)
                soldCountTv.setVisibleIf(soldCount != null, true)
                soldCountTv.text = soldCount
            }

            val warning = state.warning
            warningTitleTv.setVisibleIf(warning != null, false)
            warningDescriptionTv.setVisibleIf(warning != null, false)
            warningDetailsTv.setVisibleIf(warning != null, false)
            warningDetailsTv.text = warning

            shareIv.setVisibleIf(state.canShare, true)
            // The last argument picks the mode: 0 for the share icon, 1 for the edit icon.
            shareIv.setOnClickListener(ShareOrEditClickListener(state, this@EventDetailsFrag, state, 0))

            editIv.setVisibleIf(state.canEdit, true)
            editIv.setOnClickListener(ShareOrEditClickListener(state, this@EventDetailsFrag, state, 1))


            // With a sold count the synced store price is shown, otherwise the product's own price
            val packageSynced = soldCount != null
            // Example: a price that maps to a product with a sold count present becomes
            // ProductInfo(id, "$ " + store price). If no product matches, or either lookup returns
            // null, the label reads "free" and productId keeps its earlier value.
            paymentViewModel.findProductIdByPrice(state.price)?.let { productId ->

                if (packageSynced) {
                    paymentViewModel.getPriceByProductId(productId)?.let { price ->
                        ProductInfo(productId, "$ $price")
                    }
                } else paymentViewModel.getProductPrice(productId)

            }?.let {
                binding.announce.text = it.price
                this@EventDetailsFrag.productId = it.productId
            } ?: run {
                binding.announce.text = getString(R.string.free)
            }

            // Clears the pull-to-refresh spinner on every state, whichever action triggered the
            // reload.
            swipeRefresh.isRefreshing = false

            mStreamAction.run {
                when (val action = state.streamAction) {
                    is GoLiveAction -> {
                        val enabled = action.isEnabled
                        actionButtonArrow.setVisibleIf(true, true)
                        actionButtonTv.text = getString(R.string.go_live)
                        actionMainLl.visibility = View.VISIBLE
                        actionMainLl.isEnabled = enabled
                        // Mode 0 receives the event id; the Accept Invitation branch uses mode 1
                        // with the promoter instead.
                        actionMainLl.setOnClickListener(
                            StreamActionClickListener(this@EventDetailsFrag, action.eventId, 0)
                        )
                    }

                    is AcceptInvitationAction -> {
                        val promoter = action.promoter
                        actionButtonArrow.setVisibleIf(false, true)
                        actionButtonTv.text = getString(R.string.accept_invitation)
                        actionMainLl.visibility = View.VISIBLE
                        actionMainLl.isEnabled = true
                        actionMainLl.setOnClickListener(
                            StreamActionClickListener(this@EventDetailsFrag, promoter, 1)
                        )

                    }

                    is WatchStreamAction -> {
                        val enabled = action.isEnabled
                        actionButtonArrow.setVisibleIf(true, true)
                        actionButtonTv.text = getString(R.string.watch_stream)
                        actionMainLl.visibility = View.VISIBLE
                        actionMainLl.isEnabled = enabled
                        actionMainLl.setOnClickListener(
                            PurchaseClickListener(this@EventDetailsFrag, action.eventId, action.streamerId, 1)
                        )

                    }

                    is BuyTicketAction -> {

                        val id = action.eventId

                        val paymentPending = state.paymentPending

                        // A null paymentPending means no check has run yet, so the button is left
                        // as it is. The answer returns as a PurchaseUnfinished event, which
                        // handlePaymentsEvents passes to the view model.
                        if (paymentPending == null) {

                            paymentViewModel.checkUnfinishedPurchaseFor(id)
                        } else {

                            actionButtonArrow.setVisibleIf(false, true)
                            actionButtonTv.text = getString(R.string.buy_ticket)
                            actionMainLl.visibility = View.VISIBLE

                            // Without a resolved product the button is shown but gets no listener
                            // and keeps its previous enabled flag.
                            this@EventDetailsFrag.productId?.let {

                                // Kept disabled while a purchase for this event is still pending.
                                actionMainLl.isEnabled = !paymentPending

                                actionMainLl.setOnClickListener(
                                    PurchaseClickListener(this@EventDetailsFrag, it, id, 0)
                                )
                            }
                        }

                    }


                    is DisabledActionOne -> {
                        actionButtonArrow.setVisibleIf(false, true)
                        actionButtonTv.text = getString(R.string.event_registered)
                        actionMainLl.visibility = View.VISIBLE
                        actionMainLl.isEnabled = false
                    }

                    is DisabledActionTwo -> {
                        actionButtonArrow.setVisibleIf(false, true)
                        actionButtonTv.text = getString(R.string.event_finished)
                        actionMainLl.visibility = View.VISIBLE
                        actionMainLl.isEnabled = false
                    }

                    is HideActionsAction -> {
                        actionMainLl.visibility = View.GONE
                    }

                }
            }

        }

    }

    private fun showStreamCoverProgressBar(binding: FragEventDetailsBinding, show: Boolean) {
        binding.progressBar.setVisibleIf(show, true)
    }

    /**
     * Internal so that InstructionsDialogCallback can start the broadcast screen.
     */
    internal fun navigateToStreaming(eventId: String) {

        findNavController().navigate(ToBroadcastFragAction(eventId))


    }

    private fun handleModelReleaseEvents(event: ModelReleaseProviderEvent) {

        when (event) {
            is ModelReleaseSigned -> {
                // Reloading after signing refreshes the stream action that depends on the signed
                // release.
                viewModel.loadEvent()

            }

            is ModelReleaseOpenPdfEvent -> {

                launchDocumentReader(event.uri)

            }

            is ModelReleaseError -> {
                showToast(event.throwable.message ?: "unexpected error")
            }
        }

    }

    private fun handlePaymentsEvents(event: PurchaseEvent) {

        when (event) {

            is PurchaseError -> {
                // Errors with no event id are always shown, errors for the displayed event are
                // shown, and errors for any other event are ignored.
                if (event.eventId == null) {
                    showToast(event.error.message ?: "unexpected error")
                } else if (event.eventId == this.currentState().eventId) {

                    showToast(event.error.message ?: "unexpected error")
                }
            }

            is PurchaseSuccess -> {

                viewModel.loadEvent()
            }

            is PurchaseUnfinished -> {

                // The ids of unfinished purchases go to the view model, which resolves the pending
                // Buy Ticket state requested in onStateChanged.
                viewModel.setPaymentUnfinished(event.eventIdList)

            }
        }

    }

    /**
     * With no other promoters this opens the owner's profile, or does nothing if there is no
     * owner; otherwise it opens the promoters list with the event title.
     */
    fun navigateToPromoters(state: EventDetailsState) {

        val promoters = state.promoters

        if (promoters.otherPromoters.isEmpty()) {

            val owner = promoters.owner

            owner?.let {

                findNavController().navigate(R.id.profileFrag,
                    bundleOf("profileId" to owner.user.id)
                )
            }

        } else {

            findNavController().navigate(
                ToStreamPromotersAction(
                    state.title,
                    promoters
                )
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // loadJob may be null when no load has started, hence the safe call.
        viewModel.loadJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listening starts in onViewCreated, after both delegates were initialised in onCreate.
        listenEvents(modelReleaseViewModel.events) {
            handleModelReleaseEvents(it)
        }

        listenEvents(paymentViewModel.events) {
            this.handlePaymentsEvents(it)
        }

        binding.run {

            imageBtnBack.setOnClickListener {
                findNavController().navigateUp()
            }

            swipeRefresh.setOnRefreshListener {
                viewModel.loadEvent()
            }
        }
    }

    /**
     * One-shot events are handled here, separately from the state rendered in onStateChanged.
     */
    override fun onEvent(event: UiState) {

        when (event) {

            is SignModelRelease -> {

                showModelReleaseDialog(event.eventId)
            }

            is ErrorState -> {
                showToast(event.error.message ?: "unexpected error")
            }
        }
    }


    fun launchDocumentReader(uri: android.net.Uri) {
        openPdf(uri)
    }
}
