/*
 * Handles a fragment result by reloading the post in the view model, then clearing the stored back
 * result.
 */
package com.evritro.app.talbelor.ui

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

class CommentsResultListener(private val frag: SinglePostFrag): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        frag.viewModel.loadPost()
        frag.clearFragmentResult("BACK_RESULT_HANDLE")
    }
}
