/*
 * Shows a paged, searchable list of model release documents for the event given in the navigation
 * arguments, and lets the user download a document and open the result. onViewCreated sets up the
 * permission and model-release delegates, the adapter, back navigation and search input. loadList
 * rebuilds the paging flow for each query and caches it in a scope tied to the ViewModel. A
 * download first checks the write-storage permission and then goes to the ViewModel, whose
 * pending-request channel delivers URIs that the delegate opens as PDFs.
 */
package com.evritro.app.feature_model_release.presenter.document

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.presenter.delegates.runWithWriteStoragePermission
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.databinding.FragSearchModelReleaseDocumentsBinding
import com.evritro.app.feature_model_release.domain.model.ModelReleaseDocument
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import app.permissions.PermissionResult
import app.events.EventPagingAdapter
import app.events.ModelReleaseDocumentSearchFragArgs
import ads.AdsControlViewModel

class ModelReleaseDocumentSearchFrag : BaseFragment(R.layout.frag_search_model_release_documents), PermissionConsumer {

    private val permissionDelegate = PermissionConsumerDelegate()
    private val modelReleaseDelegate = ModelReleaseProviderDelegate()

    private var adapter: EventPagingAdapter? = null
    /**
     * Collection of the current paging flow; it is cancelled and replaced on every loadList call,
     * so only the latest query feeds the adapter.
     */
    private var listJob: Job? = null
    /**
     * Owns the cachedIn cache of the current query and is cancelled together with listJob, so
     * cached pages from an earlier query are not kept.
     */
    private var cacheScope: CoroutineScope? = null

    private val binding by viewBinding(FragSearchModelReleaseDocumentsBinding::bind)
    private val vm by viewModel<ModelReleaseDocumentSearchVm>()
    private val modelReleaseVm by viewModel<ModelReleaseProviderViewModel>()
    private val permissionVm: AdsControlViewModel by activityViewModel()
    private val navArgs: ModelReleaseDocumentSearchFragArgs by navArgs()

    private fun onDownloadClick(document: ModelReleaseDocument) {
        // onDenied is empty, so when the permission is refused the click does nothing.
        runWithWriteStoragePermission(onGranted = {
            val documentId = document.id
            vm.downloadModelRelease(documentId)
        }, onDenied = {})
    }

    private fun loadList(query: String) {
        listJob?.cancel()
        cacheScope?.cancel()
        val vmContext = vm.viewModelScope.coroutineContext
        // The new scope uses the ViewModel scope's context but has its own SupervisorJob whose
        // parent is the ViewModel's Job. It therefore ends when the ViewModel is cleared, yet the
        // next query can cancel it on its own without touching viewModelScope.
        val scope = CoroutineScope(vmContext + SupervisorJob(vmContext[Job]))
        cacheScope = scope

        listJob = consumeFlow(
            vm.modelReleaseUseCase(query, navArgs.event.id, navArgs.role)
                .cachedIn(scope)
        ) { data ->
            adapter?.submitData(data)
        }
    }

    fun Fragment.hasPermission(requiredPermission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), requiredPermission) == PackageManager.PERMISSION_GRANTED

    override suspend fun runWithPermissions(permissions: List<String>): Flow<PermissionResult> =
        permissionDelegate.runWithPermissions(permissions)

    fun Fragment.initModelReleaseProvider(
        permissionConsumer: PermissionConsumer,
        viewModel: ModelReleaseProviderViewModel
    ) {
        // with(modelReleaseDelegate) brings the delegate's member extension into scope, and
        // this@initModelReleaseProvider keeps the fragment, not the delegate, as the receiver.
        with(modelReleaseDelegate) {
            this@initModelReleaseProvider.initModelReleaseProvider(permissionConsumer, viewModel)
        }
    }

    override fun Fragment.initPermissionConsumer(
        viewModel: AdsControlViewModel,
        holdContext: Boolean
    ) {
        // Same pattern as above, so the permission delegate's extension is called on this
        // fragment.
        with(permissionDelegate) {
            this@initPermissionConsumer.initPermissionConsumer(viewModel, holdContext)
        }
    }

    fun launchDocumentReader(uri: Uri) {
        modelReleaseDelegate.openPdf(uri)
    }

    fun showModelReleaseDialog(eventId: String) {
        modelReleaseDelegate.showModelReleaseDialog(eventId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initModelReleaseProvider, which receives this fragment as its
        // PermissionConsumer.
        initPermissionConsumer(permissionVm, false)
        initModelReleaseProvider(this, modelReleaseVm)

        with(binding) {
            with(navArgs.event) {
                // Inside with(navArgs.event), this refers to the event, so the adapter receives
                // the event and onDownloadClick as its item callback.
                adapter = EventPagingAdapter(this, ::onDownloadClick)
                recyclerView.adapter = adapter
            }
            imageView.setOnClickListener {
                findNavController().navigateUp()
            }
            with(searchView) {
                hideKeyBoardOnActionSearch()
                listenEditText(this, ::loadList)
            }
            // Each request from the ViewModel's channel carries a URI that is opened in the
            // reader; receiveAsFlow hands each item to only one collector.
            listenEvents(vm.pendingRequests.channel.receiveAsFlow()) {
                launchDocumentReader(it.uri)
            }

            // Loads the unfiltered list with an empty query before any search text is entered.
            loadList("")
        }
    }
}
