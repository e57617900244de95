/*
 * Merges polled stream items with a second list into one feed, placing an element of the second
 * list after every third stream and logging both sizes and the result.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.livestream.ui.LiveStreamItemUiModel

import timber.log.Timber

class CombineStreamsTransform {
    suspend operator fun invoke(
        list: List<LiveStreamItemUiModel>,
        ambassadors: List<Any>
    ): List<Any> {
        val streamCount = list.size
        val ambassadorCount = ambassadors.size
        Timber.tag("LoadVideoData").d("Combine with sizes: " + streamCount + ", " + ambassadorCount)
        Timber.tag("LoadVideoData").d("creating the final list")
        val result = ArrayList<Any>()
        var ambassadorIndex = 0

        var index = 0

        // Insert an ambassador item after every third stream; the ambassador index
        // advances with each stream and wraps around at the end of the list.
        for (item in list) {
            result.add(list[index])
            val position = index + 1

            // With seven streams and two ambassadors the output is s1 s2 s3 a0 s4 s5 s6 a1 s7,
            // because the index has reached 0 and then 1 at those insert points; an empty
            // ambassador list inserts nothing.
            if (position % 3 == 0 && ambassadors.isNotEmpty()) {
                result.add(ambassadors[ambassadorIndex])
            }

            // An empty ambassador list makes size minus one equal -1, so the index stays at 0 and
            // is never read.
            if (ambassadorIndex >= ambassadors.size - 1) {
                ambassadorIndex = 0
            } else {
                ambassadorIndex = ambassadorIndex + 1
            }

            index = position
        }

        Timber.tag("LoadVideoData")
            .d("Combine Success setting list: " + result)
        return result.toList()
    }
}
