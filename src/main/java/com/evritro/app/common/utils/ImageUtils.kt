/*
 * Chains Result values and moves images between camera frames, bitmaps, files and a stream
 * overlay. Picked pictures load through Coil, or are decoded downscaled and written to the cache
 * as JPEG. imageToYuvBytes flattens a camera Image into Y bytes followed by interleaved V/U bytes,
 * and saveImageToFile compresses that to JPEG. renderBinaryCodeOverlay draws a number as 20 cells
 * along the bottom of a video filter, and readBarcodeValue samples a bitmap's bottom pixel row
 * back into a number. writeExifOrientation records rotation and front-lens mirroring in a saved
 * file.
 */
package com.evritro.app.common.utils

import app.camera.RelativeOrientation
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pedro.encoder.input.gl.render.filters.`object`.ImageObjectFilterRender
import com.pedro.encoder.utils.gl.TranslateTo

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A failed input passes its exception through, and a success holding null becomes a "No value"
 * failure, so block only ever sees a non-null value.
 */
suspend fun <T : Any, R> flatMap(block: suspend (T) -> Result<R>, r: Result<T?>): Result<R> {
	if (r.isFailure) return Result.failure(r.exceptionOrNull() ?: Exception("Unexpected error"))
	val value: T = r.getOrNull() ?: return Result.failure(Exception("No value"))
	return block(value)
}

/**
 * Same checks as flatMap, but a successful result from block is paired with the input that
 * produced it; a failure from block is returned unpaired.
 */
suspend fun <T : Any, R> flatMapConcat(block: suspend (T) -> Result<R>, r: Result<T?>): Result<Pair<T, R>> {
	if (r.isFailure) return Result.failure(r.exceptionOrNull() ?: Exception("Unexpected error"))
	val value: T = r.getOrNull() ?: return Result.failure(Exception("No value"))
	val result: Result<R> = block(value)
	return result.map { value to it }
}

/**
 * block may replace the exception of a failure; if it returns null the original failure is kept,
 * and a success is returned untouched.
 */
fun <T> recoverFailure(r: Result<T>, block: (Throwable?) -> Throwable?): Result<T> {
	return if (r.isFailure) {
		val e: Throwable? = block(r.exceptionOrNull())
		if (e != null) Result.failure(e) else r
	} else {
		r
	}
}

fun createTimestampedFile(dir: File, ext: String): File {
    // Names carry millisecond precision, so two calls in the same directory within one millisecond
    // get the same path.
    val timeStamp = java.text.SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", java.util.Locale.getDefault()).format(java.util.Date())
    return java.io.File(dir, "IMG_$timeStamp.$ext")
}

suspend fun loadImage(context: Context, uri: Uri): Result<Bitmap> {
	val request: ImageRequest = ImageRequest.Builder(context).data(uri).build()
	return when (val result = context.imageLoader.execute(request)) {
		is SuccessResult -> {
			val drawable: Drawable = result.drawable
			// Only a BitmapDrawable yields a bitmap; any other drawable type from a successful
			// load is reported as a failure.
			val bitmap: Bitmap? = (drawable as? BitmapDrawable)?.bitmap
			if (bitmap != null) Result.success(bitmap)
			else Result.failure(Exception("Can't load image -> null"))
		}
		is ErrorResult -> Result.failure(result.throwable)
	}
}

object ImageUtils {
	// The longer side of a picked picture is brought down to at most this many pixels.
	private const val MAX_SIDE = 1080

	/**
	 * Decodes the picture at uri at a power-of-two scale that keeps its longer side within
	 * MAX_SIDE, and writes that copy to a cache file.
	 */
	suspend fun decodeImageFileScaled(context: Context, uri: Uri): Result<File> = runCatching {
		// Bounds-only pass fills outWidth and outHeight without allocating pixels; the stream is
		// opened again below because this read consumes it.
		val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
		context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
		var sample = 1
		// Example: for a 4000x3000 picture, 4000 and 2000 both exceed 1080, then 1000 does not, so
		// sample ends at 4.
		while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
		context.contentResolver.openInputStream(uri).use {
			// A null decode becomes an IOException, which runCatching turns into a failure before
			// the cache write runs.
			BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
		} ?: throw IOException("Can't decode $uri")
	}.flatMapResult { saveImageToCache(context, it) }
}

/**
 * The work runs synchronously inside the suspension block; errors come back as a failed Result
 * rather than being thrown, and nothing resumes once the caller is cancelled.
 */
