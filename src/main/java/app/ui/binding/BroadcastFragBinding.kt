/*
 * Groups the camera broadcast screen's views in one object, so fragment code reaches the record
 * control, flash, music panel, viewer count, timer and GL preview through typed properties. It
 * does no inflating or id lookup of its own: every view arrives through the constructor.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evritro.app.feature_broadcast.utils.rtplibrary.view.OpenGlView
import com.google.android.material.slider.Slider

/**
 * The camera screen of the broadcast (layout frag_broadcast_camera), as BroadcastFragBindingFactory
 * builds it from the fragment's view.
 */
class BroadcastFragBinding(
    val rootView: ConstraintLayout,
    val closeCameraView: TextView,
    val ctlRecord: View,
    val flipCamera: ImageView,
    val guideline9: View,
    val imgFlash: ImageButton,
    val musicList: RecyclerView,
    val musicPanelGroup: Group,
    val musicVolumeSlider: Slider,
    val txtTimer: TextView,
    val txtViewerCount: TextView,
    val view15: ImageView,
    val viewMic: ImageView,
    val waitProgressBar: ProgressBar,
    val wishImg: ImageView,
    val openglview: OpenGlView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
