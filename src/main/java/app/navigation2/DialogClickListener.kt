/*
 * Handles a dialog button press according to the type fixed at construction. For the role change
 * types the target is cast to the confirmation fragment, and a fixed boolean goes to
 * roleChangeConfirmed in its view model state. For any other type the target is treated as a
 * callback and receives the crop source picked by the pressed index.
 */
package app.navigation2

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity
import com.evritro.app.feature_live_streams.presenter.list.RoleChangeConfirmationDialFrag

// Types 0 and 1 answer the role change confirmation; any other type picks the crop image source.
class DialogClickListener(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                (((target as RoleChangeConfirmationDialFrag).resultViewModel.value as NotificationSettingsUiState).roleChangeConfirmed).i(true)
            }

            1 -> {
                (((target as RoleChangeConfirmationDialFrag).resultViewModel.value as NotificationSettingsUiState).roleChangeConfirmed).i(false)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val mutator = target as (CropImageActivity.Source) -> Unit
                // Only index 0 gives CAMERA; index 1, or a negative button constant such as -1,
                // gives GALLERY.
                val mode = if (which == 0) {
                    CropImageActivity.Source.CAMERA
                } else {
                    CropImageActivity.Source.GALLERY
                }
                mutator.invoke(mode)
            }
        }
    }
}
