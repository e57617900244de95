package results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.evritro.app.feature_feed.presenter.MyPostMenuFrag

/**
 * Runs the callback of the item chosen in the own-post menu (MyPostMenuFrag), then clears the
 * result. requestCode is the caller's tag for the menu it opened.
 */
class MenuResultListener(
    private val onCopyLink: () -> Unit,
    private val onDelete: () -> Unit,
    private val fragment: Fragment,
    val requestCode: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        result.getString("MY_POST_MENU_SELECTED_ITEM")?.let { itemName ->
            when (MyPostMenuFrag.Item.valueOf(itemName)) {
                MyPostMenuFrag.Item.COPY_LINK -> onCopyLink()
                MyPostMenuFrag.Item.DELETE -> onDelete()
            }
        }
        fragment.childFragmentManager.clearFragmentResult(requestKey)
    }
}
