package app.utils

import android.app.Activity
import android.content.Intent

/**
 * Starts the app's launcher activity in a new task and finishes this one, so every screen and
 * view model starts again from the first screen.
 */
fun Activity.restartApp() {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(this, javaClass)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    finish()
}
