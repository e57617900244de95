package app.util3

import A2.G_2
import O0.c_2
import O0.f_2
import O0.k_2
import Q0.d_2
import Q0.e_2
import Q0.p_2
import Q0.q_2
import Z0.n_2
import app.peer.ActionItem
import app.peer.ActionType
import app.peer.LiveAudioPlaying
import app.peer.RoleUi
import app.upload.FrameToUpload
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import androidx.paging.LoadType
import androidx.paging.RemoteMediator
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import com.google.android.material.datepicker.D_2
import com.evritro.app.feature_broadcast.utils.image_uploader.CommitWorker
import com.evritro.app.feature_broadcast.utils.image_uploader.UploadWorker
import io.sentry.android.core.s_2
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
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import k0.h
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.role.HMSRole
import paging.P_2
import okhttp3.Protocol
import rb.j_2

abstract class AppUtils {
    companion object {
        fun buildCommitWorkRequest(streamId: String?): q_2 {
            val map = java.util.HashMap<String, String?>()
            map.put("ARG_STREAM_ID", streamId)

            val data = e_2(map)
            e_2.c(data)

            val set = java.util.LinkedHashSet<Any>()
            val setContentTypesCompat: Set<Any>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setContentTypesCompat = set.toSet()
            } else {
                setContentTypesCompat = emptySet()
            }

            val constraints = d_2(
                NetworkType.NOT_ROAMING,
                false,
                false,
                false,
                false,
                -1L, -1L,
                setContentTypesCompat
            )

            val commitWorkRequestBuilder = p_2(CommitWorker::class.java).apply {
                val workSpec = c as n_2
                workSpec.q = true
                // With RUN_AS_NON_EXPEDITED_WORK_REQUEST, work that cannot be expedited for lack
                // of quota runs as ordinary work instead of being dropped.
                workSpec.r = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                workSpec.e = data
                r(TimeUnit.SECONDS)
                (c as n_2).j = constraints
            }
            return commitWorkRequestBuilder.a()
        }

        fun buildUploadWorkRequest(data: FrameToUpload): q_2 {
            val map = java.util.HashMap<String, String?>()
            map.put("ARG_FILE_PATH", data.filePath)
            map.put("ARG_STREAM_ID", data.streamId)
            map.put("ARG_USER_ID", data.userId)
            // The frame id is the string form of the whole FrameToUpload, so any change to its
            // toString changes the value passed under ARG_FRAME_ID.
            map.put("ARG_FRAME_ID", data.toString())
            // From here on, data is the built e_2, which shadows the FrameToUpload parameter.
            val data = e_2(map)
            e_2.c(data)

            val set = java.util.LinkedHashSet<Any>()
            val setContentTypesCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                set.toSet()
            } else {
                emptySet()
            }

            val constraints = d_2(
                NetworkType.NOT_ROAMING,
                false,
                false,
                false,
                false,
                -1L, -1L,
                setContentTypesCompat
            )

