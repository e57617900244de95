/*
 * Handles clicks on the broadcast screen, and kind chooses the action: 0 toggles the chat list
 * together with its background and icon, 1 opens the audio peers sheet, 2 flips the local audio
 * mute, 3 asks to finish the broadcast, and any other value flips a monochrome camera effect.
 * BroadcastStateCollector attaches kinds 3 and 4 to the stop and effect buttons after a stream
 * succeeds, so one class serves several buttons through this switch.
 */
package app.broadcast.flow

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.view.View
import com.evritro.app.R
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastFrag
import com.evritro.app.feature_broadcast.presenter.participants.AudioStreamPeersFrag
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSLocalPeer
import timber.log.Timber

class BroadcastClickListener(
    val fragment: BroadcastFrag, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val c = this.fragment.getBinding()
                // 0 equals View.VISIBLE, so a hidden list is shown and a shown list is hidden.
                c.chatRv.visibility =
                    if (c.chatRv.visibility != 0) View.VISIBLE else View.GONE
                // This reads the visibility just written above, so the background and icon follow
                // the list's new state; moving these lines before the list update would invert
                // them.
                c.chatBackgroundView.visibility =
                    if (c.chatRv.visibility == 0) View.VISIBLE else View.GONE
                c.chatToggleIv.setImageResource(
                    if (c.chatRv.visibility == 0) R.drawable.ic_video
                    else R.drawable.ic_video_disabled
                )
            }

            1 -> {
                // A new sheet is built on each click and shown on the child fragment manager, so
                // it lives under the broadcast fragment.
                val peersFrag = AudioStreamPeersFrag()
                peersFrag.show(this.fragment.childFragmentManager, peersFrag.tag)
            }

            2 -> {
                val c = this.fragment.getViewModel()
                // isMuted must hold a value here, since the cast to Boolean fails on null.
                val newMuteState: Boolean = !(c.isMuted.value as Boolean)
                val localPeer: HMSLocalPeer? = c.toggleMuteUseCase.repository.hmsSdk.getLocalPeer()
                val localAudioTrack: HMSLocalAudioTrack? =
                    if (localPeer != null) localPeer.audioTrack else null
                // With no local peer or no audio track, the mute call is skipped, and the read
                // below then reports false.
                localAudioTrack?.setMute(newMuteState)
                // The flag is read back from the track instead of reusing newMuteState, so
                // muteState holds what the track reports.
                val localPeer2: HMSLocalPeer? = c.getMuteStateUseCase.repository.hmsSdk.getLocalPeer()
                val hMSTrack: HMSTrack? = localPeer2?.audioTrack
                val isMuted: Boolean = hMSTrack?.isMute ?: false
                c.muteState.value = isMuted
            }

            3 -> {
                Timber.d("Stopping the stream from click * show dialog to navigate back and destroy surface")
                BroadcastFrag.showFinishBroadcastDialog(this.fragment)
            }

            else -> {
                val c = this.fragment.rtmpCamera1
                val camera2Manager = c.b
                // Without k the click does nothing, and p is not flipped either.
                val requestBuilder = camera2Manager.k ?: return
                // p is flipped before the effect is chosen: false becomes true and selects
                // CONTROL_EFFECT_MODE_MONO, and the next click goes back to OFF.
                val tempSnoozeValue = !camera2Manager.p
                camera2Manager.p = tempSnoozeValue
                try {
                    requestBuilder[CaptureRequest.CONTROL_EFFECT_MODE] =
                        if (tempSnoozeValue) CameraMetadata.CONTROL_EFFECT_MODE_MONO
                        else CameraMetadata.CONTROL_EFFECT_MODE_OFF
                    // The request has to be resubmitted as the repeating request for the new mode
                    // to apply; on CameraAccessException the error is only logged and p stays
                    // flipped.
                    camera2Manager.g.setRepeatingRequest(
                        camera2Manager.k!!
                            .build(), null, null
                    )
                } catch (e: CameraAccessException) {
                    Log.e("Camera2ApiManager", "Error", e)
                }
            }
        }
    }
}
