/*
 * Fragment helpers that ask for runtime permissions through the fragment's PermissionConsumer
 * implementation and turn each result into one of two callbacks. Each helper starts a coroutine in
 * the fragment's lifecycleScope, casts the fragment to PermissionConsumer, and collects the flow
 * returned by runWithPermissions. The cast throws ClassCastException if the fragment does not
 * implement PermissionConsumer. imagePermissions chooses the image read permission that matches
 * the running API level.
 */
package com.evritro.app.common.presenter.delegates

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.permissions.PermissionConsumer
import app.permissions.PermissionDenied
import app.permissions.PermissionGranted

fun Fragment.runWithAllImagesReadPermission(onGranted: () -> Unit,
                                           onDenied: () -> Unit) {
    // The coroutine is cancelled when the fragment's lifecycle is destroyed, so neither callback
    // fires after that.
    lifecycleScope.launch {
        (this@runWithAllImagesReadPermission as PermissionConsumer).runWithPermissions(imagePermissions)
            .collectLatest {
                when (it) {
                    PermissionGranted -> onGranted.invoke()
                    PermissionDenied -> onDenied.invoke()
                }
            }
    }
}

fun Fragment.runWithReadStoragePermission(onGranted: () -> Unit,
                                         onDenied: () -> Unit) {
    // Storage permissions are only requested below Android 10; from then on onGranted runs at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onGranted()
        return
    }
    // This path runs only below API 29; the flow ends once the request grants or is cancelled.
    lifecycleScope.launch {
        (this@runWithReadStoragePermission as PermissionConsumer)
            .runWithPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            .collectLatest {
                when (it) {
                    PermissionGranted -> onGranted.invoke()
                    PermissionDenied -> onDenied.invoke()
                }
            }
    }
}

fun Fragment.runWithWriteStoragePermission(onGranted: () -> Unit,
                                          onDenied: () -> Unit) {
    // Storage permissions are only requested below Android 10; from then on onGranted runs at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        onGranted()
        return
    }
    lifecycleScope.launch {
        (this@runWithWriteStoragePermission as PermissionConsumer)
            .runWithPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .collectLatest {
                when (it) {
                    PermissionGranted -> onGranted.invoke()
                    PermissionDenied -> onDenied.invoke()
                }
            }
    }
}

/**
 * This is computed once, when the file's class loads, and always holds exactly one entry. Below
 * API 33 (TIRAMISU) it is READ_EXTERNAL_STORAGE; from 33 on it is READ_MEDIA_IMAGES.
 */
val imagePermissions: List<String> =
    listOf(
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
    )
