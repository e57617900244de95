package com.evritro.app.talbelor.ui

import android.os.Bundle
import com.android.billingclient.api.r_2

/**
 * Reloads the post on any result; key and bundle are not read.
 */
class CommentsResultListener(private val frag: SinglePostFrag): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        frag.viewModel.loadPost()
        r_2.f(frag, "BACK_RESULT_HANDLE")
    }
}
