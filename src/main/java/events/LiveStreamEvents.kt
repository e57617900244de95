package events

import videopager.VideoPagerEvent

// The events a stream page sends to the pager's view model.
typealias LiveStreamEvent = VideoPagerEvent
typealias SendMessageEvent = VideoPagerEvent.OnSendMessage
typealias GiftEvent = VideoPagerEvent.OpenProfile
