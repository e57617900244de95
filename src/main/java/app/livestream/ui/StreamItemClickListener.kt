/*
 * Sends a click on a stream item to the handler in one of three modes fixed at construction: a
 * gift event for the stream's owning promoter, a kick event for the stream, or a grab of the
 * current video frame. The frame path reads a bitmap from the player's texture surface and hands
 * it to ActivityUtils for processing. It then decodes a barcode value from that bitmap and reports
 * it as a leave event.
 */
package app.livestream.ui

import android.view.TextureView
import android.view.View
import androidx.core.view.get
import app.livestream.event.CaptureResult
import app.livestream.event.CustomEvent
import app.livestream.event.GiftEvent
import app.livestream.event.KickEvent
import app.livestream.event.LeaveEvent
import app.pkg.ActivityUtils
import androidx.media3.ui.PlayerView
import com.evritro.app.common.utils.readBarcodeValue
import timber.log.Timber

class StreamItemClickListener : View.OnClickListener {

    private val mListener: InputDialogHandler
    private val mStream: LiveStreamItemUiModel

    private var typeApp = false
    private var typePromoter = false

    /**
     * The two-argument form always runs the promoter mode.
     */
    constructor(promoter: LiveStreamItemUiModel, listener: InputDialogHandler) {
        this.typePromoter = true
        this.mStream = promoter
        this.mListener = listener
    }

    // type 0: promoter click, 1: kick, any other value: frame capture
    constructor(listener: InputDialogHandler, stream: LiveStreamItemUiModel, type: Int) {
        // At most one flag is true; a type such as 5 leaves both false and selects capture.
        this.typePromoter = type == 0
        this.typeApp = type == 1
        this.mStream = stream
        this.mListener = listener
    }

    override fun onClick(v: View?) {
        when {
            this.typePromoter -> {
                // No event is sent when the stream has no owner promoter.
                val promoter = mStream.stream.promoters.owner?.let { GiftEvent(it.user.id) }
                promoter?.let { mListener.mutator(it) }
            }
            typeApp -> {
                mListener.mutator(KickEvent(mStream.stream))
            }
            else -> {
                with(mStream.stream) {

                    Timber.tag("Capture").d("captureImage called for streamId: $id")

                    // Both events are sent before the frame is read, whether or not a bitmap is
                    // obtained afterwards.
                    mListener.mutator(CustomEvent)
                    mListener.mutator(CaptureResult)

                    val binding = mListener.binding
                    val container = binding.playerContainer
                    // Only the container's first child is checked; if it is not a PlayerView or
                    // its surface is not a TextureView, the bitmap stays null and nothing more
                    // happens.
                    val playerView = container[0] as? PlayerView
                    val textureView = playerView?.videoSurfaceView as? TextureView

                    Timber.tag("Capture")
                        .d("captureImage PlayerView: $playerView, textureView:$textureView")

                    val bitmap = textureView?.bitmap
                    if (bitmap != null) {
                        Timber.tag("Capture").d("Bitmap is not null")
                        ActivityUtils.processBitmap(
                            bitmap,
                            binding.root,
                            binding.sendIcon.x,
                            binding.headerLayout.height
                        )
                        val frameId = readBarcodeValue(bitmap)
                        Timber.tag("Capture").d("Frame Id was successfully defined: $frameId")
                        mListener.mutator(LeaveEvent(this, frameId))
                    }
                }
            }
        }
    }
}
