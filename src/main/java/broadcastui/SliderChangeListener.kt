/*
 * Each value change, whatever fromUser says, builds a new ExposureSliderListener for the fragment
 * and passes it the slider and the value.
 */
package broadcastui

import app.broadcast.flow.ExposureSliderListener
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastFrag
import com.google.android.material.slider.Slider

/**
 * Sends the exposure slider's user changes to the camera.
 */
class SliderChangeListener(private val fragment: BroadcastFrag) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        ExposureSliderListener(fragment).onSliderChanged(slider, value)
    }
}
