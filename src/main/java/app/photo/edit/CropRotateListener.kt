/*
 * Click handler that turns the crop view a quarter turn: index 0 rotates by -90 degrees, any other
 * index by 90.
 */
package app.photo.edit

import android.view.View
import com.canhub.cropper.CropImageView

class CropRotateListener(val cropView: CropImageView,
                         val index:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {

            0 -> {
                cropView.rotateImage(-90)
            } else -> {
                cropView.rotateImage(90)
            }

        }
    }
}
