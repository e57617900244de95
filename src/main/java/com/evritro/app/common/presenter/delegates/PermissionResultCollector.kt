/*
 * Carries out one permission request's actions: it launches the system request, opens app
 * settings, or navigates to a denied or rationale dialog. Dialog answers come back through
 * fragment result listeners that trySend the next action into the delegate's resultChannel, so the
 * loop continues until a granted or cancelled action ends it. Side-effect branches evaluate to
 * Unit and are still emitted downstream.
 */
package com.evritro.app.common.presenter.delegates

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.evritro.app.R
import kotlinx.coroutines.flow.FlowCollector
import app.permissions.NoPermissionsNeeded
import app.permissions.OpenSettingsEvent
import app.permissions.PermissionAction
import app.permissions.PermissionCancelled
import app.permissions.PermissionDenied
import app.permissions.PermissionGranted
import app.permissions.PermissionsGranted
import app.permissions.RequestPermissionsEvent
import app.permissions.ShowPermissionDeniedDialog
import app.permissions.ShowRationaleDialog

// Maps each permission action to either a final PermissionResult or Unit once its side effect has run.
class PermissionResultCollector(private val downstream: FlowCollector<Any>,
                                private val delegate: PermissionConsumerDelegate,
                                private val permissions: List<String>) :
    FlowCollector<PermissionAction> {

    override suspend fun emit(value: PermissionAction) {
        val result: Any = when (value) {
            OpenSettingsEvent -> {
                val hostFragment = delegate.getHostFragment()
                // If the host fragment is detached, neither the ads flag nor settings is touched,
                // and the request keeps waiting on the channel.
                hostFragment.context?.let {
                    val appSettingsIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", it.packageName, null)
                    }
                    delegate.adsControlViewModel.adsEnabled.set(false)
                    hostFragment.startActivity(appSettingsIntent)
                }
                Unit
            }
            // launch returns Unit; the system's answer arrives later through the launcher
            // callback, not here.
            RequestPermissionsEvent -> delegate.activityResultLauncher.launch(permissions.toTypedArray())
            is ShowPermissionDeniedDialog -> {
                val hostFragment = delegate.getHostFragment()
                // The answer bundle holds a boolean under the request key, and getBoolean gives
                // false when it is absent. True opens settings; false or missing sends
                // PermissionCancelled, which ends the request. Registering again under this key
                // replaces an earlier listener on the same fragment manager.
                hostFragment.setFragmentResultListener("permissionDeniedResult") { requestKey, bundle ->
                    delegate.resultChannel.trySend(
                        if (bundle.getBoolean(requestKey)) OpenSettingsEvent else PermissionCancelled)
                }

                hostFragment.findNavController()
                    .navigate(
                        R.id.action_permission_consumer_to_permissionDenied, Bundle().apply {
                            putString("permission", null)
                        })
            }
            is ShowRationaleDialog -> {
                val hostFragment = delegate.getHostFragment()
                // True relaunches the system request, which starts another round through the
                // launcher callback.
                hostFragment.setFragmentResultListener("rationaleResult") { requestKey, bundle ->
                    delegate.resultChannel.trySend(
                        if (bundle.getBoolean(requestKey)) RequestPermissionsEvent else PermissionCancelled)
                }

                hostFragment.findNavController()
                    .navigate(
                        R.id.action_permission_consumer_to_rationale, Bundle().apply {
                            putString("permission", null)
                        }
                    )
            }
            is PermissionsGranted -> PermissionGranted
            // Both NoPermissionsNeeded and PermissionCancelled reach the caller as
            // PermissionDenied; only PermissionsGranted yields PermissionGranted.
            NoPermissionsNeeded, PermissionCancelled -> PermissionDenied
        }
        downstream.emit(result)
    }
}
