/*
 * Rebuilds objects from an android.os.Parcel under the Parcelable.Creator contract, picking one of
 * 30 decoders by the kind value fixed when the creator is made. Several kinds read values in a
 * fixed order straight from the parcel, and kinds 13 and 22 to 26 hand the parcel to the target
 * type's own constructor. Kinds 2 to 9, 11, 12 and 14 to 18 run a tagged-field loop: read an int
 * header, switch on its low 16 bits, store the value or pass the header to b_2.U, then call b_2.t
 * with the end position. newArray must map each kind to the same type as createFromParcel.
 */
package app.feed.publish

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavBackStackEntryState

import coil.memory.MemoryCache

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.gms.ads.internal.offline.buffering.zza
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.gms.measurement.internal.zzna
import com.google.android.gms.measurement.internal.zznt
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.material.badge.BadgeState
import com.google.android.play.core.appupdate.b_2
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedItem
import com.evritro.app.feature_photo_shots.domain.model.DownloadStatus
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile
import com.evritro.app.feature_profile.domain.model.Notification
import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import com.evritro.app.feature_profile.domain.model.UserBio

import java.util.Locale

/**
 * kind is a val read on every call of both methods, so one instance always decodes, and sizes
 * arrays for, the same type; any Int is accepted, and numbers outside 0 to 28 fall to the
 * NotificationsSettings branches.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Parcel carries no field names, so each branch must read values in exactly the order the
     * writing side put them; the object built by the chosen branch is the result, typed as Any? so
     * callers have to cast it.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> {
                // id, eventId, title, eventLogoUrl and altText are read as nullable and forced
                // non-null only at the constructor call, so a null written for any of them throws
                // NullPointerException after the whole record, promoters included, has been
                // consumed.
                val id = parcel.readString()
                val eventId = parcel.readString()
                // Both string lists use !! at once, so a null list in the stream throws before any
                // later value is read.
                val createdAt = parcel.createStringArrayList()!!
                val updatedAt = parcel.createStringArrayList()!!
                val title = parcel.readString()
                // photosCount is a length prefix with the Photo records following back to back,
                // e.g. a count of 2 reads two Photo records before eventLogoUrl. Zero gives an
                // empty list and reads nothing, while a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val photosCount = parcel.readInt()
                val photos = ArrayList<Photo>(photosCount);for (i in 0 until photosCount) photos.add(Photo.CREATOR.createFromParcel(parcel))
                val eventLogoUrl = parcel.readString()
                val altText = parcel.readString()
                // promoters is read as an always-present record with no null marker in front of
                // it, unlike the Notification slots of the last branch.
                val promoters = EventPromoters.CREATOR.createFromParcel(parcel)
                PhotoSession(id!!, eventId!!, createdAt, updatedAt, title!!, photos, eventLogoUrl!!, altText!!, promoters)
            }
            // The Photo record comes first, then the status name; DownloadStatus.valueOf needs the
            // exact constant name and throws IllegalArgumentException for any other string, while
            // a null name throws NullPointerException at !!.
            1 -> PhotoWithStatus(Photo.CREATOR.createFromParcel(parcel), DownloadStatus.valueOf(parcel.readString()!!))
            2 -> {
                // Each variable holds null until its id appears, so an absent field reaches the
                // constructor as null, and a repeated id overwrites the earlier value.
                var stringParcel: String? = null
                var uploadOperationStringParcel: String? = null
                var detailsStringParcel: String? = null
                // The loop compares parcel.dataPosition() with containerEnd before each header,
                // and the next header is read from wherever the previous read call left the
                // position, so every branch below shares this same shape.
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header, which the branches match as
                    // the field id; e.g. a header of 0x00080002 gives id 2, and each read call is
                    // still handed the whole header, not just the id.
                    when (field.toChar()) {
                        1.toChar() -> stringParcel = b_2.m(parcel, field)
                        2.toChar() -> uploadOperationStringParcel = b_2.m(parcel, field)
                        3.toChar() -> detailsStringParcel = b_2.m(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                // Called once, after the loop ends, with the same end position the loop used.
                b_2.t(parcel, containerEnd)
                zza(stringParcel, uploadOperationStringParcel, detailsStringParcel)
            }
            3 -> {
                // Object fields start null and primitives at 0 or false, which is what the
                // constructor gets for any id absent from the stream; id 1 and ids above 12 have
                // no branch and go to b_2.U.
                var packageName: String? = null
                var logTag: String? = null
                var reportType: zznt? = null
                var message: String? = null
                var duplicateOperation: zzbd? = null
                var fallbackOperation: zzbd? = null
                var uploadOperation: zzbd? = null
                var cancelDelay: Long = 0
                var shouldInsert = false
                var eventRetryLimit: Long = 0
                var eventRetryPeriod: Long = 0
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        2.toChar() -> packageName = b_2.m(parcel, field)
                        3.toChar() -> logTag = b_2.m(parcel, field)
                        // The result is cast with as zznt?, so null stays null while an object of
                        // any other type throws ClassCastException; the other nullable casts in
                        // this file behave the same way.
                        4.toChar() -> reportType = b_2.l(parcel, field, zznt.CREATOR) as zznt?
                        5.toChar() -> cancelDelay = b_2.Q(parcel, field)
                        6.toChar() -> shouldInsert = b_2.J(parcel, field)
                        7.toChar() -> message = b_2.m(parcel, field)
                        // duplicateOperation, fallbackOperation and uploadOperation all use
                        // zzbd.CREATOR and differ only by ids 8, 10 and 12, so swapping those ids
                        // here would swap the three values without any error.
                        8.toChar() -> duplicateOperation = b_2.l(parcel, field, zzbd.CREATOR) as zzbd?
                        9.toChar() -> eventRetryLimit = b_2.Q(parcel, field)
                        10.toChar() -> fallbackOperation = b_2.l(parcel, field, zzbd.CREATOR) as zzbd?
                        11.toChar() -> eventRetryPeriod = b_2.Q(parcel, field)
                        12.toChar() -> uploadOperation = b_2.l(parcel, field, zzbd.CREATOR) as zzbd?
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // Arguments follow id order 2 to 12, which places cancelDelay (id 5) and
                // shouldInsert (id 6) before message (id 7).
                zzae(packageName, logTag, reportType, cancelDelay, shouldInsert, message, duplicateOperation, eventRetryLimit, fallbackOperation, eventRetryPeriod, uploadOperation)
            }
            4 -> {
                var uploadOperation: Bundle? = null
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    // Only id 1 is stored; every other header, including id 2 which kind 5 keeps,
                    // goes to b_2.U.
                    if (field.toChar() != 1.toChar()) {
                        b_2.U(parcel, field)
                        continue
                    }
                    // A repeated id 1 replaces the earlier Bundle, so the last occurrence wins.
                    uploadOperation = b_2.i(parcel, field)
                }
                b_2.t(parcel, containerEnd)
                zzaj(uploadOperation)
            }
            5 -> {
                var uploadOperation: Bundle? = null
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    // Mirrors kind 4 but keeps id 2 instead of id 1, so a record written for one
                    // of these kinds and read as the other leaves the Bundle null.
                    if (field.toChar() != 2.toChar()) {
                        b_2.U(parcel, field)
                        continue
                    }
                    uploadOperation = b_2.i(parcel, field)
                }
                b_2.t(parcel, containerEnd)
                // The zzbc built here is the same type that kind 6 reads for its id 3 field
                // through zzbc.CREATOR.
                zzbc(uploadOperation)
            }
            6 -> {
                var name: String? = null
                var params: zzbc? = null
                var origin: String? = null
                // timestamp stays 0 when id 5 is absent; id 1 and ids above 5 are skipped through
                // b_2.U.
                var timestamp: Long = 0
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        2.toChar() -> name = b_2.m(parcel, field)
                        3.toChar() -> params = b_2.l(parcel, field, zzbc.CREATOR) as zzbc?
                        4.toChar() -> origin = b_2.m(parcel, field)
                        5.toChar() -> timestamp = b_2.Q(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // The zzbd built here is the type that kind 3 reads for ids 8, 10 and 12.
                zzbd(name, params, origin, timestamp)
            }
            7 -> {
                var mPackageName: String? = null
                var mTimestamp: Long = 0
                // Absent ids leave clientVersion and mTimestamp at 0 and mPackageName null.
                var clientVersion = 0
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        1.toChar() -> mPackageName = b_2.m(parcel, field)
                        2.toChar() -> mTimestamp = b_2.Q(parcel, field)
                        3.toChar() -> clientVersion = b_2.P(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // The constructor takes clientVersion first and mPackageName last, the reverse of
                // their ids 3 and 1, so the argument order must not be copied from the id order.
                zzna(clientVersion, mTimestamp, mPackageName)
            }
            8 -> {
                // Ids 1, 17, 20 and 33 and any id above 36 have no branch and go to b_2.U; every
                // other id from 2 to 36 fills the one variable whose name ends in that number.
                var stringField2: String? = null
                var stringField3: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var stringField8: String? = null
                var stringField12: String? = null
                var stringField19: String? = null
                var nullableFlagField21: Boolean? = null
                var listField23: ArrayList<String>? = null
                var stringField24: String? = null
                var stringField27: String? = null
                var stringField35: String? = null
                var longField6: Long = 0
                var longField7: Long = 0
                var longField13: Long = 0
                var longField14: Long = 0
                var longField22: Long = 0
                var longField29: Long = 0
                var longField34: Long = 0
                // longField11 starts at -2147483648, the value of Int.MIN_VALUE widened to Long,
                // and keeps it when id 11 is absent; the other longs start at 0.
                var longField11: Long = -2147483648L
                // These four strings start empty rather than null, so leaving id 25, 26, 31 or 36
                // out of the stream hands the constructor an empty string.
                var stringField25: String? = ""
                var stringField26: String? = ""
                var stringField31: String? = ""
                var stringField36: String? = ""
                // flagField9 and flagField16 default to true and intField30 to 100, so leaving
                // those ids out of the stream does not yield false or 0.
                var flagField9: Boolean = true
                var flagField10: Boolean = false
                var intField15: Int = 0
                var flagField16: Boolean = true
                var flagField18: Boolean = false
                var flagField28: Boolean = false
                var intField30: Int = 100
                var intField32: Int = 0
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        2.toChar() -> stringField2 = b_2.m(parcel, field)
                        3.toChar() -> stringField3 = b_2.m(parcel, field)
                        4.toChar() -> stringField4 = b_2.m(parcel, field)
                        5.toChar() -> stringField5 = b_2.m(parcel, field)
                        6.toChar() -> longField6 = b_2.Q(parcel, field)
                        7.toChar() -> longField7 = b_2.Q(parcel, field)
                        8.toChar() -> stringField8 = b_2.m(parcel, field)
                        9.toChar() -> flagField9 = b_2.J(parcel, field)
                        10.toChar() -> flagField10 = b_2.J(parcel, field)
                        11.toChar() -> longField11 = b_2.Q(parcel, field)
                        12.toChar() -> stringField12 = b_2.m(parcel, field)
                        13.toChar() -> longField13 = b_2.Q(parcel, field)
                        14.toChar() -> longField14 = b_2.Q(parcel, field)
                        15.toChar() -> intField15 = b_2.P(parcel, field)
                        16.toChar() -> flagField16 = b_2.J(parcel, field)
                        18.toChar() -> flagField18 = b_2.J(parcel, field)
                        19.toChar() -> stringField19 = b_2.m(parcel, field)
                        21.toChar() -> {
                            // A zero-sized field stands for a null Boolean
                            val size = b_2.S(parcel, field)
                            // For a non-zero size, b_2.b0 is called with the size and 4 before a
                            // single int is read; any non-zero int gives true, so 2 and -1 both
                            // read as true.
                            if (size == 0) nullableFlagField21 = null else {
                                b_2.b0(parcel, size, 4)
                                nullableFlagField21 = parcel.readInt() != 0
                            }
                        }
                        22.toChar() -> longField22 = b_2.Q(parcel, field)
                        23.toChar() -> listField23 = b_2.o(parcel, field)
                        24.toChar() -> stringField24 = b_2.m(parcel, field)
                        25.toChar() -> stringField25 = b_2.m(parcel, field)
                        26.toChar() -> stringField26 = b_2.m(parcel, field)
                        27.toChar() -> stringField27 = b_2.m(parcel, field)
                        28.toChar() -> flagField28 = b_2.J(parcel, field)
                        29.toChar() -> longField29 = b_2.Q(parcel, field)
                        30.toChar() -> intField30 = b_2.P(parcel, field)
                        31.toChar() -> stringField31 = b_2.m(parcel, field)
                        32.toChar() -> intField32 = b_2.P(parcel, field)
                        34.toChar() -> longField34 = b_2.Q(parcel, field)
                        35.toChar() -> stringField35 = b_2.m(parcel, field)
                        36.toChar() -> stringField36 = b_2.m(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // All 32 collected values go to zzo in id order, with id 21 passed as a nullable
                // Boolean so that null stays distinct from false.
                zzo(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12, longField13, longField14, intField15, flagField16, flagField18, stringField19, nullableFlagField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27, flagField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36)
            }
            9 -> {
                var intField1: Int = 0
                var stringField2: String? = null
                var longField3: Long = 0
                // nullableLongField4, nullableFloatField5 and nullableDoubleField8 start as null
                // rather than 0, while intField1 and longField3 fall back to 0 when their ids are
                // absent.
                var nullableLongField4: Long? = null
                var nullableFloatField5: Float? = null
                var stringField6: String? = null
                var stringField7: String? = null
                var nullableDoubleField8: Double? = null
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        1.toChar() -> intField1 = b_2.P(parcel, field)
                        2.toChar() -> stringField2 = b_2.m(parcel, field)
                        3.toChar() -> longField3 = b_2.Q(parcel, field)
                        4.toChar() -> nullableLongField4 = b_2.R(parcel, field)
                        5.toChar() -> nullableFloatField5 = b_2.N(parcel, field)
                        6.toChar() -> stringField6 = b_2.m(parcel, field)
                        7.toChar() -> stringField7 = b_2.m(parcel, field)
                        8.toChar() -> {
                            // A zero-sized field stands for a null Double
                            val size = b_2.S(parcel, field)
                            if (size == 0) nullableDoubleField8 = null else {
                                // A non-zero size is passed to b_2.b0 together with 8 before one
                                // double is read.
                                b_2.b0(parcel, size, 8)
                                nullableDoubleField8 = parcel.readDouble()
                            }
                        }
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // Values go in id order 1 to 8; the zznt built here is the type kind 3 reads for
                // its id 4 field.
                zznt(intField1, stringField2, longField3, nullableLongField4, nullableFloatField5, stringField6, stringField7, nullableDoubleField8)
            }
            // Reads an int, a Post record, then two ints turned into Booleans where any non-zero
            // value is true; Kotlin evaluates arguments left to right, so the stream order equals
            // the parameter order.
            10 -> FeedItem.PostItem(parcel.readInt(), Post.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt() != 0)
            11 -> {
                // Ids 2 to 11 are stored and id 1 or any id above 11 is skipped; mPackageName,
                // mTimestamp, url and body are all decoded as plain strings, whatever their names
                // suggest.
                var mPackageName: String? = null
                var mTimestamp: String? = null
                var stringField4: String? = null
                var stringField5: String? = null
                var url: String? = null
                var body: String? = null
                var stringField8: String? = null
                // id 9 is read through Intent.CREATOR with a nullable cast, and id 10 through
                // b_2.O into an IBinder?.
                var intentField9: Intent? = null
                var binderField10: IBinder? = null
                var flagField11: Boolean = false
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        2.toChar() -> mPackageName = b_2.m(parcel, field)
                        3.toChar() -> mTimestamp = b_2.m(parcel, field)
                        4.toChar() -> stringField4 = b_2.m(parcel, field)
                        5.toChar() -> stringField5 = b_2.m(parcel, field)
                        6.toChar() -> url = b_2.m(parcel, field)
                        7.toChar() -> body = b_2.m(parcel, field)
                        8.toChar() -> stringField8 = b_2.m(parcel, field)
                        9.toChar() -> intentField9 = b_2.l(parcel, field, Intent.CREATOR) as Intent?
                        10.toChar() -> binderField10 = b_2.O(parcel, field)
                        11.toChar() -> flagField11 = b_2.J(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // The zzc built here is the same type that kind 12 reads for its id 2 field.
                zzc(mPackageName, mTimestamp, stringField4, stringField5, url, body, stringField8, intentField9, binderField10, flagField11)
            }
            12 -> {
                // Stored ids are 2 to 14, 16 to 19 and 24 to 29; ids 1, 15, 20 to 23 and any above
                // 29 go to b_2.U and never reach the constructor.
                var parcelField2: zzc? = null
                var binderField3: IBinder? = null
                var binderField4: IBinder? = null
                var binderField5: IBinder? = null
                var binderField6: IBinder? = null
                var stringField7: String? = null
                var flagField8: Boolean = false
                var stringField9: String? = null
                var binderField10: IBinder? = null
                var intField11: Int = 0
                var intField12: Int = 0
                var stringField13: String? = null
                // versionInfoField14 has the same type that kind 18 builds.
                var versionInfoField14: VersionInfoParcel? = null
                var stringField16: String? = null
                var parcelField17: zzk? = null
                var binderField18: IBinder? = null
                var stringField19: String? = null
                var stringField24: String? = null
                var stringField25: String? = null
                var binderField26: IBinder? = null
                var binderField27: IBinder? = null
                var binderField28: IBinder? = null
                var flagField29: Boolean = false
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        2.toChar() -> parcelField2 = b_2.l(parcel, field, zzc.CREATOR) as zzc?
                        3.toChar() -> binderField3 = b_2.O(parcel, field)
                        4.toChar() -> binderField4 = b_2.O(parcel, field)
                        5.toChar() -> binderField5 = b_2.O(parcel, field)
                        6.toChar() -> binderField6 = b_2.O(parcel, field)
                        7.toChar() -> stringField7 = b_2.m(parcel, field)
                        8.toChar() -> flagField8 = b_2.J(parcel, field)
                        9.toChar() -> stringField9 = b_2.m(parcel, field)
                        10.toChar() -> binderField10 = b_2.O(parcel, field)
                        11.toChar() -> intField11 = b_2.P(parcel, field)
                        12.toChar() -> intField12 = b_2.P(parcel, field)
                        13.toChar() -> stringField13 = b_2.m(parcel, field)
                        14.toChar() -> versionInfoField14 = b_2.l(parcel, field, VersionInfoParcel.CREATOR) as VersionInfoParcel?
                        16.toChar() -> stringField16 = b_2.m(parcel, field)
                        17.toChar() -> parcelField17 = b_2.l(parcel, field, zzk.CREATOR) as zzk?
                        18.toChar() -> binderField18 = b_2.O(parcel, field)
                        19.toChar() -> stringField19 = b_2.m(parcel, field)
                        24.toChar() -> stringField24 = b_2.m(parcel, field)
                        25.toChar() -> stringField25 = b_2.m(parcel, field)
                        26.toChar() -> binderField26 = b_2.O(parcel, field)
                        27.toChar() -> binderField27 = b_2.O(parcel, field)
                        28.toChar() -> binderField28 = b_2.O(parcel, field)
                        29.toChar() -> flagField29 = b_2.J(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // The 23 values go to the constructor in id order; every binder and object slot
                // absent from the stream is passed as null, flags as false and ints as 0.
                AdOverlayInfoParcel(parcelField2, binderField3, binderField4, binderField5, binderField6, stringField7, flagField8, stringField9, binderField10, intField11, intField12, stringField13, versionInfoField14, stringField16, parcelField17, binderField18, stringField19, stringField24, stringField25, binderField26, binderField27, binderField28, flagField29)
            }
            // NavBackStackEntryState reads the parcel in its own constructor, so the layout is
            // defined by that class.
            13 -> NavBackStackEntryState(parcel)
            14 -> {
                // versionCode and statusCode default to 0 and bindIntent to null when their ids
                // are absent.
                var versionCode = 0
                var statusCode = 0
                var bindIntent: Intent? = null
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        1.toChar() -> versionCode = b_2.P(parcel, field)
                        2.toChar() -> statusCode = b_2.P(parcel, field)
                        3.toChar() -> bindIntent = b_2.l(parcel, field, Intent.CREATOR) as Intent?
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                zaa(versionCode, statusCode, bindIntent)
            }
            15 -> {
                // id 1 fills the permission list and id 2 the client type, but the constructor
                // takes them in the reverse order.
                var permissions: ArrayList<String>? = null
                var clientType: String? = null
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        1.toChar() -> permissions = b_2.o(parcel, field)
                        2.toChar() -> clientType = b_2.m(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                zag(clientType, permissions)
            }
            16 -> {
                var versionCode = 0
                // clientInfoJson comes from id 2 through zat.CREATOR and stays null when that id
                // is absent.
                var clientInfoJson: zat? = null
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        1.toChar() -> versionCode = b_2.P(parcel, field)
                        2.toChar() -> clientInfoJson = b_2.l(parcel, field, zat.CREATOR) as zat?
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                zai(versionCode, clientInfoJson)
            }
            17 -> {
                var connectResultJson: ConnectionResult? = null
                var titleJson: zav? = null
                // ledeText is filled by id 1 and passed first to the constructor, though it is
                // declared after the two object fields.
                var ledeText: Int = 0
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        1.toChar() -> ledeText = b_2.P(parcel, field)
                        2.toChar() -> connectResultJson = b_2.l(parcel, field, ConnectionResult.CREATOR) as ConnectionResult?
                        3.toChar() -> titleJson = b_2.l(parcel, field, zav.CREATOR) as zav?
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                zak(ledeText, connectResultJson, titleJson)
            }
            18 -> {
                var versionName: String? = null
                // major and minor default to 0 and both flags to false; id 1 and ids above 6 are
                // skipped.
                var major = 0
                var minor = 0
                var previewVersion = false
                var extraFlag = false
                val containerEnd = b_2.Z(parcel)
                while (parcel.dataPosition() < containerEnd) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        2.toChar() -> versionName = b_2.m(parcel, field)
                        3.toChar() -> major = b_2.P(parcel, field)
                        4.toChar() -> minor = b_2.P(parcel, field)
                        5.toChar() -> previewVersion = b_2.J(parcel, field)
                        6.toChar() -> extraFlag = b_2.J(parcel, field)
                        else -> b_2.U(parcel, field)
                    }
                }
                b_2.t(parcel, containerEnd)
                // The result is the same type kind 12 reads for its id 14 field.
                VersionInfoParcel(versionName, major, minor, previewVersion, extraFlag)
            }
            19 -> {
                // A non-null key string comes first, then an int count of string pairs.
                val key = parcel.readString()!!
                val n = parcel.readInt()
                // LinkedHashMap keeps the pairs in stream order; a key repeated in the stream
                // replaces its earlier value, so n = 3 with one duplicate key yields 2 entries.
                // Zero reads no pairs, and a negative n makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                val pp: MutableMap<String, String> = LinkedHashMap(n)
                for (i in 0 until n) {
                    // Within a pair the map key is read before its value; a null in either throws
                    // NullPointerException at !!.
                    pp.put(parcel.readString()!!, parcel.readString()!!)
                }
                MemoryCache.Key(key, pp)
            }
            20 -> {
                // The stream holds the service id before the network id, the opposite of the
                // AppInfoTable constructor's order, so the two reads must stay in this sequence.
                val serviceId = parcel.readString()!!
                val originatingNetworkId = parcel.readInt()
                AppInfoTable(originatingNetworkId, serviceId)
            }
            21 -> {
                // Starts from a State built with 0, then fills it with 29 reads whose order must
                // match the writer exactly; d0 is read before b0 and c0, so the sequence is not
                // alphabetical and must not be sorted.
                BadgeState.State(0).apply {
                    J = 255
                    L = -2
                    M = -2
                    N = -2
                    U = true
                    B = parcel.readInt()
                    // The as Int? cast accepts a null or an Int from readSerializable and throws
                    // ClassCastException for any other type; the Boolean? and Locale? casts at the
                    // end behave the same way.
                    C = parcel.readSerializable() as Int?
                    D = parcel.readSerializable() as Int?
                    E = parcel.readSerializable() as Int?
                    F = parcel.readSerializable() as Int?
                    G = parcel.readSerializable() as Int?
                    H = parcel.readSerializable() as Int?
                    I = parcel.readSerializable() as Int?
                    J = parcel.readInt()
                    // K, P and Q use readString and J, L, M, N and R use readInt, so none of them
                    // can trade places with the serialized reads without changing the layout.
                    K = parcel.readString()
                    L = parcel.readInt()
                    M = parcel.readInt()
                    N = parcel.readInt()
                    P = parcel.readString()
                    Q = parcel.readString()
                    R = parcel.readInt()
                    T = parcel.readSerializable() as Int?
                    V = parcel.readSerializable() as Int?
                    W = parcel.readSerializable() as Int?
                    X = parcel.readSerializable() as Int?
                    Y = parcel.readSerializable() as Int?
                    Z = parcel.readSerializable() as Int?
                    a0 = parcel.readSerializable() as Int?
                    d0 = parcel.readSerializable() as Int?
                    b0 = parcel.readSerializable() as Int?
                    c0 = parcel.readSerializable() as Int?
                    U = parcel.readSerializable() as Boolean?
                    O = parcel.readSerializable() as Locale?
                    e0 = parcel.readSerializable() as Boolean?
                }
            }
            // Kinds 22 to 26 each construct the ExoPlayer metadata type directly from the parcel,
            // so the read order is defined by that type's constructor.
            22 -> EventMessage(parcel)
            23 -> PictureFrame(parcel)
            24 -> VorbisComment(parcel)
            25 -> IcyHeaders(parcel)
            26 -> IcyInfo(parcel)
            // Reads a UserBio record, an int flag where any non-zero value means true, then a
            // NotificationsSettings record through its CREATOR, in argument order.
            27 -> CurrentUserProfile(UserBio.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, NotificationsSettings.CREATOR.createFromParcel(parcel))
            // Two int flags, each true for any non-zero value. Any kind outside 0 to 28 falls to
            // the next branch, which reads eight slots in argument order, each an int marker where
            // 0 gives null and any other value is followed by a Notification record.
            28 -> Notification(parcel.readInt() != 0, parcel.readInt()!=0)
            else -> NotificationsSettings(
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Notification.CREATOR.createFromParcel(parcel)
            )
        }
    }

    /**
     * The unchecked cast works because JVM arrays are covariant: an Array<PhotoSession?> can be
     * viewed as Array<Any?>, but storing an element of another type into it throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Kind numbers here must stay aligned with createFromParcel; size goes straight to
        // arrayOfNulls, so every slot starts null and a negative size throws
        // NegativeArraySizeException.
        return when (kind) {
            0 -> arrayOfNulls<PhotoSession>(size)
            1 -> arrayOfNulls<PhotoWithStatus>(size)
            2 -> arrayOfNulls<zza>(size)
            3 -> arrayOfNulls<zzae>(size)
            4 -> arrayOfNulls<zzaj>(size)
            5 -> arrayOfNulls<zzbc>(size)
            6 -> arrayOfNulls<zzbd>(size)
            7 -> arrayOfNulls<zzna>(size)
            8 -> arrayOfNulls<zzo>(size)
            9 -> arrayOfNulls<zznt>(size)
            10 -> arrayOfNulls<FeedItem.PostItem>(size)
            11 -> arrayOfNulls<zzc>(size)
            12 -> arrayOfNulls<AdOverlayInfoParcel>(size)
            13 -> arrayOfNulls<NavBackStackEntryState>(size)
            14 -> arrayOfNulls<zaa>(size)
            15 -> arrayOfNulls<zag>(size)
            16 -> arrayOfNulls<zai>(size)
            17 -> arrayOfNulls<zak>(size)
            18 -> arrayOfNulls<VersionInfoParcel>(size)
            19 -> arrayOfNulls<MemoryCache.Key>(size)
            20 -> arrayOfNulls<AppInfoTable>(size)
            21 -> arrayOfNulls<BadgeState.State>(size)
            22 -> arrayOfNulls<EventMessage>(size)
            23 -> arrayOfNulls<PictureFrame>(size)
            24 -> arrayOfNulls<VorbisComment>(size)
            25 -> arrayOfNulls<IcyHeaders>(size)
            26 -> arrayOfNulls<IcyInfo>(size)
            27 -> arrayOfNulls<CurrentUserProfile>(size)
            28 -> arrayOfNulls<Notification>(size)
            else -> arrayOfNulls<NotificationsSettings>(size)
        } as Array<Any?>
    }
}