            val uploadWorkRequestBuilder = p_2(UploadWorker::class.java).apply {
                val workSpec = c as n_2
                workSpec.q = true
                // With RUN_AS_NON_EXPEDITED_WORK_REQUEST, work that cannot be expedited for lack
                // of quota runs as ordinary work instead of being dropped.
                workSpec.r = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                workSpec.e = data
                r(TimeUnit.SECONDS)
                (c as n_2).j = constraints
            }
            return uploadWorkRequestBuilder.a()
        }

        /**
         * Closes 'closeable', ignoring any checked exceptions. Does nothing if 'closeable' is null.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                // Only IOException is swallowed, so runtime exceptions from close still propagate.
                closeable?.close()
            } catch (e: IOException) {
                // ignored
            }
        }

        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Neither stream is closed or flushed here, because the caller owns both.
            val buffer = ByteArray(8192)
            var bytesRead = input.read(buffer)
            while (bytesRead >= 0) {
                output.write(buffer, 0, bytesRead)
                bytesRead = input.read(buffer)
            }
        }

        fun copyRawResource(output: File, resources: Resources, resId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = resources.openRawResource(resId)
                return writeStreamToFile(output, inputStream)
            } finally {
                // The resource stream is closed even when writing fails, because writeStreamToFile
                // closes only its own output.
                closeQuietly(inputStream)
            }
        }

        /**
         * Writes the stream's contents to the file provided.
         */
        fun writeStreamToFile(output: File?, inputStream: InputStream): Boolean {
            // Disk writes are allowed on this thread only while the copy runs. The previous policy
            // is restored in finally, whether the copy succeeds or fails.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var out: io.sentry.instrumentation.file.d_2? = null
            return try {
                // The file is opened with append set to false, so an existing file is truncated
                // and replaced.
                out = io.sentry.instrumentation.file.d_2(
                    io.sentry.instrumentation.file.d_2.a(output, false, FileOutputStream(output, false))
                )

                val buffer = ByteArray(1024)
                var c: Int
                while (inputStream.read(buffer).also { c = it } != -1) {
                    out.write(buffer, 0, c)
                }

                true
            } catch (e: IOException) {
                // An IOException is logged and reported as false rather than thrown. The input
                // stream is left open for the caller to close.
                s_2.b("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e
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
        fun formatDateRange(start: Long?, end: Long?): Q.b_2<String?, String?> {
            if (start == null && end == null) {
                return Q.b_2(null, null)
            }

            // With one bound missing, the other is formatted alone, and it keeps its year unless
            // it falls in the current year.
            if (start == null) {
                return Q.b_2(null, formatDate(end!!))
            }

            if (end == null) {
                return Q.b_2(formatDate(start), null)
            }
            val now = D_2.h()
            val calStart = D_2.i(null)
            calStart.timeInMillis = start

            val calEnd = D_2.i(null)
            calEnd.timeInMillis = end

            return if (calStart[Calendar.YEAR] == calEnd[Calendar.YEAR]) {
                if (calStart[Calendar.YEAR] == now[Calendar.YEAR]) {
                    // If 'start' & 'end' are in the same year, and the current year, the year is not in
                    // the start-month-day-year or the end-month-day-year.
                    Q.b_2(formatMonthDay(start, Locale.getDefault()), formatMonthDay(end,
                        Locale.getDefault()))
                } else {
                    // If 'start' & 'end' are in the same year but not the current year, the end year is
                    // included for the end-month-day-year.
                    Q.b_2(formatMonthDay(start, Locale.getDefault()),
                        formatMonthDayYear(end, Locale.getDefault()))
                }
            } else {
                // If 'start' & 'end' are not in the same year, the year is included for both
                // month-day_year pairs.
                Q.b_2(formatMonthDayYear(start, Locale.getDefault()),
                    formatMonthDayYear(end, Locale.getDefault()))
            }
        }

        /**
         * Given a millisecond time, return a string of the format [MMM d] if the current year is the
         * one represented, else [MMM d yyyy].
         */
        fun formatDate(millis: Long): String {
            val now = D_2.h()
            val time = D_2.i(null)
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pattern = "MMMd"
                val formatter = D_2.c(pattern, locale)
                return formatter.format(Date(millis))
            } else {
                val sdf = D_2.g(DateFormat.MEDIUM, locale) as SimpleDateFormat
                var pattern = sdf.toPattern()

                // Cut the year, together with the separators around it, out of the medium pattern.
                val yearIndex = D_2.b(pattern, 1, 0, "yY")
                if (yearIndex < pattern.length) {
                    val afterYearIndex = D_2.b(pattern, 1, yearIndex, "EMd")
                    val separators = if (afterYearIndex < pattern.length) "EMd," else "EMd"
                    val beforeYearIndex = D_2.b(pattern, -1, yearIndex, separators)
                    // The year span is replaced by a single space, and trim removes any space left
                    // at either end.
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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val formatter = D_2.c("yMMMd", locale)
                return formatter.format(Date(millis))
            } else {
                val formatter = D_2.g(DateFormat.MEDIUM, locale)
                return formatter.format(Date(millis))
            }
        }

        fun createTempFontFile(context: Context): File? {
            // Without a cache directory no file can be created, so the result is null.
            val cacheDir: File = context.cacheDir ?: return null
            // The process and thread ids in the prefix keep concurrent callers apart. For pid 1234
            // and tid 5678 the first name tried is ".font1234-5678-0".
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(cacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name is taken. The loop tries suffixes
                    // 0 to 99 and returns null if every one is taken or fails.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    /* keep trying */
                }
            }
            return null
        }

        fun isFeatureAvailable(feature: String): Boolean {
            // Reading this field initializes the feature holder class.
            k_2.a
            val values = Collections.unmodifiableSet(c_2.c) as Collection<f_2>
            val featureSet = HashSet<f_2>()

            for (f in values) {
                if ((f as c_2).a.equals(feature)) {
                    featureSet.add(f)
                }
            }
            // A feature name with no matching entry is an error rather than false.
            if (featureSet.isEmpty()) {
                throw RuntimeException("Unknown feature $feature")
            }
            for (f in featureSet) {
                val feat = f as c_2
                // One matching entry with a() or b() true is enough.
                if (feat.a() || feat.b()) {
                    return true
                }
            }
            return false
        }

        fun isPrintableBuffer(source: j_2): Boolean {
            return try {
                val buffer = j_2()
                // byteCount never exceeds 64, so only a prefix of the source is examined.
                val byteCount = if (source.C < 64L) source.C else 64L
                source.n(buffer, 0L, byteCount)
                // At most 16 code points are checked. An ISO control character that is not
                // whitespace, such as NUL, makes the result false.
                for (i in 0..15) {
                    if (buffer.x()) {
                        return true
                    }
                    val codePoint = buffer.Z()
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
            // Entries with a null value, or whose value has b or c set, are dropped before the
            // predicate runs. Every remaining key is cast to String, so a non-String key throws
            // ClassCastException.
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
                // A null descriptor and any IOException both yield null.
                val descriptor = contentResolver.openFileDescriptor(uri, "r", null) ?: return null

                // The descriptor and stream are closed on return, and the mapping made from them
                // stays usable after its channel is closed.
                descriptor.use {
                    val fileDescriptor = it.fileDescriptor
                    val inputStream = android.support.v4.media.session.b_2.c(
                        FileInputStream(fileDescriptor), fileDescriptor
                    )

                    inputStream.use {
                        val fileChannel = inputStream.channel
                        val size = fileChannel.size()
                        // The whole file is mapped read-only, so writing to the returned buffer
                        // throws ReadOnlyBufferException.
                        fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                    }
                }
            } catch (e: IOException) {
                null
            }
        }

        fun buildModule(moduleDeclaration: Nb.a_2.() -> Unit): Nb.a_2 {
            val module = Nb.a_2(false)
            module.moduleDeclaration()
            return module
        }

        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): G_2 {
            val protocol: Protocol
            val statusCode: Int
            val reason: String

            if (statusLine.startsWith("HTTP/1.")) {
                // This check makes sure index 8 exists and is the space after the version, so the
                // digit at index 7 can be read.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Index 7 holds the minor version digit. Only 0 and 1 are accepted, so "HTTP/1.2"
                // is rejected.
                val httpMinorVersion = statusLine[7] - '0'
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
                // statusCode holds the index where the three-digit code starts, not the code
                // itself. In "HTTP/1.1 200 OK" the code starts at index 9, right after the space
                // checked at index 8.
                statusCode = 9
            } else if (statusLine.startsWith("ICY ")) {
                // "ICY " status lines are treated as HTTP/1.0.
                protocol = Protocol.HTTP_1_0
                // In "ICY 200 OK" the code starts at index 4.
                statusCode = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Parse response code like "200". Always 3 digits.
            if (statusLine.length < statusCode + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            try {
                // A non-numeric code such as "2x0" throws NumberFormatException, which is rethrown
                // below as ProtocolException.
                val resCode = statusLine.substring(statusCode, statusCode + 3).toInt()
                // The reason phrase is optional. "HTTP/1.1 204" gives an empty reason, and
                // "HTTP/1.1 404 Not Found" gives 404 and "Not Found". Anything other than a space
                // right after the code is rejected.
                reason = if (statusLine.length > statusCode + 3) {
                    if (statusLine[statusCode + 3] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    statusLine.substring(statusCode + 4)
                } else {
                    ""
                }
                return G_2(protocol, resCode, reason, 9)
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
        }

        fun parseCacheControl(headers: cb.p_2): cb.c_2 {
            var headerValue: String? = null

            var noCache = false
            var noStore = false
            // -1 marks a seconds field whose directive was not seen.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            var canUseHeaderValue = true
            var i = 0
            val size = headers.size()
            while (i < size) {
                val name = headers.c(i)
                val value = headers.f(i)

                if (name.equals("Cache-Control", ignoreCase = true)) {
                    // Only the first Cache-Control value is kept as the raw header. A second one
                    // still has its directives parsed, but it clears the raw value at the end.
                    if (headerValue != null) {
                        // Multiple cache-control headers means we can't use the raw value.
                        canUseHeaderValue = false
                    } else {
                        headerValue = value
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    // Might as well recognize the Pragma directives; but if there are multiple
                    // values we can't be sure how to interpret them.
                    canUseHeaderValue = false
                } else {
                    // Other headers are skipped. i must be advanced here because continue bypasses
                    // the increment at the bottom of the loop.
                    i++
                    continue
                }

                // Each value is a list of directives separated by ',' or ';', and each directive
                // may be followed by '=' and a parameter. For "max-age=60, private" this yields
                // max-age with "60", then private with no parameter.
                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    while (pos < value.length && value[pos] !in "=,;") {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    val parameter: String?

                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        // This steps past the separator. At the end of the value it leaves pos one
                        // past the length, which also ends the outer loop.
                        pos++
                        parameter = null
                    } else {
                        // Skip the '=' and the spaces or tabs after it.
                        pos++
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }

                        if (pos < value.length && value[pos] == '\"') {
                            // Quoted directive.
                            pos++
                            val parameterStart = pos
                            pos = value.indexOf('"', pos)
                            parameter = value.substring(parameterStart, pos)
                            pos++
                        } else {
                            // Unquoted directive.
                            val parameterStart = pos
                            while (pos < value.length && value[pos] !in ",;") {
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    }

                    // Directive names match case-insensitively. Unknown directives are ignored,
                    // and a later duplicate overwrites an earlier one.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        maxAgeSeconds = db.b_2.z(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = db.b_2.z(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        maxStaleSeconds = db.b_2.z(Integer.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = db.b_2.z(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }

                i++
            }

            if (!canUseHeaderValue) {
                headerValue = null
            }
            return cb.c_2(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
                mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue
            )
        }

        /** Returns the remaining contents of [stream].  */
        @Throws(IOException::class)
        fun readBytes(stream: InputStream): ByteArray {
            // available() is only a size hint. The buffer starts at 8192 bytes or more and grows
            // as needed. The stream is read to its end but not closed.
            val outStream = ByteArrayOutputStream(Math.max(8192, stream.available()))
            copyStream(stream, outStream)
            val bytes = outStream.toByteArray()
            return bytes
        }

        fun nullOutRange(array: Array<Any?>, from: Int, to: Int) {
            // from is inclusive and to is exclusive, so from >= to changes nothing.
            for (i in from until to) array[i] = null
        }

        fun HMSPeer.toPeerModel(): ActionItem =
            ActionItem(
                id = peerID,
                name = name,
                role = hmsRole.toRoleModel(),
                isLocal = isLocal
            )

        /**
         * Role names match exactly and case-sensitively. Any other name maps to
         * ActionType.DEFAULT.
         */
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
        return RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    abstract suspend fun load(loadType: LoadType, state: P_2): Any?
}
