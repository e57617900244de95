package com.evritro.app.common.base

/** The host of the stream creation screens, told while a screen is busy. */
typealias LoadInProgressCallback = streamcreation.LoadInProgressCallback
