package com.evritro.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evritro.app.feature_inapp_update.presenter.InAppUpdateDelegate

class MainActivity : AppCompatActivity(R.layout.activity_main) {

    private val inAppUpdateDelegate = InAppUpdateDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate needs its activity before the lifecycle delivers onCreate to it.
        inAppUpdateDelegate.activity = this
        lifecycle.addObserver(inAppUpdateDelegate)
        super.onCreate(savedInstanceState)
    }
}
