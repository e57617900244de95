/*
 * Click listener for one row of MyPostMenuFrag, fixed by its index: index 0 reports COPY_LINK, and
 * every other index, negative ones included, reports DELETE, each as the enum name under
 * MY_POST_MENU_SELECTED_ITEM in the MY_POST_MENU_RESULT result.
 */
package app.feed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.evritro.app.feature_feed.presenter.MyPostMenuFrag

class MyPostMenuClickListener(
    val fragment: MyPostMenuFrag,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reports the chosen menu item as the fragment result, then closes the menu.
        when (index) {
            0 -> fragment.setFragmentResult("MY_POST_MENU_RESULT", bundleOf(Pair("MY_POST_MENU_SELECTED_ITEM", MyPostMenuFrag.Item.COPY_LINK.name))).also {
                fragment.dismiss()
            }
            else -> fragment.setFragmentResult("MY_POST_MENU_RESULT", bundleOf(Pair("MY_POST_MENU_SELECTED_ITEM", MyPostMenuFrag.Item.DELETE.name))).also {
                fragment.dismiss()
            }
        }
    }
}
