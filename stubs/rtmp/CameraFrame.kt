// Stand-in for a camera frame as a device's ImageReader hands it on: YUV 4:2:0 (the chroma planes
// interleaved, pixel stride 2), all mid grey.
package rtmp

import android.graphics.ImageFormat
import android.media.Image
import java.nio.ByteBuffer

/**
 * Each chroma plane has its own grey buffer rather than being a view into one shared interleaved
 * buffer, and close frees nothing.
 */
class CameraFrame(private val width: Int, private val height: Int, private val timestamp: Long) : Image() {

    private class Plane(private val rowStride: Int, private val pixelStride: Int, size: Int) : Image.Plane() {
        private val buffer = ByteBuffer.wrap(ByteArray(size) { 0x80.toByte() })
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = buffer
    }

    private val planes = arrayOf<Image.Plane>(
        Plane(width, 1, width * height), Plane(width, 2, width * height / 2), Plane(width, 2, width * height / 2),
    )

    init {
        mIsImageValid = true
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() {
        mIsImageValid = false
    }
}
