/*
 * Rebuilds objects from an Android Parcel, choosing the type by a numeric code fixed when the
 * creator is made, so one Creator class serves many parcelable types. In createFromParcel, most
 * branches read fields in a fixed order and pass them to a constructor, library types read
 * themselves from the parcel, and three branches walk id-tagged fields up to an end position.
 * newArray switches on the same code to give an array of the matching element type. Both switches
 * must keep the same code-to-type mapping, and each read sequence must match the order in which
 * the object was written.
 */
package app.parcel2

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.canhub.cropper.CropImage.ActivityResult
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.gms.appset.zza
import com.google.android.gms.appset.zzc
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.play.core.appupdate.b_2
import com.google.common.collect.ImmutableList
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_live_streams.domain.model.Stream
import com.evritro.app.feature_profile.domain.model.Profile
import com.evritro.app.feature_profile.domain.model.UserBio

class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
   /**
    * Reads consume the parcel from its current position, so a branch that reads one value too many
    * or too few shifts every later field. Each branch that dereferences parcel with !! throws
    * NullPointerException when the parcel is null.
    */
   override fun createFromParcel(parcel: Parcel?): Any {
      return when (type) {
         0 -> {
            // UserBio is read first through its own creator, with no presence marker before it.
            // Then four ints become flags where any nonzero value is true; for example, 2 gives
            // true and 0 gives false.
            Profile(
               UserBio.CREATOR.createFromParcel(parcel),
               parcel!!.readInt() != 0,
               parcel.readInt() != 0,
               parcel.readInt() != 0,
               parcel.readInt() != 0
            ) as Any
         }
         1 -> {
            // Field order is three strings, one flag int, nine strings and then three plain ints,
            // and any of the strings may come back null.
            UserBio(
               parcel!!.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readInt() != 0,
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readInt(),
               parcel.readInt(),
               parcel.readInt()
            ) as Any
         }
         //ID3 -- start
         2 -> ApicFrame(parcel) as Any
         3 -> BinaryFrame(parcel) as Any
         4 -> ChapterFrame(parcel) as Any
         5 -> ChapterTocFrame(parcel) as Any
         6 -> CommentFrame(parcel) as Any
         7 -> GeobFrame(parcel) as Any
         8 -> InternalFrame(parcel) as Any
         9 -> MlltFrame(parcel) as Any
         10 -> PrivFrame(parcel) as Any
         // The first string and the string array must both be present, since !! throws otherwise.
         // The array is then copied into an ImmutableList.
         11 -> TextInformationFrame(
            parcel!!.readString()!!, parcel.readString(),
            ImmutableList.copyOf(parcel.createStringArray()!!)
         ) as Any
         12 -> UrlLinkFrame(parcel) as Any
         //ID3 -- end
         13 -> Stream(
            parcel!!.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            User.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
         ) as Any
         //MP4 -- start
         14 -> MdtaMetadataEntry(parcel) as Any
         15 -> MotionPhotoMetadata(parcel) as Any
         16 -> SmtaMetadataEntry(parcel) as Any
         //MP4 -- end
         17 -> {
            // Both Uris and both Rects are read with their own class loaders and may be null. The
            // Serializable is cast to Exception?, so any other serialized type throws
            // ClassCastException, and a missing float array throws at the !!.
            ActivityResult(
               parcel!!.readParcelable<Uri?>(Uri::class.java.classLoader),
               parcel.readParcelable<Uri?>(Uri::class.java.classLoader),
               parcel.readSerializable() as Exception?,
               parcel.createFloatArray()!!,
               parcel.readParcelable<Rect?>(Rect::class.java.classLoader),
               parcel.readParcelable<Rect?>(Rect::class.java.classLoader),
               parcel.readInt(),
               parcel.readInt()

            ) as Any
         }
         // Enum values arrive as their names and are rebuilt with valueOf, which throws on a null
         // or unknown name. Nullable ints carry a presence int first: the stream 1, 42 yields 42
         // and consumes two ints, while 0 yields null and consumes only one. Flags are ints where
         // nonzero means true.
         18 -> CropImageOptions(
            parcel!!.readInt() != 0,
            parcel.readInt() != 0,
            CropImageView.CropShape.valueOf(parcel.readString()!!),
            CropImageView.CropCornerShape.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            CropImageView.Guidelines.valueOf(parcel.readString()!!),
            CropImageView.ScaleType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(CropImageOptions::class.java.classLoader),
            Bitmap.CompressFormat.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            CropImageView.RequestSizeOptions.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readParcelable(CropImageOptions::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
         ) as Any
         // SCTE35
         19 -> PrivateCommand(parcel) as Any
         20 -> SpliceInsertCommand(parcel) as Any
         // Nothing is read for this code, so the parcel position is left where it was.
         21 -> SpliceNullCommand() as Any
         22 -> SpliceScheduleCommand(parcel) as Any
         // The two longs are taken in constructor order, so swapping them on the write side would
         // swap the values without any error.
         23 -> TimeSignalCommand(
            parcel!!.readLong(),
            parcel.readLong()
         ) as Any
         // VORBIS_COMMENT
         24 -> VorbisComment(parcel) as Any
         // GOOGLE: safe-parcel objects, each field read by its id
         25 -> {
            // The value returned here is used as the end position: fields are read while
            // dataPosition stays below it.
            val validateObjectHeader = b_2.Z(parcel!!)
            var firstValue: String? = null
            var secondValue: String? = null
            // Fields may come in any order because each one is matched by its id. A repeated id
            // overwrites the earlier value, and an absent id leaves that string null.
            while (parcel.dataPosition() < validateObjectHeader) {
               val readHeader = parcel.readInt()
               // toChar keeps only the low 16 bits of the header, so a header of 0x00080001 is
               // matched as id 1.
               when (readHeader.toChar()) {
                  0x0001.toChar() -> firstValue = b_2.m(parcel, readHeader)
                  0x0002.toChar() -> secondValue = b_2.m(parcel, readHeader)
                  else -> b_2.U(parcel, readHeader)
               }
            }
            b_2.t(parcel, validateObjectHeader)
            zza(firstValue, secondValue) as Any
         }
         26 -> {
            val validateObjectHeader = b_2.Z(parcel!!)
            var stringValue: String? = null
            // An int field that never appears stays 0, so a missing field and a written zero give
            // the same result.
            var intValue = 0
            while (parcel.dataPosition() < validateObjectHeader) {
               val readHeader = parcel.readInt()
               when (readHeader.toChar()) {
                  0x0001.toChar() -> stringValue = b_2.m(parcel, readHeader)
                  0x0002.toChar() -> intValue = b_2.P(parcel, readHeader)
                  else -> b_2.U(parcel, readHeader)
               }
            }
            b_2.t(parcel, validateObjectHeader)
            zzc(stringValue, intValue) as Any
         }
         27 -> DownloadRequest(parcel!!) as Any
         28 -> StreamKey(parcel!!) as Any
         else -> {
            // This is the same id-tagged walk as codes 25 and 26, and any type outside 0 to 28
            // reaches it.
            val validateObjectHeader = b_2.Z(parcel!!)
            var version = 0
            var id: String? = null
            var idToken: String? = null
            var email: String? = null
            var displayName: String? = null
            var photoUrl: Uri? = null
            var serverAuthCode: String? = null
            var givenName: String? = null
            var grantedScopes: ArrayList<Scope>? = null
            var obfuscatedIdentifier: String? = null
            var familyName: String? = null
            // A missing field keeps its default here: 0 for version and expirationTimeSecs, null
            // for every other field.
            var expirationTimeSecs: Long = 0
            while (parcel.dataPosition() < validateObjectHeader) {
               val readHeader = parcel.readInt()
               when (readHeader.toChar()) {
                  0x0001.toChar() -> version = b_2.P(parcel, readHeader)
                  0x0002.toChar() -> id = b_2.m(parcel, readHeader)
                  0x0003.toChar() -> idToken = b_2.m(parcel, readHeader)
                  0x0004.toChar() -> email = b_2.m(parcel, readHeader)
                  0x0005.toChar() -> displayName = b_2.m(parcel, readHeader)
                  0x0006.toChar() -> photoUrl = b_2.l(parcel, readHeader, Uri.CREATOR) as Uri?
                  0x0007.toChar() -> serverAuthCode = b_2.m(parcel, readHeader)
                  0x0008.toChar() -> expirationTimeSecs = b_2.Q(parcel, readHeader)
                  0x0009.toChar() -> obfuscatedIdentifier = b_2.m(parcel, readHeader)
                  // The Scope list is built with Scope.CREATOR and stays null if id 10 never
                  // appears.
                  0x000a.toChar() -> grantedScopes = b_2.q(parcel, readHeader, Scope.CREATOR)
                  0x000b.toChar() -> givenName = b_2.m(parcel, readHeader)
                  0x000c.toChar() -> familyName = b_2.m(parcel, readHeader)
                  else -> b_2.U(parcel, readHeader)
               }
            }
            b_2.t(parcel, validateObjectHeader)
            // The constructor arguments follow ascending field id order, 1 through 12, which makes
            // a misplaced argument easy to spot against the when branches above.
            GoogleSignInAccount(
               version,
               id,
               idToken,
               email,
               displayName,
               photoUrl,
               serverAuthCode,
               expirationTimeSecs,
               obfuscatedIdentifier,
               grantedScopes,
               givenName,
               familyName
            ) as Any
         }
      }
   }

   /**
    * Returns an array whose runtime element type matches what createFromParcel builds for the same
    * code. The cast to Array<Any?> works because JVM arrays are covariant, but storing an object
    * of another type in it throws ArrayStoreException. A negative size throws
    * NegativeArraySizeException.
    */
   override fun newArray(size: Int): Array<Any?> {
      return when (type) {
         0 -> arrayOfNulls<Profile>(size) as Array<Any?>
         1 -> arrayOfNulls<UserBio>(size) as Array<Any?>
         //ID3 -- start
         2 -> arrayOfNulls<ApicFrame>(size) as Array<Any?>
         3 -> arrayOfNulls<BinaryFrame>(size) as Array<Any?>
         4 -> arrayOfNulls<ChapterFrame>(size) as Array<Any?>
         5 -> arrayOfNulls<ChapterTocFrame>(size) as Array<Any?>
         6 -> arrayOfNulls<CommentFrame>(size) as Array<Any?>
         7 -> arrayOfNulls<GeobFrame>(size) as Array<Any?>
         8 -> arrayOfNulls<InternalFrame>(size) as Array<Any?>
         9 -> arrayOfNulls<MlltFrame>(size) as Array<Any?>
         10 -> arrayOfNulls<PrivFrame>(size) as Array<Any?>
         11 -> arrayOfNulls<TextInformationFrame>(size) as Array<Any?>
         12 -> arrayOfNulls<UrlLinkFrame>(size) as Array<Any?>
         //ID3 -- end
         13 -> arrayOfNulls<Stream>(size) as Array<Any?>
         //MP4 -- start
         14 -> arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
         15 -> arrayOfNulls<MotionPhotoMetadata>(size) as Array<Any?>
         16 -> arrayOfNulls<SmtaMetadataEntry>(size) as Array<Any?>
         //MP4 -- end
         // CROP
         17 -> arrayOfNulls<ActivityResult>(size) as Array<Any?>
         18 -> arrayOfNulls<CropImageOptions>(size) as Array<Any?>
         // SCTE35
         19 -> arrayOfNulls<PrivateCommand>(size) as Array<Any?>
         20 -> arrayOfNulls<SpliceInsertCommand>(size) as Array<Any?>
         21 -> arrayOfNulls<SpliceNullCommand>(size) as Array<Any?>
         22 -> arrayOfNulls<SpliceScheduleCommand>(size) as Array<Any?>
         23 -> arrayOfNulls<TimeSignalCommand>(size) as Array<Any?>
         // VORBIS_COMMENT
         24 -> arrayOfNulls<VorbisComment>(size) as Array<Any?>
         // GOOGLE
         25 -> arrayOfNulls<zza>(size) as Array<Any?>
         26 -> arrayOfNulls<zzc>(size) as Array<Any?>
         // DOWNLOAD, STREAM KEY
         27 -> arrayOfNulls<DownloadRequest>(size) as Array<Any?>
         // Code 28 is the last named entry; as in createFromParcel, any code past it gets a
         // GoogleSignInAccount array.
         28 -> arrayOfNulls<StreamKey>(size) as Array<Any?>
         else -> arrayOfNulls<GoogleSignInAccount>(size) as Array<Any?>
      }
   }
}
