package com.evritro.app.common.utils

import R.I0_2
import R.J0_2
import R.K0_2
import R.M0_2
import app.analytics.AnalyticsLogger
import android.graphics.Color
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.util.checks.l_2
import org.koin.androidx.scope.ScopeFragment

/**
 * Tints both system bars from isSystemBarIconBlack and logs a screen view once the view exists.
 */
abstract class BaseFragment(@LayoutRes layoutRes: Int) : ScopeFragment(layoutRes) {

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
            // Insets controller of the window, picked by API level
            val statusBarWindow = window
            val statusBarKeyboard = z1.a_2(window.decorView)
            // A separate controller is built for each bar; the API-level branches must stay
            // identical in both blocks.
            val statusBarController: l_2 = if (SDK_INT >= 30) {
                M0_2(statusBarWindow.insetsController, statusBarKeyboard).also { it.d = statusBarWindow }
            } else if (SDK_INT >= 26) {
                K0_2(statusBarWindow, statusBarKeyboard)
            } else if (SDK_INT >= 23) {
                J0_2(statusBarWindow, statusBarKeyboard)
            } else {
                I0_2(statusBarWindow, statusBarKeyboard)
            }
            statusBarController.t(isIconBlack)
            val navigationBarColor = if (isIconBlack) Color.WHITE else Color.BLACK
            window.navigationBarColor = navigationBarColor
            // navigationBarDividerColor exists only from API 28.
            if (SDK_INT >= 28) {
                window.navigationBarDividerColor = navigationBarColor
            }
            val navigationBarWindow = window
            val navigationBarKeyboard = z1.a_2(window.decorView)
            val navigationBarController: l_2 = if (SDK_INT >= 30) {
                M0_2(navigationBarWindow.insetsController, navigationBarKeyboard).also { it.d = navigationBarWindow }
            } else if (SDK_INT >= 26) {
                K0_2(navigationBarWindow, navigationBarKeyboard)
            } else if (SDK_INT >= 23) {
                J0_2(navigationBarWindow, navigationBarKeyboard)
            } else {
                I0_2(navigationBarWindow, navigationBarKeyboard)
            }
            navigationBarController.s(isIconBlack)
        }
        // Runs even without an activity; subclasses override this to change or suppress logging.
        sendScreenAnalyticsEvent()
    }

    open fun sendScreenAnalyticsEvent() {
        AnalyticsLogger.logScreenView(this)
    }
}
