/*
 * Builds a BroadcastFragBinding from a fragment's existing view tree by looking up each required
 * child view by id. A missing id stops construction with an exception naming that resource.
 * Lookups run in a fixed order, so only the first absent view is reported.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.BroadcastFragBinding
import com.evritro.app.R
import com.evritro.app.feature_broadcast.utils.rtplibrary.view.OpenGlView
import functions.StateMutator

class BroadcastFragBindingFactory : StateMutator<Fragment, BroadcastFragBinding> {
    override fun invoke(fragment: Fragment): BroadcastFragBinding {
        // requireView throws IllegalStateException when called before the fragment's view is
        // created or after it is destroyed, so invoke must run while the view exists.
        val rootView = fragment.requireView()
        // Each lookup follows the same pattern: findViewById returns null when no child has the
        // id, and missingId returns Nothing, so the elvis branch always throws and the val stays
        // non-null. If the found view has a different class than the type asked for, a
        // ClassCastException is raised instead.
        val closeCamera: TextView =
            rootView.findViewById<TextView>(R.id.closeCameraView)
                ?: return rootView.missingId(R.id.closeCameraView)
        // Typed as a plain View, so any widget class with this id is accepted.
        val ctlRecord: android.view.View =
            rootView.findViewById<android.view.View>(R.id.ctlRecord)
                ?: return rootView.missingId(R.id.ctlRecord)
        val flipCamera: ImageView =
            rootView.findViewById<ImageView>(R.id.flipCamera)
                ?: return rootView.missingId(R.id.flipCamera)
        // Required to be present, but not part of the binding
        rootView.findViewById<androidx.constraintlayout.widget.Guideline>(R.id.guideline6)
            ?: return rootView.missingId(R.id.guideline6)
        // Also typed as a plain View, which lets the layout use any view class for this id.
        val guideline9: android.view.View =
            rootView.findViewById<android.view.View>(R.id.guideline9)
                ?: return rootView.missingId(R.id.guideline9)
        val imgFlash: ImageButton =
            rootView.findViewById<ImageButton>(R.id.imgFlash)
                ?: return rootView.missingId(R.id.imgFlash)
        val musicList: androidx.recyclerview.widget.RecyclerView =
            rootView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.musicList)
                ?: return rootView.missingId(R.id.musicList)
        val musicPanelGroup: androidx.constraintlayout.widget.Group =
            rootView.findViewById<androidx.constraintlayout.widget.Group>(R.id.musicPanelGroup)
                ?: return rootView.missingId(R.id.musicPanelGroup)
        val musicVolumeSlider: com.google.android.material.slider.Slider =
            rootView.findViewById<com.google.android.material.slider.Slider>(R.id.musicVolumeSlider)
                ?: return rootView.missingId(R.id.musicVolumeSlider)
        val txtTimer: TextView =
            rootView.findViewById<TextView>(R.id.txtTimer)
                ?: return rootView.missingId(R.id.txtTimer)
        val txtViewerCount: TextView =
            rootView.findViewById<TextView>(R.id.txtViewerCount)
                ?: return rootView.missingId(R.id.txtViewerCount)
        val view15: ImageView =
            rootView.findViewById<ImageView>(R.id.view15)
                ?: return rootView.missingId(R.id.view15)
        val viewMic: ImageView =
            rootView.findViewById<ImageView>(R.id.viewMic)
                ?: return rootView.missingId(R.id.viewMic)
        val waitProgressBar: ProgressBar =
            rootView.findViewById<ProgressBar>(R.id.waitProgressBar)
                ?: return rootView.missingId(R.id.waitProgressBar)
        val wishImg: ImageView =
            rootView.findViewById<ImageView>(R.id.wishImg)
                ?: return rootView.missingId(R.id.wishImg)
        val openglView: OpenGlView =
            rootView.findViewById<OpenGlView>(R.id.openglview)
                ?: return rootView.missingId(R.id.openglview)
        // The root itself is cast to ConstraintLayout, so a layout with a different root class
        // fails here with ClassCastException even when every child was found.
        return BroadcastFragBinding(
            rootView = rootView as androidx.constraintlayout.widget.ConstraintLayout,
            closeCameraView = closeCamera,
            ctlRecord = ctlRecord,
            flipCamera = flipCamera,
            guideline9 = guideline9,
            imgFlash = imgFlash,
            musicList = musicList,
            musicPanelGroup = musicPanelGroup,
            musicVolumeSlider = musicVolumeSlider,
            txtTimer = txtTimer,
            txtViewerCount = txtViewerCount,
            view15 = view15,
            viewMic = viewMic,
            waitProgressBar = waitProgressBar,
            wishImg = wishImg,
            openglview = openglView
        )
    }
}

/**
 * Always throws, which is why callers can use it as the right side of an elvis. The message adds
 * the id's full resource name, for example "Missing required view with ID: " followed by that
 * name. getResourceName itself throws Resources.NotFoundException for an id the resources do not
 * know.
 */
private fun View.missingId(id: Int): Nothing {
    val resourceName = resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
}
