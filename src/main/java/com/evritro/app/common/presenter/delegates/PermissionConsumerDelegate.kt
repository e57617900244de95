/*
 * Implements PermissionConsumer for one fragment. initPermissionConsumer binds the fragment and
 * view model and registers the delegate as a lifecycle observer. onCreate then registers a
 * launcher for the multiple-permissions contract, whose results go to ResultCallbackAdapter.
 * runWithPermissions builds a cold flow that checks current grants and then reads further actions
 * from resultChannel. PermissionResultCollector performs each action and feeds dialog answers back
 * into that same channel. initPermissionConsumer must run before the fragment is created and
 * before any request; otherwise the lateinit fields throw.
 */
package com.evritro.app.common.presenter.delegates

import ads.AdsControlViewModel
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformWhile
import app.permissions.PermissionAction
import app.permissions.PermissionCancelled
import app.permissions.PermissionConsumer
import app.permissions.PermissionResult
import app.permissions.PermissionsGranted
import app.permissions.RequestPermissionsEvent
import app.permissions.ResultCallbackAdapter

class PermissionConsumerDelegate : PermissionConsumer, DefaultLifecycleObserver {
    private lateinit var fragment: Fragment
    private var useParentFragment = false

    internal lateinit var adsControlViewModel: AdsControlViewModel
    internal lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * With one slot and DROP_OLDEST, trySend never fails or suspends. If two actions arrive before
     * the flow reads, only the newer is kept. The channel is shared by every request on this
     * delegate, and receiveAsFlow hands each element to a single collector.
     */
    internal val resultChannel = Channel<PermissionAction>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Dialogs and navigation go through the parent fragment when requested, falling back to the fragment itself.
    internal fun getHostFragment(): Fragment {
        return when (useParentFragment) {
            true -> fragment.parentFragment ?: fragment
            else -> fragment
        }
    }

    /**
     * A detached fragment has a null context and counts as not granted, so the flow asks for the
     * permission instead of reporting it granted.
     */
    fun Fragment.isPermissionGranted(requiredPermission: String): Boolean {
        return context?.let { ctx ->
            ContextCompat.checkSelfPermission(ctx, requiredPermission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    /**
     * The member extension above compiles to a JVM method taking (Fragment, String), so this
     * overload needs a different JVM name to avoid a clash.
     */
    @JvmName("isPermissionGrantedFor")
    fun isPermissionGranted(fragment: Fragment, requiredPermission: String): Boolean =
        fragment.isPermissionGranted(requiredPermission)

    override fun Fragment.initPermissionConsumer(viewModel: AdsControlViewModel,
                                                 useParentFragment: Boolean) {
        fragment = this
        // The observer's onCreate runs when the fragment reaches CREATED; if the fragment is
        // already past that state, the lifecycle replays it on registration.
        lifecycle.addObserver(this@PermissionConsumerDelegate)
        adsControlViewModel = viewModel
        this@PermissionConsumerDelegate.useParentFragment = useParentFragment
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The registry needs the owner to register before it is STARTED, or it throws. The
        // registration is keyed by the delegate's toString and is dropped when the owner is
        // destroyed.
        activityResultLauncher = fragment
            .requireActivity()
            .activityResultRegistry
            .register(
                this.toString(),
                owner,
                ActivityResultContracts.RequestMultiplePermissions(),
                ResultCallbackAdapter(this, 0)::onActivityResult)
    }

    /**
     * Example: with [A, B] where only A is granted, onStart emits RequestPermissionsEvent. The
     * collector launches the system request and emits Unit, which is filtered out, and the flow
     * then waits on the channel. If both were granted, PermissionsGranted would end the flow at
     * once as PermissionGranted.
     */
    override suspend fun runWithPermissions(permissions: List<String>): Flow<PermissionResult> {
        val actions = resultChannel.receiveAsFlow()
            .onStart {
                val hostFragment = getHostFragment()
                // all() on an empty list is true, so an empty permission list is reported as
                // granted without any request.
                if (permissions.all { hostFragment.isPermissionGranted(it) }) {
                    emit(PermissionsGranted(permissions))
                } else {
                    emit(RequestPermissionsEvent)
                }
            }
            // The request ends with its answer, so a later request's answer reaches only its own
            // collector. An empty answer, from a request the system cut short, is reported as
            // denied without ending it.
            .transformWhile { emit(it); it !is PermissionsGranted && it != PermissionCancelled }
        // Side-effect-only actions are mapped to Unit and dropped by the type filter.
        val results = flow<Any> {
            // A new collector is built for each collection and wraps this flow's emitter as its
            // downstream.
            actions.collect(PermissionResultCollector(this, this@PermissionConsumerDelegate, permissions))
        }.filterIsInstance(PermissionResult::class)
        // Nothing runs until the flow is collected, and each collection repeats the grant check.
        return results
    }
}
