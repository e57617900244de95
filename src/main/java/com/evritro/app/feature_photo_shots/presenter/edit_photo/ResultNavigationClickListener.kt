/*
 * On each click, starts a coroutine on Dispatchers.IO through the fragment's launch extension, and
 * that coroutine asks EditPhotoFrag to build the result image and navigate.
 */
package com.evritro.app.feature_photo_shots.presenter.edit_photo

import android.view.View
import com.evritro.app.common.utils.extensions.launch
import com.evritro.app.databinding.ImgEditSubmitButtonsBinding
import kotlinx.coroutines.Dispatchers

class ResultNavigationClickListener(
    private val fragment: EditPhotoFrag,
    private val actionButton: ImgEditSubmitButtonsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.launch(Dispatchers.IO) {
            fragment.gerResultImageAndNavigate(binding = actionButton, fragment = fragment)
        }
    }
}