suspend fun saveImageToCache(context: Context, bitmap: Bitmap): Result<File> = suspendCancellableCoroutine { cont ->
	try {
		val file = createTimestampedFile(context.cacheDir, "jpg")
		file.outputStream().use { out ->
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
		}
		if (cont.isActive) cont.resume(Result.success(file))
	} catch (e: Exception) {
		if (cont.isActive) cont.resume(Result.failure(e))
	}
}

/**
 * Cells are drawn most significant bit first, blackBitmap for 1 and whiteBitmap for 0. Example:
 * value 5 becomes 00000000000000000101. Values above 2^20-1, and negative values, whose binary
 * form has 32 digits, draw nothing.
 */
fun renderBinaryCodeOverlay(imageObjectFilterRender: ImageObjectFilterRender, width: Int, height: Int, value: Int) {
	// Код дополняется нулями слева до 20 бит; более длинный код не рисуется
	val binaryCode = Integer.toBinaryString(value).let {
		if (it.length <= 20) it.padStart(20, '0') else null
	} ?: run {
		return
	}
	// Cell width; the strip is 1/20 of the height. Example: 1280x720 gives 64-pixel cells and a
	// 1280x36 strip. Widths not divisible by 20 leave the strip slightly narrower than the frame.
	val bitmap = width / 20
	val stripHeight = height / 20
	val codeBitmap = Bitmap.createBitmap(bitmap * 20, stripHeight, Bitmap.Config.ARGB_8888)
	// Cell bitmaps are reused from CodeBits when cached there, so their size is fixed by the call
	// that created them; otherwise a new one is made and passed to CodeBits.
	val blackBitmap = CodeBits.blackBitmapCache ?: Bitmap.createBitmap(
		bitmap,
		stripHeight,
		Bitmap.Config.ARGB_8888
	).also(CodeBits.blackBitmap)
	val whiteBitmap = CodeBits.whiteBitmapCache ?: Bitmap.createBitmap(
		bitmap,
		stripHeight,
		Bitmap.Config.ARGB_8888
	).also(CodeBits.whiteBitmap)
	var x = 0f
	val canvas = Canvas()
	canvas.setBitmap(codeBitmap)
	for (i in binaryCode) {
		if (i == '1') {
			canvas.drawBitmap(blackBitmap, x, 0f, null)
		} else {
			canvas.drawBitmap(whiteBitmap, x, 0f, null)
		}
		x += bitmap.toFloat()
	}
	imageObjectFilterRender.setImage(codeBitmap)
	// Scale is a percentage of the frame with integer division: a 1280x36 strip on 1280x720 gives
	// 100 by 5, and a 1020-wide strip on a 1030-wide frame gives 99.
	val bitmapWidth = (codeBitmap.width * 100 / width).toFloat()
	val bitmapHeight = (codeBitmap.height * 100 / height).toFloat()
	imageObjectFilterRender.setScale(bitmapWidth, bitmapHeight)
	imageObjectFilterRender.setPosition(TranslateTo.BOTTOM)
}

/**
 * Sizes come from the crop rectangle. For YUV_420_888 getBitsPerPixel is 12, so 640x480 gives
 * 307200 Y bytes plus 153600 chroma bytes.
 */
fun imageToYuvBytes(image: Image): ByteArray {
    val crop = image.cropRect
    val format = image.format
    val width = crop.width()
    val height = crop.height()
    val planes = image.planes

    val out = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)

    // Рабочий буфер под одну строку
    val rowBuf = ByteArray(planes[0].rowStride)

    var outPos = 0
    var step = 1
    for (channel in planes.indices) {
        when (channel) {
            0 -> { step = 1; outPos = 0 }                    // Y
            // Example 640x480: V lands at 307200, 307202, ... and U at 307201, 307203, ..., each
            // plane writing 320x240 = 76800 bytes.
            1 -> { step = 2; outPos = width * height + 1 }   // U — нечётные позиции после Y
            2 -> { step = 2; outPos = width * height }       // V — чётные позиции после Y
        }

        val p = planes[channel]
        val buffer = p.buffer
        val rowStride = p.rowStride
        val pixelStride = p.pixelStride

        // Chroma planes are half size in both directions, so the crop origin and size are halved
        // for them.
        val shift = if (channel == 0) 0 else 1
        val w = width shr shift
        val h = height shr shift

        // Позиция начала нужного прямоугольника
        buffer.position(
            rowStride * (crop.top shr shift) + pixelStride * (crop.left shr shift)
        )

        for (row in 0 until h) {
            var length: Int

            // Only the Y plane with packed pixels can be bulk-copied; chroma always goes through
            // rowBuf because its output step is 2.
            if (pixelStride == 1 && step == 1) {
                // Быстрый путь: можно читать напрямую кусок строки
                length = w
                buffer.get(out, outPos, length)
                outPos += length
            } else {
                // Пиксели идут через шаг — читаем только нужный кусок строки
                // Считаем реально нужное количество байт, а не pixelStride * w
                length = (w - 1) * pixelStride + 1
                // Example: w = 320 with pixelStride 2 reads 639 bytes, ending on the last needed
                // sample. rowBuf is sized by the Y plane's stride, which must be at least this
                // length.
                buffer.get(rowBuf, 0, length)
                // Копируем каждый pixelStride-й байт
                var i = 0
                while (i < w) {
                    out[outPos] = rowBuf[i * pixelStride]
                    outPos += step
                    i++
                }
            }

            // Перепозиционируем на следующую строку
            if (row < h - 1) {
                // Skipped after the last row so the position never runs past the end of a plane
                // whose final row is shorter than rowStride.
                buffer.position(buffer.position() + rowStride - length)
            }
        }
    }
    return out
}

