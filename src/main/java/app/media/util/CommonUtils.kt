/*
 * Collects static helpers in the companion object, callable from Java or Kotlin, and an abstract
 * base with start, stop and reset hooks. The helpers do not depend on one another, except that the
 * date parser walks its string with indexOfDelimiter. The parser fills time, day, month and year
 * slots one field at a time, then builds a calendar from them. Two WAV helpers check chunk
 * identifiers taken from an ExtractorInput through ChunkHeader and an 8-byte scratch buffer. The
 * remaining helpers map model-release transfer objects into domain models, build a stroke Paint,
 * register back-press callbacks and format resource ids.
 */
package app.media.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.InputType
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import app.mappers.toUser
import app.notifications.AwardNotification
import app.notifications.CoAuthConfirmedNotification
import app.notifications.CoAuthWaitingConfirmationNotification
import app.notifications.FeedItem
import app.notifications.LikeOnFeedCommentNotification
import app.notifications.MessageNotification
import app.notifications.NewEmotionNotification
import app.notifications.NewFollowerNotification
import app.notifications.NewPostCommentNotification
import app.notifications.PrivateStreamCreatedNotification
import app.notifications.ReplyOnFeedCommentNotification
import app.notifications.StreamInviteAcceptedNotification
import app.notifications.StreamInviteNotification
import app.notifications.StreamStartedNotification
import app.notifications.SystemNotification
import com.google.android.exoplayer2.ParserException
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_model_release.data.model.ModelReleaseDocumentDto
import com.evritro.app.feature_model_release.data.model.ModelReleaseSignDto
import extractor.ExtractorInput
import helpers.ToStringHelper
import java.io.Closeable
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import media.Logger
import media.ParsableByteArray
import media.Util
import modelrelease.DocumentModel
import modelrelease.SignatureModel
import parsing.parseIsoDate
import patterns.DatePatterns
import time.Dates
import wav.ChunkHeader

/**
 * Subclasses must supply onStart and onStop; isEnabled reports false and onReset does nothing
 * unless overridden.
 */
abstract class CommonUtils {

    abstract fun onStart()

    abstract fun onStop()

    open val isEnabled: Boolean
        get() = false

    open fun onReset() {}

    companion object {

        /**
         * Set by initOnce; as a public JvmField it can also be read or written directly from Java,
         * outside the lock.
         */
        @JvmField
        var initialized = false

        @JvmStatic
        @Synchronized
        fun initOnce() {
            // The method is synchronized, so when several threads call at once only the first sets
            // the flag and the rest return early.
            if (initialized) return
            initialized = true
        }


        @JvmStatic
        fun addBackCallback(
            dispatcher: OnBackPressedDispatcher,
            owner: LifecycleOwner? = null,
            onBackPressed: OnBackPressedCallback.() -> Unit
        ) {
            // The callback is added already enabled; with a null owner it is tied to no lifecycle
            // and stays registered until removed.
            dispatcher.addCallback(owner, true, onBackPressed)
        }

        /** Checks for a RIFF or RF64 header followed by the WAVE form type. */
        @JvmStatic
        @Throws(IOException::class)
        fun isWavFile(input: ExtractorInput): Boolean {
            val chunkHeader = ParsableByteArray(8)
            val chunkHeader2: ChunkHeader = ChunkHeader.b(input, chunkHeader)
            // Only two accepted header identifiers pass; any other value returns false without
            // reading further.
            if (chunkHeader2.a != 1380533830 && chunkHeader2.a != 1380333108) {
                return false
            }
            input.n(chunkHeader.a, 0, 4, false)
            chunkHeader.G(0)
            val formType = chunkHeader.h()
            // The form type comes from the same 8-byte buffer; a mismatch logs a warning and
            // returns false rather than throwing.
            if (formType != 1463899717) {
                Logger.warn("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }

            return true
        }

        @JvmStatic
        fun closeAndSuppress(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no pending cause, a failure from close propagates to the caller.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeFailure: Throwable) {
                        // Keeps the original exception as the one thrown, while still recording
                        // why closing failed.
                        cause.addSuppressed(closeFailure)
                    }
                }
            }
        }

