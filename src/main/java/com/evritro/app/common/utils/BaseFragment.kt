package com.evritro.app.common.utils

import app.analytics.AnalyticsLogger
import android.graphics.Color
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

/**
 * Tints both system bars from isSystemBarIconBlack and logs a screen view once the view exists.
 * A plain Fragment: Koin 3.5.3 keys every view model of a fragment scope by the scope alone, so in
 * a ScopeFragment a second view model replaced (and cleared) the first.
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    /**
     * True paints both bars white, false black; the same flag goes to the insets controllers.
     */
    open val isSystemBarIconBlack: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bar styling is skipped when the fragment has no activity.
        activity?.run {
            val isIconBlack = isSystemBarIconBlack
            window.statusBarColor =
                if (isIconBlack) Color.WHITE else Color.BLACK
            // Insets controller of the window; a separate controller is built for each bar.
            val statusBarController = WindowInsetsControllerCompat(window, window.decorView)
            statusBarController.isAppearanceLightStatusBars = isIconBlack
            val navigationBarColor = if (isIconBlack) Color.WHITE else Color.BLACK
            window.navigationBarColor = navigationBarColor
            // navigationBarDividerColor exists only from API 28.
            if (SDK_INT >= 28) {
                window.navigationBarDividerColor = navigationBarColor
            }
            val navigationBarController = WindowInsetsControllerCompat(window, window.decorView)
            navigationBarController.isAppearanceLightNavigationBars = isIconBlack
        }
        // Runs even without an activity; subclasses override this to change or suppress logging.
        sendScreenAnalyticsEvent()
    }

    open fun sendScreenAnalyticsEvent() {
        AnalyticsLogger.logScreenView(this)
    }
}
