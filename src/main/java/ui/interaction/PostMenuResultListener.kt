package ui.interaction

import functions.Callback
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResult
import com.evritro.app.feature_feed.presenter.PostMenuFrag

class PostMenuResultListener(
    private val onCopyLink: Callback,
    private val onReport: Callback,
    private val onBlock: Callback,
    private val fragment: Fragment,
    // Which menu registered it: 0 from showPostMenu, 1 from the live streams pager; both dispatch alike.
    private val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        result.getString("KEY_SELECTED_ITEM")?.let { itemName ->
            // Dispatch on the position of the selected menu item
            when (PostMenuFrag.Items.valueOf(itemName).ordinal) {
                // Dispatch uses the enum's position, so reordering Items changes which callback
                // runs.
                0 -> onCopyLink.invoke()
                1 -> onBlock.invoke()
                2 -> onReport.invoke()
            }
            fragment.clearFragmentResult("POST_MENU_RESULT")
        }
    }
}
