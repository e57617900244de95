/*
 * Handles a report result by asking the feed view model to drop the reported post, then clears the
 * stored result.
 */
package com.evritro.app.feature_feed.presenter

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import kotlinx.coroutines.launch

class ReportResultListener(private val feedFrag: FeedFrag) : FragmentResultListener {
  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    val viewModel = feedFrag.viewModel
    // Defaults to an empty string when the bundle has no id.
    val id = bundle.getString("id", "")
    viewModel.launch {
      viewModel.onReport(id)
    }
    // Clearing reportResult keeps the same result from being delivered again.
    feedFrag.parentFragmentManager.clearFragmentResult("reportResult")
  }
}
