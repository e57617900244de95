/*
 * Click handler for the edit screen's navigation buttons: index 0 pops the back stack, 1 passes
 * true to the fragment's redownload choice handler, any other index passes false.
 */
package app.photo.edit

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evritro.app.feature_photo_shots.presenter.edit_photo.EditPhotoFrag

class EditPhotoNavListener(val frag: EditPhotoFrag,
                           val index:Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(index) {
            0 -> frag.findNavController().popBackStack()

            1 -> {
                frag.handleRedownloadChoice(true)
            }
            else -> {
                frag.handleRedownloadChoice(false)
            }
        }
    }

}