        /**
         * Returns the index of the first date character, or of the first delimiter when
         * [isDelimiter] is true; [endIndex] if there is none.
         */
        @JvmStatic
        fun indexOfDelimiter(startIndex: Int, endIndex: Int, dateString: String, isDelimiter: Boolean): Int {
            var index = startIndex
            while (index < endIndex) {
                val ch = dateString[index]
                // Date characters are letters, digits, colon, control characters other than tab,
                // and anything at or above DEL. Everything else, including space, tab, comma and
                // slash, is a delimiter. For example, scanning "12 Jan" from index 2 with
                // isDelimiter false skips the space and returns 3.
                val isDateCharacter = (ch < ' ' && ch != '\t') || ch >= '\u007f' ||
                    ch in '0'..'9' || ch in 'a'..'z' || ch in 'A'..'Z' || ch == ':'
                // isDelimiter flips which kind of character stops the scan, so the same loop finds
                // both the start and the end of each field.
                if (isDateCharacter == !isDelimiter) return index
                index++
            }
            return endIndex
        }

        @JvmStatic
        fun getResourceNameOrId(context: Context, resId: Int): String {
            // Values at or below 0xFFFFFF come back as plain decimal text without a lookup. Larger
            // values are looked up by name and fall back to decimal text when the resource is
            // missing.
            return if (resId <= 0xFFFFFF) {
                resId.toString()
            } else {
                try {
                    context.resources.getResourceName(resId)
                } catch (e: Resources.NotFoundException) {
                    resId.toString()
                }
            }
        }

        @JvmStatic
        fun createStrokePaint(color: Int, textStrokeWidth: Float): Paint? {
            // A width of zero, a negative width or NaN yields null, so callers must treat null as
            // no stroke.
            if (textStrokeWidth > 0) {
                return Paint().apply {
                    this.color = color
                    strokeWidth = textStrokeWidth
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                }
            }
            return null
        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // Returns false only for TYPE_NULL, the input type of a field with no editable content
            // type.
            return editText.inputType != InputType.TYPE_NULL
        }

        @JvmStatic
        fun mapDocuments(documents: List<ModelReleaseDocumentDto>): ArrayList<DocumentModel> {
            return arrayListOf<DocumentModel>().apply {
                // Order is kept, and an empty list yields an empty ArrayList; a missing model or
                // photographer stays null instead of being mapped.
                documents.forEach { item ->
                    var model: User? = null
                    var photographer: User? = null
                    item.model?.let { model = it.toUser() }
                    item.photographer?.let { photographer = it.toUser() }

                    this += DocumentModel(
                        documentId = item.documentId,
                        date = item.date,
                        model = model,
                        photographer = photographer,
                    )
                }
            }
        }

