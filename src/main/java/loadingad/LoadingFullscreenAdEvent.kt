package loadingad

import app.profile.state.RegistrationEvent
import com.google.android.gms.ads.nativead.NativeAd

/**
 * One-off events of the full-screen ad screen.
 */
sealed interface LoadingFullscreenAdEvent : RegistrationEvent

/** An ad was loaded and is to be shown. */
data class AdLoaded(val ad: NativeAd) : LoadingFullscreenAdEvent

/** No ad could be loaded. */
object AdUnavailable : LoadingFullscreenAdEvent

/** A countdown second; null when the countdown is over or hidden. */
data class TimerTick(val seconds: Int?) : LoadingFullscreenAdEvent

/** The ad has been shown in full and the screen is to close. */
object AdFinished : LoadingFullscreenAdEvent
