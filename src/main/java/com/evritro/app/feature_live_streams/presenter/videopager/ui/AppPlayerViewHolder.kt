package com.evritro.app.feature_live_streams.presenter.videopager.ui

import android.view.View

/** The one player overlay the pager moves to the current page: its binding (B) and root view (C). */
class AppPlayerViewHolder {
    var B: Any? = null
    var C: View? = null
}
