/*
 * Helpers shared by the rest of the app: stream and file copying, UTC date-range labels that show
 * a year only where needed, temp font files, OkHttp buffer and header parsing, memory-mapping a
 * content URI, a Koin module builder, and peer-to-UI mapping. The copy helpers chain:
 * copyRawResource opens the input and hands it to writeStreamToFile, and readBytes drains a stream
 * through copyStream; closeQuietly releases whatever each one opened. The date helpers also chain:
 * formatDateRange decides per date whether a year is needed, then calls formatMonthDay or
 * formatMonthDayYear. No state is shared between calls. The abstract part requires subclasses to
 * supply a suspending load and lets them override the initial paging action.
 */
package app.util3

import app.peer.ActionItem
import app.peer.ActionType
import app.peer.LiveAudioPlaying
import app.peer.RoleUi
import app.upload.FrameToUpload
import android.content.Context
import android.content.res.Resources
import android.icu.text.DisplayContext
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.util.Pair
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.webkit.WebViewFeature
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import com.evritro.app.feature_broadcast.utils.image_uploader.CommitWorker
import com.evritro.app.feature_broadcast.utils.image_uploader.UploadWorker
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import k0.h
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.internal.http.StatusLine
import okio.Buffer
import org.koin.core.module.Module

/**
 * The companion members are called without an instance. Subclasses only have to implement load;
 * getInitializeAction has a default.
 */
abstract class AppUtils {
    companion object {
        /**
         * Closes 'closeable', ignoring any checked exceptions. Does nothing if 'closeable' is null.
         */
        fun closeQuietly(closeable: Closeable?) {
            // Only IOException is swallowed; any other exception from close still reaches the
            // caller.
            try {
                closeable?.close()
            } catch (e: IOException) {
                // ignored
            }
        }

        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Reads 8 KiB chunks until read returns -1, so a zero-length read just loops again.
            // Neither stream is closed here; the caller owns both.
            val buffer = ByteArray(8192)
            var bytesRead = input.read(buffer)
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }

