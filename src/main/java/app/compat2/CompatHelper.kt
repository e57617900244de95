/*
 * Implements many unrelated interfaces on one class, mostly with fixed answers, empty bodies or
 * thin calls to platform APIs, so a single instance can be passed wherever any of those interfaces
 * is needed. The only stored value is type, which getFlagValue alone reads to choose which flag to
 * return. The companion holds two stateless helpers: one deletes text around a collapsed cursor,
 * counted in chars or in code points, and widens the range over emoji spans; the other routes
 * Paging messages to Log. applyCardElevation syncs a card's rounded background with the view's
 * settings before recomputing its padding offsets.
 */
package app.compat2

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.analytics2.CommentState

import app.callback.TaskCallback

import app.cardview.CardShadow
import app.cardview.RoundRectDrawable

import app.dynamite.SelectionResult
import app.dynamite.VersionPolicy
import app.dynamite.VersionSource

import app.emoji.EmojiSpan

import app.executor.ExecutorWrapper

import app.extras.CreationExtras

import app.logging.Logger
import app.logging.LoggerProvider

import app.media.CodecList

import app.provider.InstanceProvider

import app.viewmodel.EmptyViewModel

import com.google.android.gms.internal.measurement.I3
import com.google.android.gms.internal.measurement.K3
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.b4
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.v3
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.gson.internal.ObjectConstructor

import com.orhanobut.hawk.Encryption

import io.sentry.internal.debugmeta.c_2

import java.util.concurrent.Executors

import kotlin.math.ceil

import org.slf4j.helpers.NOPLogger

/**
 * type is read only by getFlagValue, so instances differ only in which flag they return; every
 * other member behaves the same for any type.
 */
