package com.evritro.app.feature_profile.presenter.my_profile

import android.view.View
import com.evritro.app.R

/** A row of the own profile's menu sheet: hands the row's item to the sheet, which closes. */
class MyProfileMenuClickListener(private val frag: MyProfileMenuFrag) : View.OnClickListener {

    override fun onClick(view: View) {
        // An unlisted view id passes null as the item, and the sheet still closes.
        val item = when (view.id) {
            R.id.copy_link -> MyProfileMenuFrag.MenuItem.COPY_LINK
            R.id.support -> MyProfileMenuFrag.MenuItem.SUPPORT
            R.id.blacklist -> MyProfileMenuFrag.MenuItem.BLACKLIST
            R.id.account_settings -> MyProfileMenuFrag.MenuItem.ACCOUNT_SETTINGS
            R.id.notifications -> MyProfileMenuFrag.MenuItem.NOTIFICATIONS
            R.id.content_settings -> MyProfileMenuFrag.MenuItem.CONTENT_SETTINGS
            R.id.bookmarks -> MyProfileMenuFrag.MenuItem.BOOKMARKS
            R.id.model_releases -> MyProfileMenuFrag.MenuItem.MODEL_RELEASES
            else -> null
        }
        frag.finish(item)
    }
}