        /**
         * The raw resource stream is always closed in finally, even if the copy throws. A failed
         * copy returns false, while an unknown resId throws from openRawResource before any copy
         * starts.
         */
        fun copyRawResource(output: File, resources: Resources, resId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = resources.openRawResource(resId)
                return writeStreamToFile(output, inputStream)
            } finally {
                closeQuietly(inputStream)
            }
        }

        /**
         * Writes the stream's contents to the file provided.
         */
        fun writeStreamToFile(output: File?, inputStream: InputStream): Boolean {
            // Disk writes are allowed on this thread only for the copy. The old policy is put back
            // in finally, so the caller's StrictMode settings return whether the copy succeeds or
            // fails.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            return try {
                // The false flag truncates an existing file instead of appending to it. The input
                // stream is left open for the caller to close.
                out = SentryFileOutputStream.Factory.create(FileOutputStream(output, false), output)

                val buffer = ByteArray(1024)
                var c: Int
                while (inputStream.read(buffer).also { c = it } != -1) {
                    out.write(buffer, 0, c)
                }

                true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e
                    .message)
                false
            } finally {
                closeQuietly(out)
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        /**
         * Given a millisecond time range, return strings formatted for the start-time month-day-year
         * and the end-time month-day-year.
         *
         * If 'start' & 'end' are in the same year, the year is not included in the
         * start-month-day-year.
         * If 'start' & 'end' are in the same year, & the current year, the year is not in the
         *      start-month-day-year or the end-month-day-year.
         * If 'start' & 'end' are not in the same year, the year is included for both.
         */
        fun formatDateRange(start: Long?, end: Long?): Pair<String?, String?> {
            // When only one bound is present, it is formatted alone by formatDate, which adds the
            // year only if that date is not in the current year.
            if (start == null && end == null) {
                return Pair(null, null)
            }

            if (start == null) {
                return Pair(null, formatDate(end!!))
            }

            if (end == null) {
                return Pair(formatDate(start), null)
            }
            // Example with en-US and a current year of 2024: a start of 1 March 2023 and an end of
            // 2 April 2023 share a year that is not the current one, so the result is ("Mar 1",
            // "Apr 2, 2023").
            val now = getTodayCalendar()
            // Each calendar is cleared and then given the instant, so its YEAR field is read in
            // UTC, matching the UTC formatters.
            val calStart = getUtcCalendarOf(null)
            calStart.timeInMillis = start

            val calEnd = getUtcCalendarOf(null)
            calEnd.timeInMillis = end

            return if (calStart[Calendar.YEAR] == calEnd[Calendar.YEAR]) {
                if (calStart[Calendar.YEAR] == now[Calendar.YEAR]) {
                    // If 'start' & 'end' are in the same year, and the current year, the year is not in
                    // the start-month-day-year or the end-month-day-year.
                    Pair(formatMonthDay(start, Locale.getDefault()), formatMonthDay(end,
                        Locale.getDefault()))
                } else {
                    // If 'start' & 'end' are in the same year but not the current year, the end year is
                    // included for the end-month-day-year.
                    Pair(formatMonthDay(start, Locale.getDefault()),
                        formatMonthDayYear(end, Locale.getDefault()))
                }
            } else {
                // If 'start' & 'end' are not in the same year, the year is included for both
                // month-day_year pairs.
                Pair(formatMonthDayYear(start, Locale.getDefault()),
                    formatMonthDayYear(end, Locale.getDefault()))
            }
        }

        /**
         * Given a millisecond time, return a string of the format [MMM d] if the current year is the
         * one represented, else [MMM d yyyy].
         */
        fun formatDate(millis: Long): String {
            // Only the YEAR field is compared: the current year in UTC against the year of millis
            // in UTC.
            val now = getTodayCalendar()
            val time = getUtcCalendarOf(null)
            time.timeInMillis = millis

            return if (now[Calendar.YEAR] == time[Calendar.YEAR]) {
                formatMonthDay(millis, Locale.getDefault())
            } else {
                formatMonthDayYear(millis, Locale.getDefault())
            }
        }

        /**
         * Returns a MonthDay string of the format [MMM d], adapted to the given locale.
         */
        fun formatMonthDay(millis: Long, locale: Locale): String {
            // On API 24 and later, the ICU skeleton lets the locale choose the order and
            // punctuation of month and day. Older versions edit the locale's MEDIUM pattern
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pattern = "MMMd"
                val formatter = getAndroidFormat(pattern, locale)
                return formatter.format(Date(millis))
            } else {
                val sdf = getFormat(DateFormat.MEDIUM, locale) as SimpleDateFormat
                var pattern = sdf.toPattern()

                // Cut the year, together with the separators around it, out of the medium pattern.
                val yearIndex = findCharactersInDateFormatPattern(pattern, "yY", 1, 0)
                if (yearIndex < pattern.length) {
                    val afterYearIndex = findCharactersInDateFormatPattern(pattern, "EMd", 1, yearIndex)
                    // When the year is not last in the pattern, the backward search also stops at
                    // a comma, so a comma before the year is kept.
                    val separators = if (afterYearIndex < pattern.length) "EMd," else "EMd"
                    val beforeYearIndex = findCharactersInDateFormatPattern(pattern, separators, -1, yearIndex)
                    pattern = pattern.replace(pattern.substring(beforeYearIndex + 1, afterYearIndex), " ")
                        .trim { it <= ' ' }
                }

                sdf.applyPattern(pattern)
                return sdf.format(Date(millis))
            }
        }

        /**
         * Returns a MonthDayYear string of the format [MMM d yyyy], adapted to the given locale.
         */
        fun formatMonthDayYear(millis: Long, locale: Locale): String {
            // On older versions the full MEDIUM date, year included, is used unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val formatter = getAndroidFormat("yMMMd", locale)
                return formatter.format(Date(millis))
            } else {
                val formatter = getFormat(DateFormat.MEDIUM, locale)
                return formatter.format(Date(millis))
            }
        }

        // The helpers below do what material's package-private UtcDates does for DateStrings.
        private fun getTodayCalendar(): Calendar {
            // The time fields are zeroed in the default zone before the zone is switched to UTC.
            // Callers read only YEAR from this calendar.
            val today = Calendar.getInstance()
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            today.timeZone = TimeZone.getTimeZone("UTC")
            return today
        }

        private fun getUtcCalendarOf(rawCalendar: Calendar?): Calendar {
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // A null argument makes clear() reset every field to the epoch. Callers pass null and
            // then set timeInMillis themselves.
            if (rawCalendar == null) utc.clear() else utc.timeInMillis = rawCalendar.timeInMillis
            return utc
        }

        @RequiresApi(Build.VERSION_CODES.N)
        private fun getAndroidFormat(pattern: String, locale: Locale): android.icu.text.DateFormat {
            val format = android.icu.text.DateFormat.getInstanceForSkeleton(pattern, locale)
            format.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
            // Standalone capitalization makes a month name at the start of the text use the
            // locale's standalone form.
            format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
            return format
        }

        private fun getFormat(style: Int, locale: Locale): DateFormat {
            val format = DateFormat.getDateInstance(style, locale)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format
        }

        private fun findCharactersInDateFormatPattern(
            pattern: String, characterSequence: String, increment: Int, initialPosition: Int
        ): Int {
            // Returns the index of the first character in characterSequence, searching forward or
            // backward by increment. If none is found, it returns pattern.length (forward) or -1
            // (backward).
            var position = initialPosition
            // Steps while inside the pattern and not on one of the characters; quoted literals
            // are skipped whole.
            while (position >= 0 && position < pattern.length &&
                characterSequence.indexOf(pattern[position]) == -1
            ) {
                // A quote moves the position to the matching quote, and the step below moves past
                // it, so letters inside quoted literals never match.
                if (pattern[position] == '\'') {
                    position += increment
                    while (position >= 0 && position < pattern.length && pattern[position] != '\'') {
                        position += increment
                    }
                }
                position += increment
            }
            return position
        }

        fun createTempFontFile(context: Context): File? {
            val cacheDir: File = context.cacheDir ?: return null
            // Including the pid and tid keeps threads and processes from choosing the same names.
            // Suffixes 0 to 99 are tried, and createNewFile returning false (the file already
            // exists) moves on to the next one.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    /* keep trying */
                }
            }
            // Reached when all 100 names are taken or every attempt threw.
            return null
        }

        fun isFeatureAvailable(feature: String): Boolean {
            // An unknown feature name throws rather than returning false.
            return WebViewFeature.isFeatureSupported(feature)
        }

        fun isPrintableBuffer(source: Buffer): Boolean {
            return try {
                val buffer = Buffer()
                // copyTo reads the first 64 bytes at most and leaves source unconsumed, so the
                // caller can still read the full body.
                val byteCount = if (source.size < 64L) source.size else 64L
                source.copyTo(buffer, 0L, byteCount)
                for (i in 0..15) {
                    if (buffer.exhausted()) {
                        return true
                    }
                    val codePoint = buffer.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false // Truncated before 16 codePoints.
            }
        }

        fun LinkedHashMap<*, *>.filterMapKeys(
            predicate: (String) -> Boolean,
        ): ArrayList<Any?> {
            // Keeps entries whose value, cast to h?, is non-null and has both b and c false. A
            // null value is dropped, and a value of another type throws ClassCastException.
            return filter {
                val value = it.value as h?
                value != null && !value.b && !value.c
            }.keys.filterTo(ArrayList()) {
                predicate(it as String)
            }
        }

        fun mapFileDescriptor(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver

            return try {
                // Returns null when the resolver gives no descriptor or opening fails with an
                // IOException, such as FileNotFoundException.
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null

                descriptor.use {
                    val fileDescriptor = it.fileDescriptor
                    val inputStream = SentryFileInputStream.Factory.create(
                        FileInputStream(fileDescriptor), fileDescriptor
                    )

                    // Both the stream and the descriptor are closed by use, but the read-only
                    // mapping of the whole file, from offset 0 to size, stays valid after the
                    // channel closes.
                    inputStream.use {
                        val fileChannel = inputStream.channel
                        val size = fileChannel.size()
                        fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        fun buildModule(moduleDeclaration: Module.() -> Unit): Module {
            // A new module is built on each call, and the declaration block runs with it as
            // receiver before it is returned.
            val module = Module(false)
            module.moduleDeclaration()
            return module
        }

        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine = StatusLine.parse(statusLine)

        fun parseCacheControl(headers: Headers): CacheControl = CacheControl.parse(headers)

        /** Returns the remaining contents of [stream].  */
        @Throws(IOException::class)
        fun readBytes(stream: InputStream): ByteArray {
            // available() is only an estimate, so it only sizes the buffer, which starts at 8192
            // bytes or more. The stream is read to its end but not closed.
            val outStream = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyStream(stream, outStream)
            val bytes = outStream.toByteArray()
            return bytes
        }

        fun nullOutRange(array: Array<Any?>, from: Int, to: Int) {
            // from is inclusive and to exclusive. When from >= to nothing changes; indices outside
            // the array throw.
            for (i in from until to) array[i] = null
        }

        /**
         * The role goes through toRoleModel, and id, name and the local flag are copied as they
         * are.
         */
        fun HMSPeer.toPeerModel(): ActionItem =
            ActionItem(
                id = peerID,
                name = name,
                role = hmsRole.toRoleModel(),
                isLocal = isLocal
            )

        fun HMSRole.toRoleModel(): RoleUi =
            when (name) {
                "speaker" -> ActionType.SPEAKER
                "stage" -> LiveAudioPlaying.STAGE
                else -> ActionType.DEFAULT
            }
    }

    /**
     * Returns what to do upon initialization of the RemoteMediator; defaults to
     * InitializeAction.LAUNCH_INITIAL_REFRESH.
     */
    open fun getInitializeAction(): RemoteMediator.InitializeAction {
        // LAUNCH_INITIAL_REFRESH makes Paging run a refresh load before showing cached data.
        // Subclasses can override this to return SKIP_INITIAL_REFRESH.
        return RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    /**
     * Called with the load type and current paging state. The untyped Any? result leaves its
     * meaning to each subclass.
     */
    abstract suspend fun load(loadType: LoadType, state: PagingState<*, *>): Any?
}
