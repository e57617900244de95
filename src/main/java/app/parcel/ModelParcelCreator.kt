/*
 * Rebuilds objects from Parcel bytes for one of thirty kinds of value, chosen by the type given to
 * the constructor: 0 to 28 each map to one class and every other number maps to
 * MediaBrowserCompat.MediaItem. newArray and createFromParcel switch on the same numbers, so a
 * number must name the same class in both. The app models are read with plain Parcel reads whose
 * order must match the order they were written in. The library types are read in a tagged loop
 * that dispatches on header.toChar() and sends unknown tags to b_2.U. The creator holds no state
 * besides type, so one instance can serve any number of reads.
 */
package app.parcel

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import com.google.android.exoplayer2.container.CreationTime
import com.google.android.exoplayer2.container.Mp4LocationData
import com.google.android.exoplayer2.container.XmpData
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.gms.common.server.converter.zac
import com.google.android.gms.common.server.response.FastJsonResponse
import com.google.android.gms.common.server.response.SafeParcelResponse
import com.google.android.gms.common.server.response.zal
import com.google.android.gms.common.server.response.zam
import com.google.android.gms.common.server.response.zan
import com.google.android.gms.common.stats.WakeLockEvent
import com.google.android.gms.internal.location.zzaa
import com.google.android.gms.internal.location.zzbf
import com.google.android.gms.internal.location.zzbh
import com.google.android.gms.internal.location.zzbj
import com.google.android.gms.internal.location.zzh
import com.google.android.gms.internal.location.zzj
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.zzw
import com.google.android.play.core.appupdate.b_2
import com.evritro.app.common.models.domain.AmbassadorChoice
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.Invite
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_broadcast.domain.models.PhotoToUpload
import com.evritro.app.feature_broadcast.domain.models.RequestedPhoto
import com.evritro.app.feature_chat.domain.model.ChatRoom
import com.evritro.app.feature_comment.domain.model.CommentItem
import com.evritro.app.feature_location.domain.model.Location
import java.util.Date

/**
 * Parcelable.Creator shared by many types; [type] selects the type that is read or allocated.
 * Safe-parcel types are read field by field: each header's low 16 bits carry the field tag.
 */
class ModelParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Returns an array of nulls of length size, typed to the class that createFromParcel builds
     * for the same type. Cases 12 to 14 appear out of numeric order, which changes nothing because
     * when matches by value.
     */
    override fun newArray(size: Int): Array<*> {
        return when(type) {
            0 -> arrayOfNulls<Location>(size)
            1 -> arrayOfNulls<ApiFeatureRequest>(size)
            2 -> arrayOfNulls<FavaDiagnosticsEntity>(size)
            3 -> arrayOfNulls<zaa>(size)
            4 -> arrayOfNulls<StringToIntConverter>(size)
            5 -> arrayOfNulls<zac>(size)
            6 -> arrayOfNulls<ChatRoom>(size)
            7 -> arrayOfNulls<zam>(size)
            8 -> arrayOfNulls<zan>(size)
            9 -> arrayOfNulls<zal>(size)
            10 -> arrayOfNulls<SafeParcelResponse>(size)
            11 -> arrayOfNulls<WakeLockEvent>(size)
            14 -> arrayOfNulls<Invite>(size)
            13 -> arrayOfNulls<EventPromoters>(size)
            12 -> arrayOfNulls<AmbassadorChoice>(size)
            15 -> arrayOfNulls<User>(size)
            16 -> arrayOfNulls<PhotoToUpload>(size)
            17 -> arrayOfNulls<RequestedPhoto>(size)
            18 -> arrayOfNulls<CommentItem.Comment>(size)
            19 -> arrayOfNulls<CommentItem.Reply>(size)
            20 -> arrayOfNulls<zzaa>(size)
            21 -> arrayOfNulls<zzbf>(size)
            22 -> arrayOfNulls<zzbh>(size)
            23 -> arrayOfNulls<zzbj>(size)
            24 -> arrayOfNulls<zzh>(size)
            25 -> arrayOfNulls<zzj>(size)
            26 -> arrayOfNulls<CreationTime>(size)
            27 -> arrayOfNulls<Mp4LocationData>(size)
            // Any other type, including negative numbers, falls through to MediaItem arrays,
            // matching the fallback in createFromParcel.
            28 -> arrayOfNulls<XmpData>(size)
            else -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        }
    }
    /**
     * Reads one object from the Parcel's current position. In the sequential branches each read
     * moves the position forward, so nested reads such as the Users inside ChatRoom carry on from
     * where the inner read stopped. Kotlin evaluates constructor arguments left to right, so in
     * those branches the order of the arguments is also the order of the reads.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when(type) {
            // Two strings read in write order; readString returns null for a string that was
            // written as null, so either may be null.
            0 -> Location(parcel.readString(), parcel.readString())
            1 -> {
                // The value returned here bounds the loop below: fields are read only while
                // dataPosition is before it.
                val end = b_2.Z(parcel)
                // A tag that never appears leaves features and both strings null and the boolean
                // false.
                var features: List<Feature>? = null
                var tag3String: String? = null
                var tag4String: String? = null
                var tag2Boolean = false
                // Each pass reads a four-byte header first, so the position moves on every pass
                // before the field itself is read.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> features = b_2.q(parcel, header, Feature.CREATOR)
                        '\u0002' -> tag2Boolean = b_2.J(parcel, header)
                        '\u0003' -> tag3String = b_2.m(parcel, header)
                        '\u0004' -> tag4String = b_2.m(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                // Reached only once dataPosition is at or past end, and it gets the same end value
                // that bounded the loop.
                b_2.t(parcel, end)
                ApiFeatureRequest(features, tag2Boolean, tag3String, tag4String)
            }
            2 -> {
                val end = b_2.Z(parcel)
                var tag1Int = 0
                var tag2String: String? = null
                var tag3Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> tag2String = b_2.m(parcel, header)
                        '\u0003' -> tag3Int = b_2.P(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // The constructor takes the tag 3 int before the tag 2 string, so the arguments do
                // not follow tag order and must not be swapped.
                FavaDiagnosticsEntity(tag1Int, tag3Int, tag2String)
            }
            3 -> {
                val end = b_2.Z(parcel)
                var converter: StringToIntConverter? = null
                var tag1Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> converter = b_2.l(parcel, header, StringToIntConverter.CREATOR)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // A missing tag 2 leaves converter null, and a missing tag 1 leaves tag1Int at 0.
                zaa(tag1Int, converter)
            }
            4 -> {
                val end = b_2.Z(parcel)
                var entries: List<zac>? = null
                var tag1Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> entries = b_2.q(parcel, header, zac.CREATOR)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // entries stays null when tag 2 never appears; it is passed on as null, not
                // replaced with an empty list.
                StringToIntConverter(tag1Int, entries)
            }
            5 -> {
                val end = b_2.Z(parcel)
                var tag1Int = 0
                var tag2String: String? = null
                var tag3Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> tag2String = b_2.m(parcel, header)
                        '\u0003' -> tag3Int = b_2.P(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // Same argument order as type 2: tag 1 int, then tag 3 int, then tag 2 string.
                zac(tag1Int, tag3Int, tag2String)
            }
            6 -> {
                val firstString = parcel.readString()
                // A count of n is followed by exactly n User records read through User.CREATOR. A
                // count of 0 gives an empty list, and a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                val count = parcel.readInt()
                val users = ArrayList<User>(count)
                for (index in 0 until count) {
                    users.add(User.CREATOR.createFromParcel(parcel))
                }
                // A leading 0 means null and no second int is read. Otherwise the next int gives
                // the value: 1 then 0 reads as false, and 1 then 5 reads as true.
                val flag: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val secondString = parcel.readString()
                val thirdString = parcel.readString()
                // flag is read before the two strings but is passed last, so the read order and
                // the argument order differ here and both must be kept.
                ChatRoom(firstString, users, secondString, thirdString, flag)
            }
            7 -> {
                val end = b_2.Z(parcel)
                var tag2String: String? = null
                // fastJsonField stays null unless tag 3 appears.
                var fastJsonField: FastJsonResponse.Field<*, *>? = null
                var tag1Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> tag2String = b_2.m(parcel, header)
                        '\u0003' -> fastJsonField = b_2.l(parcel, header, FastJsonResponse.Field.CREATOR)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // Arguments follow tag order here: tag 1 int, tag 2 string, tag 3 field.
                zam(tag1Int, tag2String, fastJsonField)
            }
            8 -> {
                val end = b_2.Z(parcel)
                var entries: List<zal>? = null
                var tag3String: String? = null
                var tag1Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> entries = b_2.q(parcel, header, zal.CREATOR)
                        '\u0003' -> tag3String = b_2.m(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // zan takes the tag 3 string before the tag 2 list, which is not tag order.
                zan(tag1Int, tag3String, entries)
            }
            9 -> {
                val end = b_2.Z(parcel)
                var tag2String: String? = null
                var entries: List<zam>? = null
                var tag1Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> tag2String = b_2.m(parcel, header)
                        '\u0003' -> entries = b_2.q(parcel, header, zam.CREATOR)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                zal(tag1Int, tag2String, entries)
            }
            10 -> {
                val end = b_2.Z(parcel)
                var tag1Int = 0
                // Stays null when tag 2 is absent or when its size is 0.
                var dataParcel: Parcel? = null
                var fieldMappings: zan? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> {
                            // Copy the embedded parcel bytes into a separate Parcel
                            val size = b_2.S(parcel, header)
                            // start marks the first byte of the embedded data and is taken before
                            // anything is copied.
                            val start = parcel.dataPosition()
                            if (size == 0) {
                                dataParcel = null
                            } else {
                                // Parcel.obtain supplies a separate Parcel, which then goes into
                                // the SafeParcelResponse and is not recycled here.
                                val copy = Parcel.obtain()
                                dataParcel = copy
                                // appendFrom copies size bytes beginning at start. For example,
                                // start 40 and size 16 copy bytes 40 to 55.
                                copy.appendFrom(parcel, start, size)
                                // Moves the source Parcel to start plus size, so the next pass
                                // reads the next header rather than the embedded bytes. When size
                                // is 0 nothing is copied and the position is left where it is.
                                parcel.setDataPosition(start + size)
                            }
                        }
                        '\u0003' -> fieldMappings = b_2.l(parcel, header, zan.CREATOR)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                SafeParcelResponse(tag1Int, dataParcel, fieldMappings)
            }
            // Fifteen values are gathered. The longs, ints and float default to 0, the boolean
            // defaults to false, and the strings and the list default to null.
            11 -> {
                val end = b_2.Z(parcel)
                var tag4String: String? = null
                var tag6Strings: List<String>? = null
                var tag12String: String? = null
                var tag10String: String? = null
                var tag13String: String? = null
                var tag17String: String? = null
                var tag2Long = 0L
                var tag8Long = 0L
                var tag16Long = 0L
                var tag1Int = 0
                var tag11Int = 0
                var tag5Int = 0
                var tag14Int = 0
                var tag15Float = 0.0f
                var tag18Boolean = false
                // Tags 3, 7 and 9 have no case in this loop and go to b_2.U.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> tag2Long = b_2.Q(parcel, header)
                        '\u0004' -> tag4String = b_2.m(parcel, header)
                        '\u0005' -> tag5Int = b_2.P(parcel, header)
                        '\u0006' -> tag6Strings = b_2.o(parcel, header)
                        '\u0008' -> tag8Long = b_2.Q(parcel, header)
                        '\u000a' -> tag10String = b_2.m(parcel, header)
                        '\u000b' -> tag11Int = b_2.P(parcel, header)
                        '\u000c' -> tag12String = b_2.m(parcel, header)
                        '\u000d' -> tag13String = b_2.m(parcel, header)
                        '\u000e' -> tag14Int = b_2.P(parcel, header)
                        '\u000f' -> tag15Float = b_2.M(parcel, header)
                        '\u0010' -> tag16Long = b_2.Q(parcel, header)
                        '\u0011' -> tag17String = b_2.m(parcel, header)
                        '\u0012' -> tag18Boolean = b_2.J(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // Constructor order differs from tag order: the tag 11 int is third, the tag 12
                // string seventh and the tag 14 int ninth. Keep this list aligned with the
                // WakeLockEvent constructor, not with the tag numbers.
                WakeLockEvent(
                    tag1Int, tag2Long, tag11Int, tag4String, tag5Int, tag6Strings, tag12String, tag8Long,
                    tag14Int, tag10String, tag13String, tag15Float, tag16Long, tag17String, tag18Boolean
                )
            }
            // Four strings, then three booleans each stored as an int in which any nonzero value
            // means true, so a stored 2 reads as true.
            12 -> AmbassadorChoice(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
            )
            13 -> {
                // The first promoter and each list element are read with the class loader of
                // EventPromoters. readParcelable may return null, so the list holds
                // EventPromoter?.
                val promoter = parcel.readParcelable<EventPromoter>(EventPromoters::class.java.classLoader)
                // Follows the same count rule as ChatRoom: 0 gives an empty list and a negative
                // count throws from the ArrayList constructor.
                val count = parcel.readInt()
                val promoters = ArrayList<EventPromoter?>(count)
                for (index in 0 until count) {
                    promoters.add(parcel.readParcelable(EventPromoters::class.java.classLoader))
                }
                EventPromoters(promoter, promoters)
            }
            // The int is read before the Date. The cast lets null through and throws
            // ClassCastException if the serialized object is of some other type.
            14 -> Invite(parcel.readInt() != 0, parcel.readSerializable() as Date?)
            // Both nullable booleans use the ChatRoom marker scheme, in which 0 means null. The
            // nullable int tests its marker the other way round but means the same thing: 1 then
            // 42 gives 42, and 0 gives null with no value read.
            15 -> User(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
            // The RequestedPhoto is read inline with no null marker, so it is always built, and
            // its three strings come before the two strings of PhotoToUpload.
            16 -> PhotoToUpload(
                RequestedPhoto.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString()
            )
            // Three strings read in constructor order; each may be null.
            17 -> RequestedPhoto(parcel.readString(), parcel.readString(), parcel.readString())
            // The first User is always read. The second User is preceded by a marker int and is
            // null when that marker is 0. An int, a boolean, another int and a boolean follow, in
            // that order.
            18 -> CommentItem.Comment(
                parcel.readString(), parcel.readSerializable() as Date?, parcel.readString(),
                User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0
            )
            // Reply shares its first seven reads with Comment and ends with one string where
            // Comment has an int and a boolean.
            19 -> CommentItem.Reply(
                parcel.readString(), parcel.readSerializable() as Date?, parcel.readString(),
                User.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readInt(), parcel.readInt() != 0, parcel.readString()
            )
            20 -> {
                val end = b_2.Z(parcel)
                var status: Status? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Every tag other than 1 goes to b_2.U and the loop continues; with no tag 1,
                    // status stays null.
                    if (header.toChar() != '\u0001') {
                        b_2.U(parcel, header)
                        continue
                    }
                    status = b_2.l(parcel, header, Status.CREATOR)
                }
                b_2.t(parcel, end)
                zzaa(status)
            }
            21 -> {
                val end = b_2.Z(parcel)
                // clients starts from zzbf.M rather than null, so the object gets that value when
                // tag 5 is absent.
                var clients: List<ClientIdentity>? = zzbf.M
                var request: LocationRequest? = null
                var tag6String: String? = null
                var tag10String: String? = null
                var tag13String: String? = null
                // Long.MAX_VALUE stays in place when tag 14 is absent.
                var tag14Long = Long.MAX_VALUE
                var tag7Boolean = false
                var tag8Boolean = false
                var tag9Boolean = false
                var tag11Boolean = false
                var tag12Boolean = false
                // Tags 2, 3 and 4 have no case in this loop and go to b_2.U.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> request = b_2.l(parcel, header, LocationRequest.CREATOR)
                        '\u0005' -> clients = b_2.q(parcel, header, ClientIdentity.CREATOR)
                        '\u0006' -> tag6String = b_2.m(parcel, header)
                        '\u0007' -> tag7Boolean = b_2.J(parcel, header)
                        '\u0008' -> tag8Boolean = b_2.J(parcel, header)
                        '\u0009' -> tag9Boolean = b_2.J(parcel, header)
                        '\u000a' -> tag10String = b_2.m(parcel, header)
                        '\u000b' -> tag11Boolean = b_2.J(parcel, header)
                        '\u000c' -> tag12Boolean = b_2.J(parcel, header)
                        '\u000d' -> tag13String = b_2.m(parcel, header)
                        '\u000e' -> tag14Long = b_2.Q(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // request comes first from tag 1 and clients second from tag 5; the remaining
                // arguments follow tag order from 6 to 14.
                zzbf(
                    request, clients, tag6String, tag7Boolean, tag8Boolean, tag9Boolean, tag10String,
                    tag11Boolean, tag12Boolean, tag13String, tag14Long
                )
            }
            22 -> {
                val end = b_2.Z(parcel)
                var requestWrapper: zzbf? = null
                var tag3Binder: IBinder? = null
                var tag5Binder: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var tag6Binder: IBinder? = null
                var tag8String: String? = null
                // tag1Int defaults to 0. Tag 7 has no case and goes to b_2.U.
                var tag1Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> requestWrapper = b_2.l(parcel, header, zzbf.CREATOR)
                        '\u0003' -> tag3Binder = b_2.O(parcel, header)
                        '\u0004' -> pendingIntent = b_2.l(parcel, header, PendingIntent.CREATOR)
                        '\u0005' -> tag5Binder = b_2.O(parcel, header)
                        '\u0006' -> tag6Binder = b_2.O(parcel, header)
                        '\u0008' -> tag8String = b_2.m(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // The tag 5 binder is passed before pendingIntent from tag 4, and tag6Binder after
                // it, so the argument order is not tag order.
                zzbh(tag1Int, requestWrapper, tag3Binder, tag5Binder, pendingIntent, tag6Binder, tag8String)
            }
            23 -> {
                val end = b_2.Z(parcel)
                var tag1String: String? = null
                var tag4Double = 0.0
                var tag5Double = 0.0
                var tag2Long = 0L
                var tag7Int = 0
                var tag3Short: Short = 0
                var tag6Float = 0.0f
                var tag8Int = 0
                // tag9Int starts at -1 rather than 0, so an absent tag 9 reads as -1.
                var tag9Int = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1String = b_2.m(parcel, header)
                        '\u0002' -> tag2Long = b_2.Q(parcel, header)
                        '\u0003' -> {
                            // b_2.c0 receives the header and 4 before the int is read.
                            b_2.c0(parcel, header, 4)
                            // toShort keeps the low 16 bits of the int, so 70000 becomes 4464 and
                            // 40000 becomes -25536.
                            tag3Short = parcel.readInt().toShort()
                        }
                        '\u0004' -> tag4Double = b_2.L(parcel, header)
                        '\u0005' -> tag5Double = b_2.L(parcel, header)
                        '\u0006' -> tag6Float = b_2.M(parcel, header)
                        '\u0007' -> tag7Int = b_2.P(parcel, header)
                        '\u0008' -> tag8Int = b_2.P(parcel, header)
                        '\u0009' -> tag9Int = b_2.P(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // tag7Int is passed second and tag2Long seventh. The constructor order is string,
                // int, short, two doubles, float, long, int, int.
                zzbj(tag1String, tag7Int, tag3Short, tag4Double, tag5Double, tag6Float, tag2Long, tag8Int, tag9Int)
            }
            24 -> {
                val end = b_2.Z(parcel)
                // locationPayload and clients start from values held on zzh, so an absent tag 1 or
                // tag 2 gives those values rather than null.
                var locationPayload: zzw? = zzh.F
                var clients: List<ClientIdentity>? = zzh.E
                var tag3String: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> locationPayload = b_2.l(parcel, header, zzw.CREATOR)
                        '\u0002' -> clients = b_2.q(parcel, header, ClientIdentity.CREATOR)
                        '\u0003' -> tag3String = b_2.m(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                // Arguments follow tag order 1, 2, 3.
                zzh(locationPayload, clients, tag3String)
            }
            25 -> {
                val end = b_2.Z(parcel)
                var innerRequest: zzh? = null
                var tag3Binder: IBinder? = null
                var tag4Binder: IBinder? = null
                // tag1Int starts at 1, whereas the other loops start their ints at 0, so a missing
                // tag 1 gives 1.
                var tag1Int = 1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> tag1Int = b_2.P(parcel, header)
                        '\u0002' -> innerRequest = b_2.l(parcel, header, zzh.CREATOR)
                        '\u0003' -> tag3Binder = b_2.O(parcel, header)
                        '\u0004' -> tag4Binder = b_2.O(parcel, header)
                        else -> b_2.U(parcel, header)
                    }
                }
                b_2.t(parcel, end)
                zzj(tag1Int, innerRequest, tag3Binder, tag4Binder)
            }
            // Types 26 to 28 and the fallback read nothing here; the Parcel is passed straight to
            // the class's own constructor at its current position.
            26 -> CreationTime(parcel)
            27 -> Mp4LocationData(parcel)
            28 -> XmpData(parcel)
            else -> MediaBrowserCompat.MediaItem(parcel)
        }
    }
}
