package app.feed

import android.view.View
import com.android.billingclient.api.r_2
import com.evritro.app.feature_feed.presenter.MyPostMenuFrag
import app.util.checks.d_2

class MyPostMenuClickListener(
    val fragment: MyPostMenuFrag,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reports the chosen menu item as the fragment result, then closes the menu.
        when (index) {
            // Index 0 reports COPY_LINK; every other index, negatives included, reports DELETE.
            0 -> r_2.x(
                d_2.b(Pair("MY_POST_MENU_SELECTED_ITEM", MyPostMenuFrag.Item.COPY_LINK.name)),
                fragment,
                "MY_POST_MENU_RESULT"
            ).also {
                // Dismissal follows the result call in both branches, after the item name is
                // passed on.
                fragment.dismiss()
            }
            else -> r_2.x(
                d_2.b(Pair("MY_POST_MENU_SELECTED_ITEM", MyPostMenuFrag.Item.DELETE.name)),
                fragment,
                "MY_POST_MENU_RESULT"
            ).also {
                fragment.dismiss()
            }
        }
    }
}
