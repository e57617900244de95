package com.evritro.app.feature_connections.presenter.ambassadors

/** The selector screen's error event: [Error] with its message. */
typealias AmbassadorsErrorEvent = Error

/** The name the selector's lambda classes give [AmbassadorsSelectorVm]. */
internal typealias AmbassadorsSelectorViewModel = AmbassadorsSelectorVm
