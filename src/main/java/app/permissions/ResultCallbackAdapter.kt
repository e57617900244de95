/*
 * Adapts activity result callbacks to two delegates, and kind chooses the target. Kind 0 casts
 * target to PermissionConsumerDelegate and turns a permission result map into a PermissionAction
 * sent on its resultChannel. Any other kind passes a Uri to
 * ImagePickerDelegate.imagePickResultListener. getFunctionDelegate returns a reference to the
 * matching delegate method, and equals and hashCode are built on that reference.
 */
package app.permissions

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.feature_image_picker.presenter.delegate.ImagePickerDelegate
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ResultCallbackAdapter(
    val target: DefaultLifecycleObserver, val kind: Int) : ActivityResultCallback<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is ActivityResultCallback<*> && other is FunctionAdapter
                && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val map = result as Map<String, Boolean>
                val delegate: PermissionConsumerDelegate = this.target as PermissionConsumerDelegate
                // For example, {CAMERA=true, RECORD_AUDIO=false} gives denied [RECORD_AUDIO].
                val deniedPermissions: Collection<String> =
                    map.filter { entry: Map.Entry<String, Boolean> -> !entry.value }.keys
                // An empty map yields NoPermissionsNeeded, a map with no denials yields
                // PermissionsGranted with all keys, and otherwise a rationale or denied-dialog
                // action is chosen.
                val action: PermissionAction = if (map.isEmpty()) {
                    NoPermissionsNeeded
                } else if (deniedPermissions.isEmpty()) {
                    PermissionsGranted(map.keys)
                } else {
                    val activity: FragmentActivity? = delegate.getHostFragment().activity
                    // When the host fragment has no activity, the rationale check is skipped and
                    // the denied dialog is chosen.
                    if (activity != null && deniedPermissions.any { s: String ->
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, s
                            )
                        }) {
                        // The rationale action is sent here and the method returns, so the final
                        // send does not run as well.
                        delegate.resultChannel.trySend(ShowRationaleDialog(deniedPermissions))
                        return
                    }
                    ShowPermissionDeniedDialog(deniedPermissions)
                }
                // trySend does not suspend, and its result is not checked.
                delegate.resultChannel.trySend(action)
            }

            else -> {
                (this.target as ImagePickerDelegate).imagePickResultListener(result as Uri?)
            }
        }
    }

    /**
     * A new reference is built on each call, so equality depends on the reference's own equals and
     * not on identity.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (this.kind) {
            0 -> {
                FunctionReferenceImpl(
                    1,
                    this.target as PermissionConsumerDelegate,
                    PermissionConsumerDelegate::class.java,
                    "handleOsPermissionResponse",
                    "handleOsPermissionResponse(Ljava/util/Map;)V",
                    0
                )
            }

            else -> {
                FunctionReferenceImpl(
                    1,
                    this.target as ImagePickerDelegate,
                    ImagePickerDelegate::class.java,
                    "imagePickResultListener",
                    "imagePickResultListener(Landroid/net/Uri;)V",
                    0
                )
            }
        }
}