        @JvmStatic
        fun parseDateMillis(length: Int, dateString: String): Long {
            var year = -1
            var month = -1
            var day = -1
            var hour = -1
            var minute = -1
            var second = -1

            // Only the first length characters are scanned, so length may be shorter than
            // dateString.
            var fieldStartIndex = indexOfDelimiter(0, length, dateString, false)
            val dateMatcher = DatePatterns.TIME_PATTERN.matcher(dateString)
            while (fieldStartIndex < length) {
                // Select the portion of the input before the next delimiter.
                val fieldEndIndex = indexOfDelimiter(fieldStartIndex + 1, length, dateString, true)
                dateMatcher.region(fieldStartIndex, fieldEndIndex)
                // Each slot is filled once, trying time, then day, then month, then year. A field
                // that matches an already filled slot falls through to the later patterns, and a
                // field that matches none is ignored.
                if (hour == -1 && dateMatcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                    // Attempt to match the field with the current pattern, which is a time pattern.
                    hour = dateMatcher.group(1).toInt()
                    minute = dateMatcher.group(2).toInt()
                    second = dateMatcher.group(3).toInt()
                } else if (day == -1 && dateMatcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    // Attempt to match the field with the current pattern, which is a day-of-month pattern.
                    day = dateMatcher.group(1).toInt()
                } else {
                    // Attempt to match the field with the current pattern, which is a month pattern.
                    if (month == -1 && dateMatcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                        val monthStr = dateMatcher.group(1).lowercase(Locale.US)

                        // The month's position in the pattern text gives its number.
                        month = (DatePatterns.MONTH_PATTERN.pattern().indexOf(monthStr, startIndex = 0) / 4)

                    } else if (year == -1) {
                        // Attempt to match the field with the current pattern, which is a year pattern.
                        if (dateMatcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                            year = (dateMatcher.group(1).toInt())
                        }
                    }
                }
                // The next search starts one past the delimiter just found.
                fieldStartIndex = indexOfDelimiter(fieldEndIndex + 1, length, dateString, false)
            }

            // Expand two-digit years.
            if (year in 70..99) {  // Two-digit year case
                // Thus 85 becomes 1985.
                year += 1900
            }
            // This check runs after the 1900 branch, so 15 becomes 2015 while an already expanded
            // 1985 is left alone.
            if (year in 0..69) {
                year += 2000
            }

            // A field that was never found stays -1, so these checks throw
            // IllegalArgumentException for incomplete input as well as for out-of-range values.
            require(year >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..<24)
            require(minute in 0..<60)
            require(second in 0..<60)

            val calendar = GregorianCalendar(Dates.TIME_ZONE).apply {
                // The calendar is non-lenient, so an impossible date such as day 31 of a 30-day
                // month throws when timeInMillis is computed instead of rolling over.
                isLenient = false
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1) // Month is Calendar.JANUARY (0) to Calendar.DECEMBER (11)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, 0)
            }
            return calendar.timeInMillis
        }

        /** Returns the header of the first WAV chunk whose ID matches [chunkId]. */
        @JvmStatic
        @Throws(IOException::class)
        fun skipToChunk(
            chunkId: Int,
            input: ExtractorInput,
            scratch: ParsableByteArray
        ): ChunkHeader {
            var chunkHeader: ChunkHeader = ChunkHeader.b(input, scratch)
            // Loops until a header carrying chunkId is found; each non-matching chunk is logged
            // and skipped.
            while (chunkHeader.a != chunkId) {
                ToStringHelper.logWarning(chunkHeader.a, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                // The skip count is 8 plus the header's b value; for b = 100 that is 108.
                val bytesToSkip = 8 + chunkHeader.b
                // Counts beyond Int.MAX_VALUE cannot be narrowed to the Int passed to input.z, so
                // a ParserException is thrown instead.
                if (bytesToSkip > 2147483647L) {
                    throw ParserException.c("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.a)
                }
                input.z(bytesToSkip.toInt())
                chunkHeader = ChunkHeader.b(input, scratch)
            }
            return chunkHeader
        }

        @JvmStatic
        fun toSignedRelease(signResponseDto: ModelReleaseSignDto): SignatureModel {
            // The signing date is parsed but not kept in the model.
            signResponseDto.signedAt?.let { t -> t.parseIsoDate() }
            // Only streamId and modelId are carried over; a null signedAt skips parsing.
            return SignatureModel(
                streamId = signResponseDto.streamId,
                modelId = signResponseDto.modelId,
            )
        }

        /** Compute the next presentation timestamp using previous timestamp and elapsed nanoseconds. */
        @JvmStatic
        fun computeOffsetUs(
            startPresentationTimeUs: Long,
            elapsedSinceStartOfQueueNs: Long,
            previousPacketSize: Long,
            bitrate: Int
        ): Long {
            // The start time is added unchanged to the result of Util.U, which receives the
            // elapsed time less the previous packet size, 1_000_000 and the bitrate.
            return startPresentationTimeUs + Util.U(
                elapsedSinceStartOfQueueNs - previousPacketSize,
                1_000_000L,
                bitrate
            )
        }
    }
}
