/*
 * Fragment helpers that ask for image or storage read/write permissions and then run one of two
 * callbacks. Each helper throws unless the fragment implements PermissionConsumer. It then calls
 * requestPermissions inside launchImmediate and runs onGranted or the denial callback based on the
 * boolean result. The storage helpers ask only below Android 10 and otherwise grant straight away.
 */
package com.evritro.app.common.presenter.delegates

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import com.evritro.app.common.utils.extensions.launchImmediate
import permissions.PermissionConsumer

/**
 * Picked once, when the property is first set up: below API 33 (TIRAMISU) it holds
 * READ_EXTERNAL_STORAGE, from 33 on it holds READ_MEDIA_IMAGES, always as a one-item list.
 */
val imagePermissions: List<String> =
    listOf(
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_EXTERNAL_STORAGE
        } else {
            Manifest.permission.READ_MEDIA_IMAGES
        }
    )

fun Fragment.runWithAllImagesReadPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    if (this !is PermissionConsumer) throw Exception("Fragment is not PermissionConsumer")
    launchImmediate(null) {
        // The labelled this names the fragment, which the check above smart-casts to
        // PermissionConsumer so its requestPermissions can be called.
        if (this@runWithAllImagesReadPermission.requestPermissions(imagePermissions)) {
            onGranted()
        } else {
            onDenied()
        }
    }
}

fun Fragment.runWithReadStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    if (this !is PermissionConsumer) throw Exception("Fragment is not PermissionConsumer")
    // Storage permissions are only requested below Android 10
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        launchImmediate(null) {
            if (this@runWithReadStoragePermission.requestPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                onGranted()
            } else {
                onDenied()
            }
        }
    } else {
        // On Android 10 and above, onGranted runs at once on the calling thread, with no coroutine
        // and no request.
        onGranted()
    }
}

fun Fragment.runWithWriteStoragePermission(onGranted: () -> Unit, permissionDenied: () -> Unit) {
    if (this !is PermissionConsumer) throw Exception("Fragment is not PermissionConsumer")
    // Storage permissions are only requested below Android 10
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        launchImmediate(null) {
            if (this@runWithWriteStoragePermission.requestPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                onGranted()
            } else {
                permissionDenied()
            }
        }
    } else {
        onGranted()
    }
}
