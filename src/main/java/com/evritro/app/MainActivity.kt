package com.evritro.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evritro.app.feature_inapp_update.presenter.InAppUpdateDelegate
import navigation.FeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    private val inAppUpdateDelegate = InAppUpdateDelegate()

    // Hands the links of the launch intent on; MainFrag opens them once a signed-in screen is shown.
    private val deepLinkViewModel by viewModel<FeedbackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate needs its activity before the lifecycle delivers onCreate to it.
        inAppUpdateDelegate.activity = this
        lifecycle.addObserver(inAppUpdateDelegate)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) deepLinkViewModel.handleDeepLink(intent?.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deepLinkViewModel.handleDeepLink(intent.data)
    }
}
