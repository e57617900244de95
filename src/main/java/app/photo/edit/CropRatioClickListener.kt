/*
 * Click handler that maps its fixed index to one of four crop aspect ratios, sets that ratio on
 * the fragment's view model and then highlights the matching ratio label in the crop options
 * binding.
 */
package app.photo.edit

import android.view.View
import app.ui.binding.CropOptionsBinding
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.presenter.edit_photo.EditPhotoFrag

class CropRatioClickListener(val frag: EditPhotoFrag,
                             val binding: CropOptionsBinding,
                             val index:Int): View.OnClickListener {
    override fun onClick(v: View?) {

        when (index) {

            0 -> {
                frag.viewModel.setAspectRatio(PostPhotoAspectRatio.RATIO_4_5)
                frag.highlightSelectedTab(binding.cropRatio4To5Tv)

            } 1 -> {
                frag.viewModel.setAspectRatio(PostPhotoAspectRatio.RATIO_3_5)
                frag.highlightSelectedTab(binding.cropRatio3To5Tv)
            } 2 -> {
                frag.viewModel.setAspectRatio(PostPhotoAspectRatio.RATIO_3_2)
                frag.highlightSelectedTab(binding.cropRatio3To2Tv)
            } else -> {
                // Any index other than 0, 1 or 2, negative ones included, lands here and selects
                // 1:1.
                frag.viewModel.setAspectRatio(PostPhotoAspectRatio.RATIO_1_1)
                frag.highlightSelectedTab(binding.cropRatio1To1Tv)
            }
        }
    }

}
