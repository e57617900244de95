package app.livestream.event

import videopager.VideoPagerEvent

// The clicks of a stream page, as the page's listeners name them.
typealias PagerEvent = VideoPagerEvent.OnBack
typealias ChatEvent = VideoPagerEvent.OnChat
typealias KickEvent = VideoPagerEvent.Menu
typealias GiftEvent = VideoPagerEvent.OpenProfile
typealias CustomEvent = VideoPagerEvent.OnCameraShutterSound
typealias CaptureResult = VideoPagerEvent.OnCapture
typealias LeaveEvent = VideoPagerEvent.FrameIdGenerated

/** The sound button: the page holder turns it into OnSound with the item's setting reversed. */
object ErrorEvent
