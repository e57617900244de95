package com.evritro.app

import android.app.admin.IDevicePolicyManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.evritro.app.feature_auth.domain.model.LoginParams
import com.evritro.app.feature_auth.domain.usecase.LoginUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import settings.SettingsProvider
import stubs.server.StandInServer
import java.time.Duration

const val DEVICE_ID = "3f9a1c0d5e7b2468"

/**
 * What the app runs on here: every host its settings name points at the stand-in [server], and the
 * host's device-policy service answers with an enrolment-specific id, as a device's does.
 */
fun onThisMachine(app: App, server: StandInServer) {
    SettingsProvider(app).apply {
        setBaseUrl(server.baseUrl + "/")
        setSocketUrl(server.socketUrl)
        setMuxUrl(server.baseUrl + "/")
        setHmsUrl(server.baseUrl + "/")
        setPlaybackUrl(server.baseUrl + "/live/")
    }
    val device = object { fun getEnrollmentSpecificId(callerPackage: String) = DEVICE_ID }
    ShadowServiceManager.addBinderService(Context.DEVICE_POLICY_SERVICE, IDevicePolicyManager::class.java,
        ReflectionHelpers.createDelegatingProxy(IDevicePolicyManager::class.java, device))
}

/**
 * Base of the job tests: the stand-in server, the app's environment settings pointed at it, and the
 * launcher Activity started as the app starts it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    lateinit var server: StandInServer
    var controller: ActivityController<MainActivity>? = null

    val app: App get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = StandInServer().start()
        onThisMachine(app, server)
    }

    @After
    fun stopAll() {
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /** Signs in through the app's own login use case, which stores the session as the login screen does. */
    fun signIn(email: String, password: String) = runBlocking {
        koin<LoginUseCase>().invoke(LoginParams(email, password)).getOrThrow()
    }

    /** Starts the launcher Activity, with [link] as its intent's data when given (a deep link). */
    fun launch(link: String? = null): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let { intent.data = android.net.Uri.parse(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller!!.get()
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /** The fragment shown by the outer NavHost. */
    fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    fun idle(millis: Long = 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Runs the main looper until [done] holds: network calls and their coroutines run on other threads. */
    fun waitUntil(timeoutMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
        idle()
    }

    /**
     * A finger's tap on the middle of [view], given to its window once a scroll has brought the view on the
     * screen: it reaches the view only where the view shows.
     */
    fun tap(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        idle()
    }

    /**
     * Drags a finger down the list's top, as a user pulls to refresh. The spinner tells the screen's
     * listener when its settling animation ends in a drawn frame; the host draws no frames and its own
     * animation runner doesn't tell the view, so that animation is drawn here, at its end.
     */
    fun pull(swipe: SwipeRefreshLayout) {
        val step = swipe.resources.displayMetrics.density * 30
        fun touch(action: Int, y: Float) =
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, swipe.width / 2f, y, 0))
        ShadowView.setUseRealViewAnimations(true)
        try {
            touch(MotionEvent.ACTION_DOWN, 10f)
            (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * step) }
            touch(MotionEvent.ACTION_UP, 10f + 10 * step)
            check(swipe.isRefreshing) { "the drag started no refresh" }
            (0 until swipe.childCount).forEach { swipe.getChildAt(it).animation?.duration = 0 }
            repeat(2) { swipe.draw(Canvas(Bitmap.createBitmap(swipe.width, swipe.height, Bitmap.Config.ARGB_8888))) }
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }
}