class CompatHelper(val type: Int) : InstanceProvider, VersionPolicy, LoggerProvider, CodecList, ObjectConstructor<Any>,
    Encryption, CommentState,
    ViewModelProvider.Factory, TaskCallback {
    /**
     * Every name, including null, gets the same shared no-operation logger, so anything logged
     * through it is discarded.
     */
    override fun getLogger(name: String?): Logger {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * Reads the platform's static codec list; valid indices run from 0 to getCodecCount() minus
     * one, so callers pair the two methods to iterate.
     */
    override fun getCodecInfo(index: Int): MediaCodecInfo {
        @Suppress("DEPRECATION")
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * Both arguments are ignored and no codec is ever reported as hardware accelerated.
     */
    override fun isHardwareAccelerated(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    /**
     * True only for the exact name "secure-playback" together with the AVC MIME type; capabilities
     * are not consulted.
     */
    override fun isSecurePlaybackAvc(name: String, mime: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == name && MediaFormat.MIMETYPE_VIDEO_AVC == mime
    }

    override fun getCodecCount(): Int {
        @Suppress("DEPRECATION")
        return MediaCodecList.getCodecCount()
    }

    /**
     * Each call builds a fresh single-thread executor inside a new ExecutorWrapper, so repeated
     * calls never share the underlying executor.
     */
    override fun get(): Any {
        return ExecutorWrapper(Executors.newSingleThreadExecutor(), 0)
    }

    /**
     * Whatever modelClass is requested, a new EmptyViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EmptyViewModel() as T
    /**
     * The extras are ignored and the call goes to the one-argument overload.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)
    companion object {
        // Returns true only after a deletion; null inputs, negative lengths, a missing or
        // non-collapsed selection, an unpaired surrogate in code-point mode, or a range holding no
        // EmojiSpan all return false with content left untouched.
        fun deleteSurroundingCodePoints(conn: InputConnection?, content: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean): Boolean {
            if (content == null || conn == null) {
                return false
            } else if (beforeLength < 0 || afterLength < 0) {
                return false
            }
            val currentCursorPosition: Int = Selection.getSelectionStart(content)
            val otherSideOfTheSelection: Int = Selection.getSelectionEnd(content)
            // Only a valid, collapsed cursor is handled
            if (currentCursorPosition == -1 || otherSideOfTheSelection == -1 || currentCursorPosition != otherSideOfTheSelection) {
                return false
            }
            var deleteStart: Int
            var deleteEnd: Int
            // Code-point mode counts a surrogate pair as one unit. Example: in "a", an emoji pair
            // at 1..2, then "b", with the cursor at 3 and beforeLength 1, index 2 is low so
            // waitingHighSurrogate is set, index 1 is high so remainingBefore drops to 0, and
            // deleteStart becomes 1.
            if (inCodePoints) {
                // Walk back over beforeLength code points; stays -1 when an unpaired surrogate is met
                deleteStart = -1
                var remainingBefore = Math.max(beforeLength, 0)
                var startIndex = currentCursorPosition
                if (startIndex >= 0 && content.length >= startIndex && remainingBefore >= 0) {
                    var waitingHighSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) {
                            deleteStart = startIndex
                            break
                        }
                        // Running off the start with count left clamps deleteStart to 0, unless a
                        // low surrogate is still waiting for its high half, which leaves -1.
                        if (--startIndex < 0) {
                            if (!waitingHighSurrogate) {
                                deleteStart = 0
                            }
                            break
                        }
                        val c = content[startIndex]
                        if (waitingHighSurrogate) {
                            // A low surrogate not preceded by a high one is unpaired, so the walk
                            // stops with deleteStart still -1.
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            waitingHighSurrogate = false
                            remainingBefore--
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // Walk forward over afterLength code points; stays -1 when an unpaired surrogate is met
                deleteEnd = -1
                var remainingAfter = Math.max(afterLength, 0)
                var endIndex = otherSideOfTheSelection
                val length = content.length
                if (endIndex >= 0 && length >= endIndex && remainingAfter >= 0) {
                    var waitingLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            deleteEnd = endIndex
                            break
                        }
                        // Reaching the end with count left clamps deleteEnd to length, unless a
                        // high surrogate's low half is still pending.
                        if (endIndex >= length) {
                            if (!waitingLowSurrogate) {
                                deleteEnd = length
                            }
                            break
                        }
                        val c = content[endIndex]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            waitingLowSurrogate = false
                            endIndex++
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            endIndex++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            // The high surrogate is stepped over before its low half is checked,
                            // so a complete pair moves endIndex by two but lowers remainingAfter
                            // only once.
                            endIndex++
                            waitingLowSurrogate = true
                        }
                    }
                }

                if (deleteStart == -1 || deleteEnd == -1) {
                    return false
                }
            } else {
                // Char mode clamps instead of validating: cursor 5, beforeLength 2 and afterLength
                // 10 in an 8-char text give the range 3..8.
                deleteStart = Math.max(currentCursorPosition - beforeLength, 0)
                deleteEnd = Math.min(otherSideOfTheSelection + afterLength, content.length)
            }

            // Only EmojiSpans that getSpans reports for the computed range take part in the
            // widening below.
            val spans: Array<EmojiSpan>? = content.getSpans(deleteStart, deleteEnd, EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                // Widen the range so that no emoji span is cut in half
                for (span: EmojiSpan in spans) {
                    val spanStart = content.getSpanStart(span)
                    val spanEnd = content.getSpanEnd(span)
                    // Example: a range of 4..5 and a span at 3..7 widen the range to 3..7, so the
                    // whole emoji goes.
                    deleteStart = minOf(spanStart, deleteStart)
                    deleteEnd = maxOf(spanEnd, deleteEnd)
                }

                // The widened bounds are clamped to 0..length before deleting.
                val compositionStart = maxOf(deleteStart, 0)
                val compositionEnd = minOf(deleteEnd, content.length)
                // The delete is done directly on content, bracketed by a batch edit on conn so the
                // editor defers its update until endBatchEdit.
                conn.beginBatchEdit()
                content.delete(compositionStart, compositionEnd)
                conn.endBatchEdit()
                return true
            }

            // With no EmojiSpan in range, nothing is deleted here, even when the range itself was
            // valid.
            return false
        }

        // Only Log.VERBOSE and Log.DEBUG are accepted, both logged under the tag "Paging"; any
        // other level throws IllegalArgumentException.
        fun logPagingMessage(level: Int, message: String) {
            when (level) {

                android.util.Log.VERBOSE -> Log.v("Paging", message, null)
                android.util.Log.DEBUG -> Log.d("Paging", message, null)
                else -> throw IllegalArgumentException(
                    "debug level $level is requested but Paging only supports default " +
                            "logging for level ${android.util.Log.VERBOSE} (DEBUG) or level ${android.util.Log.DEBUG} (VERBOSE)")
            }
        }

    }

    /**
     * Fixed answer; no check is made.
     */
    override fun isSupported(): Boolean = false

    /**
     * onSuccess, reset and release are deliberately empty, so calling them has no effect.
     */
    override fun onSuccess() {

    }

    /**
     * The result depends only on value: its bytes in the platform default charset are
     * Base64-encoded with DEFAULT flags, which wrap long output and end with a newline.
     */
    override fun encrypt(password: String, value: String): String = Base64.encodeToString(value.toByteArray(), Base64.DEFAULT)

    /**
     * Inverts encrypt by Base64-decoding and rebuilding a String in the default charset; malformed
     * input makes Base64.decode throw IllegalArgumentException.
     */
    override fun decrypt(password: String, value: String): String = String(Base64.decode(value, Base64.DEFAULT))

    override fun reset() {
    }

    override fun release() {
    }


    /**
     * Each call returns a new empty mutable set; mutableSetOf gives a LinkedHashSet, so insertion
     * order is kept.
     */
    override fun construct(): Any = mutableSetOf<Any>()

    /**
     * Both versions are stored on the result with a selection of 0 when both are 0, -1 when local
     * is at least remote, and 1 otherwise. Example: local 3 and remote 5 give 1, while local 5 and
     * remote 5 give -1.
     */
    override fun compareVersions(context: Context, moduleId: String, versions: VersionSource): SelectionResult {

        val result = SelectionResult()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0
        } else if (result.localVersion >= result.remoteVersion) {
            result.selection = -1
        } else {
            result.selection = 1
        }
        return result
    }

    /**
     * Writes the elevation and the view's compat-padding and corner-overlap flags into the
     * RoundRectDrawable held in holder.B, then passes offsets to holder.i.
     */
    fun applyCardElevation(holder: c_2, elevation: Float) {

        val background: RoundRectDrawable = holder.B as RoundRectDrawable
        val view = holder.C as CardView
        val useCompatPadding: Boolean = view.useCompatPadding
        val preventCornerOverlap: Boolean = view.preventCornerOverlap

        // Bounds are recomputed and the drawable invalidated only when one of the three values
        // changed, so repeated calls with the same settings do no redraw work.
        if (elevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap

            background.updateBounds(null)
            background.invalidateSelf()
        }

        // Without compat padding, zeros are passed; with it, offsets come from the padding just
        // stored and the radius, rounded up with ceil. Example: paddings of 3.2 and 5.0 pass 4, 5,
        // 4, 5.
        if (!view.useCompatPadding) {
            holder.i(0, 0, 0, 0)
        } else {
            val shadowBackground: RoundRectDrawable = holder.B as RoundRectDrawable
            val maxElevation = shadowBackground.padding
            val radius = shadowBackground.radius

            val hOffset = ceil(CardShadow.calculateHorizontalPadding(maxElevation, radius, view.preventCornerOverlap)).toInt()
            val vOffset = ceil(CardShadow.calculateVerticalPadding(maxElevation, radius, view.preventCornerOverlap)).toInt()

            holder.i(hOffset, vOffset, hOffset, vOffset)
        }
    }

    /**
     * type picks the flag: 9 and 15 through 18 give Boolean; 10, 12 and 13 give a Long narrowed to
     * Int, which keeps its low 32 bits; 11 gives Long; 14 gives a nullable String; any other
     * value, negatives included, falls to the last Boolean branch.
     */
    override fun getFlagValue(): Any? {
        // Each branch loads its flag holder before reading the flag
        return when (type) {
            9 -> {
                I3.C.get()
                K3.a.a() as Boolean
            }
            10 -> {
                X2_2.C.get()
                (Z2_2.R.a() as Long).toInt()
            }
            11 -> {
                X2_2.C.get()
                Z2_2.s.a() as Long
            }
            12 -> {
                X2_2.C.get()
                (Z2_2.j.a() as Long).toInt()
            }
            13 -> {
                X2_2.C.get()
                (Z2_2.p.a() as Long).toInt()
            }
            14 -> {
                X2_2.C.get()
                Z2_2.A.a() as String?
            }
            15 -> {
                w3_2.C.get()
                y3_2.b.a() as Boolean
            }
            16 -> {
                v3.C.get()
                x3_2.c.a() as Boolean
            }
            17 -> {
                g4_2.C.get()
                i4_2.a.a() as Boolean
            }
            18 -> {
                Z3_2.C.get()
                b4.g.a() as Boolean
            }
            else -> {
                p3_2.C.get()
                r3_2.b.a() as Boolean
            }
        }
    }

}