@Throws(IOException::class)
fun writeExifOrientation(file: File, relativeOrientation: RelativeOrientation, characteristics: CameraCharacteristics) {
	val exif = ExifInterface(file.absolutePath)
	// A missing orientation counts as 0 degrees; angles other than 0, 90, 180 and 270 are written
	// as undefined.
	val rotation = relativeOrientation.value ?: 0
	// Front-facing lenses give mirrored pictures, so each rotation takes its flipped EXIF
	// counterpart, e.g. 90 becomes TRANSPOSE.
	val mirrored = characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
	val exifOrientation: Int = when {
        rotation == 0   && !mirrored -> ExifInterface.ORIENTATION_NORMAL
        rotation == 0   &&  mirrored -> ExifInterface.ORIENTATION_FLIP_HORIZONTAL
        rotation == 90  && !mirrored -> ExifInterface.ORIENTATION_ROTATE_90
        rotation == 90  &&  mirrored -> ExifInterface.ORIENTATION_TRANSPOSE
        rotation == 180 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_180
        rotation == 180 &&  mirrored -> ExifInterface.ORIENTATION_FLIP_VERTICAL
        rotation == 270 && !mirrored -> ExifInterface.ORIENTATION_ROTATE_270
        rotation == 270 &&  mirrored -> ExifInterface.ORIENTATION_TRANSVERSE
        else -> ExifInterface.ORIENTATION_UNDEFINED
    }
	val new_value: String = exifOrientation.toString()
	exif.setAttribute(ExifInterface.TAG_ORIENTATION, new_value)
	// Rewrites the file in place; an IOException from reading or saving reaches the caller.
	exif.saveAttributes()
}

fun readBarcodeValue(bitmap: Bitmap): String {
    // Samples the centre of each of 20 cells on the bottom pixel row. Example: width 1080 gives
    // 54-pixel cells sampled at x = 27, 81, ..., 1053.
    val barcodeStripWidth = bitmap.width / 20
    val sampleStep = barcodeStripWidth / 2
    var data = ""
    var x0 = sampleStep

    for (i in 0 until 20) {
        val pixelColor = bitmap.getPixel(x0, bitmap.height - 1)

        val red   = Color.red(pixelColor)
        val green = Color.green(pixelColor)
        val blue  = Color.blue(pixelColor)

        // Only near-black pixels, every channel under 10, count as 1; anything else reads as 0.
        val bit = if (red < 10 && green < 10 && blue < 10) "1" else "0"
        data += bit
        x0 += barcodeStripWidth
    }

    // Parses the 20 bits as base 2 and returns the decimal text, e.g. 00000000000000000101 gives
    // "5".
    return data.toInt(2).toString()
}

@Throws(IOException::class)
fun saveImageToFile(context: Context, image: Image): File {
    // Stored in filesDir rather than the cache; the Image is converted and compressed to JPEG at
    // quality 100 in memory before the bytes are written.
    val file = createTimestampedFile(context.filesDir, "jpg")

    file.outputStream().use { out ->
        val nv21 = imageToYuvBytes(image)
        val width = image.width
        val height = image.height
        val stream = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 100, stream)
        val jpgBytes = stream.toByteArray()
        out.write(jpgBytes)
        out.flush()
    }
    return file
}
