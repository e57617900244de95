/*
 * Koin factory: each request builds a new StreamShotUploader from FrameDao.
 */
package com.evritro.app.common.di

import frames.FrameDao
import stream.StreamShotUploader

internal val StreamShotUploaderDefinition = org.koin.dsl.module {
    factory { StreamShotUploader(get<FrameDao>()) }
}
