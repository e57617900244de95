package app.utils

import android.app.Activity
import android.content.Intent
import com.evritro.app.App

/**
 * Starts the app's launcher activity in a new task, finishes this one and builds the app's objects
 * anew, so every client reads the stored settings and every screen and view model starts again
 * from the first screen.
 */
fun Activity.restartApp() {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(this, javaClass)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
    (application as App).startModules()
}
