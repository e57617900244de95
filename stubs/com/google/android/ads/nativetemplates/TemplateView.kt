// Stand-in for Google's native-ads template view: shows the ad's headline, body and call to action
// as plain text; destroyNativeAd closes the ad.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headlineView = TextView(context)
    private val bodyView = TextView(context)
    private val callToActionView = TextView(context)

    var nativeAd: NativeAd? = null
        private set

    init {
        orientation = VERTICAL
        addView(headlineView)
        addView(bodyView)
        addView(callToActionView)
    }

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
    }

    /**
     * Fills only three text views; the real template also shows icon, media, star rating and store
     * or advertiser.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        headlineView.text = nativeAd.headline
        bodyView.text = nativeAd.body
        callToActionView.text = nativeAd.callToAction
    }

    fun destroyNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
        headlineView.text = null
        bodyView.text = null
        callToActionView.text = null
    }
}
