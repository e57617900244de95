/*
 * Rebuilds objects from a Parcel for a set of map, street-view, ad, activity-result and photo
 * types, and one integer passed to the constructor picks the type. createFromParcel switches on
 * that integer. Most map and ad branches read a bound with b_2.Z, then loop over tagged fields,
 * where the low 16 bits of each tag choose a local variable and unlisted tags go to b_2.U; each
 * then calls b_2.t and builds the object from the locals. The sparse-array, intent-sender,
 * download and photo branches read raw values in a fixed order instead. newArray switches on the
 * same integer to return a typed array of nulls, and any selector outside 0 to 28 falls through to
 * PhotoFileMetadata in both methods.
 */
package com.google.android.material.internal

import android.content.Intent
import android.content.IntentSender
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PointOfInterest
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLink
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.google.android.gms.maps.model.StreetViewSource
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.play.core.appupdate.b_2
import com.evritro.app.feature_photo_shots.domain.model.DownloadItem
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata

import mapsutil.ByteBooleans
import objectwrapper.ObjectWrapperStub
import tileprovider.TileProviderDelegate
import tileprovider.TileProviderDelegateProxy

import java.util.ArrayList

class h(@JvmField val a: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must read exactly the bytes that one object of the selected type occupies,
     * because a Parcel holding several values is read in sequence from dataPosition, and whatever
     * follows starts where this branch stops. The when is an expression, so the last expression of
     * each branch is the result. DEPRECATION covers the ClassLoader overload of readParcelable in
     * branch 4, and UNCHECKED_CAST covers the list and array casts.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any = when (a) {

        // --- ParcelableSparseIntArray ---
        0 -> {
            // The element count comes first; a negative count makes IntArray throw
            // NegativeArraySizeException before any keys are read.
            val size = parcel.readInt()
            val array = ParcelableSparseIntArray(size)
            // Both arrays are sized from that count because Parcel.readIntArray into an existing
            // array reads its own stored length and throws if that length differs from the array
            // it was given.
            val keys = IntArray(size)
            val values = IntArray(size)
            // All keys are read before any values, so the writer must emit the keys as one int
            // array followed by the values as a second array, not interleaved pairs.
            parcel.readIntArray(keys)
            parcel.readIntArray(values)
            // Pairs are joined by index: with size 2, keys [3, 7] and values [10, 20], the loop
            // calls put(3, 10) and then put(7, 20).
            for (i in 0 until size) {
                array.put(keys[i], values[i])
            }
            array
        }

        // --- GoogleMapOptions ---
        1 -> {
            // The value from b_2.Z is used only as the end bound of the field loop, compared
            // against the absolute dataPosition; every branch that starts with b_2.Z follows this
            // same pattern.
            val header = b_2.Z(parcel)
            var cameraPosition: CameraPosition? = null
            var floatO: Float? = null
            var floatP: Float? = null
            var bounds: LatLngBounds? = null
            // These flags start at -1 rather than 0, so a flag whose tag never appears is passed
            // to ByteBooleans.toBoolean as -1 instead of a value returned by b_2.K.
            var flagB: Byte = -1
            var flagC: Byte = -1
            var flagF: Byte = -1
            var flagG: Byte = -1
            var numberD = 0
            var flagH: Byte = -1
            var flagI: Byte = -1
            var flagJ: Byte = -1
            var flagK: Byte = -1
            var flagL: Byte = -1
            var flagM: Byte = -1
            var flagN: Byte = -1
            var flagR: Byte = -1
            // Each pass reads one int tag, and the branch chosen by that tag reads the field's
            // value. Fields may therefore arrive in any order, a repeated tag overwrites the
            // earlier value, and the loop ends once dataPosition reaches the bound.
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> flagB = b_2.K(parcel, code)
                    '\u0003' -> flagC = b_2.K(parcel, code)
                    '\u0004' -> numberD = b_2.P(parcel, code)
                    '\u0005' -> cameraPosition = b_2.l(parcel, code, CameraPosition.CREATOR) as CameraPosition?
                    '\u0006' -> flagF = b_2.K(parcel, code)
                    '\u0007' -> flagG = b_2.K(parcel, code)
                    '\u0008' -> flagH = b_2.K(parcel, code)
                    '\u0009' -> flagI = b_2.K(parcel, code)
                    '\u000A' -> flagJ = b_2.K(parcel, code)
                    '\u000B' -> flagK = b_2.K(parcel, code)
                    '\u000C' -> flagL = b_2.K(parcel, code)
                    '\u000E' -> flagM = b_2.K(parcel, code)
                    '\u000F' -> flagN = b_2.K(parcel, code)
                    '\u0010' -> floatO = b_2.N(parcel, code)
                    '\u0011' -> floatP = b_2.N(parcel, code)
                    '\u0012' -> bounds = b_2.l(parcel, code, LatLngBounds.CREATOR) as LatLngBounds?
                    '\u0013' -> flagR = b_2.K(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            // This runs only after the loop has passed the bound and before any object is built,
            // which is the same order every tagged branch keeps.
            b_2.t(parcel, header)
            // Each parsed local is copied into the new object below. Because numberD, floatO,
            // floatP, cameraPosition and bounds go in unchanged, an absent integer ends as 0 and
            // an absent camera position, float or bounds ends as null.
            val googleMapOptions = GoogleMapOptions(0)
            googleMapOptions.D = -1
            googleMapOptions.O = null
            googleMapOptions.P = null
            googleMapOptions.Q = null
            googleMapOptions.B = ByteBooleans.toBoolean(flagB)
            googleMapOptions.C = ByteBooleans.toBoolean(flagC)
            googleMapOptions.D = numberD
            googleMapOptions.E = cameraPosition
            googleMapOptions.F = ByteBooleans.toBoolean(flagF)
            googleMapOptions.G = ByteBooleans.toBoolean(flagG)
            googleMapOptions.H = ByteBooleans.toBoolean(flagH)
            googleMapOptions.I = ByteBooleans.toBoolean(flagI)
            googleMapOptions.J = ByteBooleans.toBoolean(flagJ)
            googleMapOptions.K = ByteBooleans.toBoolean(flagK)
            googleMapOptions.L = ByteBooleans.toBoolean(flagL)
            googleMapOptions.M = ByteBooleans.toBoolean(flagM)
            googleMapOptions.N = ByteBooleans.toBoolean(flagN)
            googleMapOptions.O = floatO
            googleMapOptions.P = floatP
            googleMapOptions.Q = bounds
            googleMapOptions.R = ByteBooleans.toBoolean(flagR)
            googleMapOptions
        }

        // --- StreetViewPanoramaOptions ---
        2 -> {
            val header = b_2.Z(parcel)
            var camera: StreetViewPanoramaCamera? = null
            var panoId: String? = null
            var position: LatLng? = null
            // radius is nullable so that a zero-length field can be told apart from a stored 0; it
            // is the only field in this branch read by hand rather than through a single b_2 call.
            var radius: Int? = null
            var source: StreetViewSource? = null
            // Unlike the map options branch, these flags start at 0, so a flag tag that never
            // appears is converted from 0.
            var flagF: Byte = 0
            var flagG: Byte = 0
            var flagH: Byte = 0
            var flagI: Byte = 0
            var flagJ: Byte = 0
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> camera = b_2.l(parcel, code, StreetViewPanoramaCamera.CREATOR) as StreetViewPanoramaCamera?
                    '\u0003' -> panoId = b_2.m(parcel, code)
                    '\u0004' -> position = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0005' -> {
                        // The length returned by b_2.S decides the result: 0 leaves radius null,
                        // and any other value leads to the b_2.b0 call with that length and 4,
                        // followed by one readInt whose value becomes radius.
                        val len = b_2.S(parcel, code)
                        radius = if (len == 0) null else {
                            b_2.b0(parcel, len, 4)
                            parcel.readInt()
                        }
                    }
                    '\u0006' -> flagF = b_2.K(parcel, code)
                    '\u0007' -> flagG = b_2.K(parcel, code)
                    '\u0008' -> flagH = b_2.K(parcel, code)
                    '\u0009' -> flagI = b_2.K(parcel, code)
                    '\u000A' -> flagJ = b_2.K(parcel, code)
                    '\u000B' -> source = b_2.l(parcel, code, StreetViewSource.CREATOR) as StreetViewSource?
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            val opts = StreetViewPanoramaOptions(0)
            opts.F = true
            opts.G = true
            opts.H = true
            opts.I = true
            opts.K = StreetViewSource.C
            // Every parsed value, nulls included, is written after the preset assignments above,
            // so the finished object holds what the parcel carried for each tag that appeared.
            opts.B = camera
            opts.D = position
            opts.E = radius
            opts.C = panoId
            opts.F = ByteBooleans.toBoolean(flagF)
            opts.G = ByteBooleans.toBoolean(flagG)
            opts.H = ByteBooleans.toBoolean(flagH)
            opts.I = ByteBooleans.toBoolean(flagI)
            opts.J = ByteBooleans.toBoolean(flagJ)
            opts.K = source
            opts
        }

        // --- ActivityResult ---
        3 -> ActivityResult(parcel)

        // --- IntentSenderRequest ---
        4 -> {
            // The sender is read first and is required. A null result fails the !! with
            // NullPointerException, and a Parcelable of another class fails the cast with
            // ClassCastException; IntentSender's own class loader is passed so that the platform
            // can instantiate it.
            val parcelable = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!!
            val sender = parcelable as IntentSender
            // The fill-in intent may be null, because readParcelable returns null where a null was
            // written.
            val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            // The two ints follow in mask-then-values order and reach the constructor in that same
            // order, so a writer that swapped them would silently swap the two flag sets.
            val flagsMask = parcel.readInt()
            val flagsValues = parcel.readInt()
            IntentSenderRequest(sender, intent, flagsMask, flagsValues)
        }

        // --- AdManagerAdViewOptions ---
        5 -> {
            // Tag 1 is read as a boolean and tag 2 as a binder; when either is missing, the
            // constructor receives false or null respectively.
            val header = b_2.Z(parcel)
            var cleanUrlsEnabled = false
            var appEventListener: IBinder? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0001' -> cleanUrlsEnabled = b_2.J(parcel, code)
                    '\u0002' -> appEventListener = b_2.O(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            AdManagerAdViewOptions(cleanUrlsEnabled, appEventListener)
        }

        // --- PublisherAdViewOptions ---
        6 -> {
            // Tag 3 fills customRenderedAd, which is passed to the constructor last, after the tag
            // 1 and tag 2 values, so the arguments follow tag order 1, 2, 3 even though the locals
            // are declared in another order.
            val header = b_2.Z(parcel)
            var customRenderedAd: IBinder? = null
            var manualImpressionsEnabled = false
            var appEventListener: IBinder? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0001' -> manualImpressionsEnabled = b_2.J(parcel, code)
                    '\u0002' -> appEventListener = b_2.O(parcel, code)
                    '\u0003' -> customRenderedAd = b_2.O(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            PublisherAdViewOptions(manualImpressionsEnabled, appEventListener, customRenderedAd)
        }

        // --- CameraPosition ---
        7 -> {
            // Tags 2 to 5 fill target, zoom, tilt and bearing, and the constructor takes them in
            // that order; a missing position leaves target null, and a missing float stays 0.0f.
            val header = b_2.Z(parcel)
            var tilt = 0.0f
            var bearing = 0.0f
            var zoom = 0.0f
            var target: LatLng? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> target = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0003' -> zoom = b_2.M(parcel, code)
                    '\u0004' -> tilt = b_2.M(parcel, code)
                    '\u0005' -> bearing = b_2.M(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            CameraPosition(target, zoom, tilt, bearing)
        }

        // --- Cap ---
        8 -> {
            // type is read as a plain int, while bitmapRefWidth is a nullable Float, so a parcel
            // without tag 4 gives null rather than 0.
            val header = b_2.Z(parcel)
            var type = 0
            var binder: IBinder? = null
            var bitmapRefWidth: Float? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> type = b_2.P(parcel, code)
                    '\u0003' -> binder = b_2.O(parcel, code)
                    '\u0004' -> bitmapRefWidth = b_2.N(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            // A descriptor is built through ObjectWrapperStub.asInterface and j_2 only when tag 3
            // supplied a binder; otherwise the Cap is constructed with null in that position.
            val bitmapDescriptor = if (binder == null) null
                else androidx.core.widget.j_2(ObjectWrapperStub.asInterface(binder))
            Cap(type, bitmapDescriptor, bitmapRefWidth)
        }

        // --- CircleOptions ---
        9 -> {
            val header = b_2.Z(parcel)
            var center: LatLng? = null
            var radius = 0.0
            var strokeWidth = 0.0f
            var strokeColor = 0
            var fillColor = 0
            var zIndex = 0.0f
            var visible = false
            var clickable = false
            // The list cast is unchecked because of erasure, so the element type is only enforced
            // when elements are later used as PatternItem.
            var strokePattern: ArrayList<PatternItem>? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> center = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0003' -> radius = b_2.L(parcel, code)
                    '\u0004' -> strokeWidth = b_2.M(parcel, code)
                    '\u0005' -> strokeColor = b_2.P(parcel, code)
                    '\u0006' -> fillColor = b_2.P(parcel, code)
                    '\u0007' -> zIndex = b_2.M(parcel, code)
                    '\u0008' -> visible = b_2.J(parcel, code)
                    '\u0009' -> clickable = b_2.J(parcel, code)
                    '\u000A' -> strokePattern = b_2.q(parcel, code, PatternItem.CREATOR) as ArrayList<PatternItem>?
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            // All nine locals are copied across, and each starts at zero, false or null, so a
            // circle whose parcel omits tag 8 ends up with false in the field fed by visible, and
            // one without tag 3 gets radius 0.0.
            val opts = CircleOptions(0)
            opts.B = center
            opts.C = radius
            opts.D = strokeWidth
            opts.E = strokeColor
            opts.F = fillColor
            opts.G = zIndex
            opts.H = visible
            opts.I = clickable
            opts.J = strokePattern
            opts
        }

        // --- GroundOverlayOptions ---
        10 -> {
            // Tags 2 to 13 each fill one local; location (tag 3) and bounds (tag 6) are separate
            // tags, so either, both or neither may be set in the result.
            val header = b_2.Z(parcel)
            var widthMeters = 0.0f
            var heightMeters = 0.0f
            var bearing = 0.0f
            var zIndex = 0.0f
            var visible = false
            var transparency = 0.0f
            var anchorU = 0.0f
            var anchorV = 0.0f
            var clickable = false
            var location: LatLng? = null
            var binder: IBinder? = null
            var bounds: LatLngBounds? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> binder = b_2.O(parcel, code)
                    '\u0003' -> location = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0004' -> widthMeters = b_2.M(parcel, code)
                    '\u0005' -> heightMeters = b_2.M(parcel, code)
                    '\u0006' -> bounds = b_2.l(parcel, code, LatLngBounds.CREATOR) as LatLngBounds?
                    '\u0007' -> bearing = b_2.M(parcel, code)
                    '\u0008' -> zIndex = b_2.M(parcel, code)
                    '\u0009' -> visible = b_2.J(parcel, code)
                    '\u000A' -> transparency = b_2.M(parcel, code)
                    '\u000B' -> anchorU = b_2.M(parcel, code)
                    '\u000C' -> anchorV = b_2.M(parcel, code)
                    '\u000D' -> clickable = b_2.J(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            val opts = GroundOverlayOptions(0)
            opts.I = true
            opts.J = 0.0f
            opts.K = 0.5f
            opts.L = 0.5f
            opts.M = false
            opts.B = androidx.core.widget.j_2(ObjectWrapperStub.asInterface(binder))
            opts.C = location
            opts.D = widthMeters
            opts.E = heightMeters
            opts.F = bounds
            opts.G = bearing
            opts.H = zIndex
            opts.I = visible
            opts.J = transparency
            opts.K = anchorU
            opts.L = anchorV
            opts.M = clickable
            opts
        }

        // --- LatLngBounds ---
        11 -> {
            val header = b_2.Z(parcel)
            var southwest: LatLng? = null
            var northeast: LatLng? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> southwest = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0003' -> northeast = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            LatLngBounds(southwest, northeast)
        }

        // --- LatLng ---
        12 -> {
            val header = b_2.Z(parcel)
            var lat = 0.0
            var lng = 0.0
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> lat = b_2.L(parcel, code)
                    '\u0003' -> lng = b_2.L(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            LatLng(lat, lng)
        }

        // --- MapStyleOptions ---
        13 -> {
            // The style string is the only field, so a parcel without tag 2 produces an object
            // whose style is null.
            val header = b_2.Z(parcel)
            var style: String? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> style = b_2.m(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            val opts = MapStyleOptions()
            opts.B = style
            opts
        }

        // --- MarkerOptions ---
        14 -> {
            val header = b_2.Z(parcel)
            var position: LatLng? = null
            var title: String? = null
            var snippet: String? = null
            var iconBinder: IBinder? = null
            var anchorU = 0.0f
            var anchorV = 0.0f
            var draggable = false
            var visible = false
            var flat = false
            var rotation = 0.0f
            // infoAnchorU starts at 0.5f and alpha at 1.0f, so a parcel lacking tags 12 or 14
            // still yields those values, while a missing anchorU or anchorV stays 0.0f.
            var infoAnchorU = 0.5f
            var infoAnchorV = 0.0f
            var alpha = 1.0f
            var zIndex = 0.0f
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> position = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0003' -> title = b_2.m(parcel, code)
                    '\u0004' -> snippet = b_2.m(parcel, code)
                    '\u0005' -> iconBinder = b_2.O(parcel, code)
                    '\u0006' -> anchorU = b_2.M(parcel, code)
                    '\u0007' -> anchorV = b_2.M(parcel, code)
                    '\u0008' -> draggable = b_2.J(parcel, code)
                    '\u0009' -> visible = b_2.J(parcel, code)
                    '\u000A' -> flat = b_2.J(parcel, code)
                    '\u000B' -> rotation = b_2.M(parcel, code)
                    '\u000C' -> infoAnchorU = b_2.M(parcel, code)
                    '\u000D' -> infoAnchorV = b_2.M(parcel, code)
                    '\u000E' -> alpha = b_2.M(parcel, code)
                    '\u000F' -> zIndex = b_2.M(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            val opts = MarkerOptions(0)
            opts.F = 0.5f
            opts.G = 1.0f
            opts.I = true
            opts.J = false
            opts.K = 0.0f
            opts.L = 0.5f
            opts.M = 0.0f
            opts.N = 1.0f
            opts.B = position
            opts.C = title
            opts.D = snippet
            // The icon wrapper is built only when tag 5 supplied a binder; with no binder, that
            // field is null.
            opts.E = if (iconBinder == null) null else androidx.core.widget.j_2(ObjectWrapperStub.asInterface(iconBinder))
            opts.F = anchorU
            opts.G = anchorV
            opts.H = draggable
            opts.I = visible
            opts.J = flat
            opts.K = rotation
            opts.L = infoAnchorU
            opts.M = infoAnchorV
            opts.N = alpha
            opts.O = zIndex
            opts
        }

        // --- PatternItem ---
        15 -> {
            // length is a nullable Float, so an item without tag 3 is built with null instead of
            // 0.
            val header = b_2.Z(parcel)
            var type = 0
            var length: Float? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> type = b_2.P(parcel, code)
                    '\u0003' -> length = b_2.N(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            PatternItem(type, length)
        }

        // --- PointOfInterest ---
        16 -> {
            // Tags 2, 3 and 4 fill position, name and placeId, and the constructor takes them in
            // that same order.
            val header = b_2.Z(parcel)
            var position: LatLng? = null
            var name: String? = null
            var placeId: String? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> position = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0003' -> name = b_2.m(parcel, code)
                    '\u0004' -> placeId = b_2.m(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            PointOfInterest(position, name, placeId)
        }

        // --- PolylineOptions ---
        17 -> {
            // The points list and the pattern list are both read through unchecked casts, and the
            // two caps are nested objects decoded in place through Cap.CREATOR inside this loop.
            val header = b_2.Z(parcel)
            var points: ArrayList<LatLng>? = null
            var width = 0.0f
            var color = 0
            var zIndex = 0.0f
            var visible = false
            var geodesic = false
            var clickable = false
            var startCap: Cap? = null
            var endCap: Cap? = null
            var jointType = 0
            var pattern: ArrayList<PatternItem>? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> points = b_2.q(parcel, code, LatLng.CREATOR) as ArrayList<LatLng>?
                    '\u0003' -> width = b_2.M(parcel, code)
                    '\u0004' -> color = b_2.P(parcel, code)
                    '\u0005' -> zIndex = b_2.M(parcel, code)
                    '\u0006' -> visible = b_2.J(parcel, code)
                    '\u0007' -> geodesic = b_2.J(parcel, code)
                    '\u0008' -> clickable = b_2.J(parcel, code)
                    '\u0009' -> startCap = b_2.l(parcel, code, Cap.CREATOR) as Cap?
                    '\u000A' -> endCap = b_2.l(parcel, code, Cap.CREATOR) as Cap?
                    '\u000B' -> jointType = b_2.P(parcel, code)
                    '\u000C' -> pattern = b_2.q(parcel, code, PatternItem.CREATOR) as ArrayList<PatternItem>?
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            // All eleven locals go into one positional constructor call in tag order 2 to 12, so a
            // new field needs a matching change to both the when and this argument list.
            PolylineOptions(points, width, color, zIndex, visible, geodesic, clickable,
                startCap, endCap, jointType, pattern)
        }

        // --- StreetViewPanoramaCamera ---
        18 -> {
            // Tags 2, 3 and 4 fill zoom, tilt and bearing, which is also the constructor's order,
            // even though the locals are declared tilt first.
            val header = b_2.Z(parcel)
            var tilt = 0.0f
            var bearing = 0.0f
            var zoom = 0.0f
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> zoom = b_2.M(parcel, code)
                    '\u0003' -> tilt = b_2.M(parcel, code)
                    '\u0004' -> bearing = b_2.M(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            StreetViewPanoramaCamera(zoom, tilt, bearing)
        }

        // --- StreetViewPanoramaLink ---
        19 -> {
            // Tag 2 is the string and tag 3 the bearing, but the constructor takes bearing first,
            // so here the argument order does not follow the tag order.
            val header = b_2.Z(parcel)
            var bearing = 0.0f
            var panoId: String? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> panoId = b_2.m(parcel, code)
                    '\u0003' -> bearing = b_2.M(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            StreetViewPanoramaLink(bearing, panoId)
        }

        // --- StreetViewPanoramaLocation ---
        20 -> {
            // The links arrive as an array at tag 2, before the position at tag 3 and the string
            // at tag 4, and the constructor takes links, position, panoId in that tag order; any
            // absent one is null.
            val header = b_2.Z(parcel)
            var position: LatLng? = null
            var panoId: String? = null
            var links: Array<StreetViewPanoramaLink>? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> links = b_2.p(parcel, code, StreetViewPanoramaLink.CREATOR) as Array<StreetViewPanoramaLink>?
                    '\u0003' -> position = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0004' -> panoId = b_2.m(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            StreetViewPanoramaLocation(links, position, panoId)
        }

        // --- StreetViewPanoramaOrientation ---
        21 -> {
            // Tag 2 is tilt and tag 3 is bearing, matching the constructor's (tilt, bearing) order
            // even though bearing is declared first.
            val header = b_2.Z(parcel)
            var bearing = 0.0f
            var tilt = 0.0f
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> tilt = b_2.M(parcel, code)
                    '\u0003' -> bearing = b_2.M(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            StreetViewPanoramaOrientation(tilt, bearing)
        }

        // --- StreetViewSource ---
        22 -> {
            // The single int at tag 2 is the only field, so without it the source is built from 0.
            val header = b_2.Z(parcel)
            var type = 0
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> type = b_2.P(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            StreetViewSource(type)
        }

        // --- Tile ---
        23 -> {
            // height is declared before width, yet tag 2 fills width and tag 3 fills height, and
            // the constructor takes data, width, height. A tile written with tag 2 = 256 and tag 3
            // = 128 therefore comes back with width 256 and height 128.
            val header = b_2.Z(parcel)
            var height = 0
            var width = 0
            // The byte array stays null when tag 4 is absent, and the Tile is then constructed
            // with null data.
            var data: ByteArray? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> width = b_2.P(parcel, code)
                    '\u0003' -> height = b_2.P(parcel, code)
                    '\u0004' -> data = b_2.j(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            Tile(data, width, height)
        }

        // --- TileOverlayOptions ---
        24 -> {
            val header = b_2.Z(parcel)
            var binder: IBinder? = null
            var transparency = 0.0f
            // visible starts at true, so an overlay whose parcel lacks tag 5 is built visible; in
            // every other branch the boolean locals start at false.
            var visible = true
            var fadeIn = false
            var zIndex = 0.0f
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> binder = b_2.O(parcel, code)
                    '\u0003' -> fadeIn = b_2.J(parcel, code)
                    '\u0004' -> transparency = b_2.M(parcel, code)
                    '\u0005' -> visible = b_2.J(parcel, code)
                    '\u0006' -> zIndex = b_2.M(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            val opts = TileOverlayOptions(0)
            opts.C = true
            opts.E = true
            opts.F = 0.0f
            // Uses the local tile provider when the binder lives in this process, otherwise wraps it in a proxy.
            val iOverlay: TileProviderDelegate? = if (binder == null) null else {
                // queryLocalInterface finds a local object only when the binder lives in this
                // process and was registered under exactly this descriptor string; any mismatch
                // leads to the proxy path.
                val iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate")
                // A local interface that is not a TileProviderDelegate is not used either, because
                // the is check sends it to the proxy as well.
                if (iface is TileProviderDelegate) iface
                else TileProviderDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 3)
            }
            opts.B = iOverlay
            opts.C = fadeIn
            opts.D = transparency
            opts.E = visible
            opts.F = zIndex
            opts
        }

        // --- VisibleRegion ---
        25 -> {
            // The four corner points at tags 2 to 5 and the bounds at tag 6 pass to the
            // constructor in that order, and any that are missing are null.
            val header = b_2.Z(parcel)
            var nearLeft: LatLng? = null
            var nearRight: LatLng? = null
            var farLeft: LatLng? = null
            var farRight: LatLng? = null
            var latLngBounds: LatLngBounds? = null
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> nearLeft = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0003' -> nearRight = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0004' -> farLeft = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0005' -> farRight = b_2.l(parcel, code, LatLng.CREATOR) as LatLng?
                    '\u0006' -> latLngBounds = b_2.l(parcel, code, LatLngBounds.CREATOR) as LatLngBounds?
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds)
        }

        // --- zzk ---
        26 -> {
            val header = b_2.Z(parcel)
            var contentAds = false
            var requestingAssets = false
            var apiKey: String? = null
            var shouldReturnUrls = false
            var maxAdContentLength = 0.0f
            var vastPlayerContentResId = 0
            var useInternalDisplayEngine = false
            var disableClearText = false
            var enableOOM = false
            while (parcel.dataPosition() < header) {
                val code = parcel.readInt()
                when (code.toChar()) {
                    '\u0002' -> contentAds = b_2.J(parcel, code)
                    '\u0003' -> requestingAssets = b_2.J(parcel, code)
                    '\u0004' -> apiKey = b_2.m(parcel, code)
                    '\u0005' -> shouldReturnUrls = b_2.J(parcel, code)
                    '\u0006' -> maxAdContentLength = b_2.M(parcel, code)
                    '\u0007' -> vastPlayerContentResId = b_2.P(parcel, code)
                    '\u0008' -> useInternalDisplayEngine = b_2.J(parcel, code)
                    '\u0009' -> disableClearText = b_2.J(parcel, code)
                    '\u000A' -> enableOOM = b_2.J(parcel, code)
                    else -> b_2.U(parcel, code)
                }
            }
            b_2.t(parcel, header)
            // Tags 2 to 10 each fill one local, and the constructor receives them in exactly that
            // tag order: absent booleans are false, the float is 0.0f, the int is 0 and the string
            // is null.
            zzk(contentAds, requestingAssets, apiKey, shouldReturnUrls,
                maxAdContentLength, vastPlayerContentResId,
                useInternalDisplayEngine, disableClearText, enableOOM)
        }

        // --- DownloadItem ---
        27 -> {
            // No tag loop here: the id is a raw long, and the metadata that follows is read in
            // place by PhotoFileMetadata.CREATOR, so the writer must put the long first and the
            // metadata directly after it.
            val id = parcel.readLong()
            val meta = PhotoFileMetadata.CREATOR.createFromParcel(parcel)
            DownloadItem(id, meta)
        }

        // --- Photo ---
        28 -> {
            // Four strings are read in a fixed order with no tags, and each may be null; a writer
            // that changed the order would swap the values without any error.
            val id = parcel.readString()
            val shotId = parcel.readString()
            val filePath = parcel.readString()
            val thumbnailPath = parcel.readString()
            Photo(id, shotId, filePath, thumbnailPath)
        }

        // --- PhotoFileMetadata (default) ---
        else -> {
            // Both strings must be present, because a null from readString fails the !! with
            // NullPointerException; this branch also handles every selector outside 0 to 28.
            val filePath = parcel.readString()!!
            val thumbnailPath = parcel.readString()!!
            PhotoFileMetadata(filePath, thumbnailPath)
        }
    }

    /**
     * Uses the same selector as createFromParcel, so each array's type matches the objects that
     * method builds, and every branch returns size nulls of that class; any other selector gives a
     * PhotoFileMetadata array. The JVM array keeps its element type after the unchecked cast to
     * Array<Any?>, so storing an object of another class throws ArrayStoreException, and a
     * negative size throws NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (a) {
        0 -> arrayOfNulls<ParcelableSparseIntArray>(size)
        1 -> arrayOfNulls<GoogleMapOptions>(size)
        2 -> arrayOfNulls<StreetViewPanoramaOptions>(size)
        3 -> arrayOfNulls<ActivityResult>(size)
        4 -> arrayOfNulls<IntentSenderRequest>(size)
        5 -> arrayOfNulls<AdManagerAdViewOptions>(size)
        6 -> arrayOfNulls<PublisherAdViewOptions>(size)
        7 -> arrayOfNulls<CameraPosition>(size)
        8 -> arrayOfNulls<Cap>(size)
        9 -> arrayOfNulls<CircleOptions>(size)
        10 -> arrayOfNulls<GroundOverlayOptions>(size)
        11 -> arrayOfNulls<LatLngBounds>(size)
        12 -> arrayOfNulls<LatLng>(size)
        13 -> arrayOfNulls<MapStyleOptions>(size)
        14 -> arrayOfNulls<MarkerOptions>(size)
        15 -> arrayOfNulls<PatternItem>(size)
        16 -> arrayOfNulls<PointOfInterest>(size)
        17 -> arrayOfNulls<PolylineOptions>(size)
        18 -> arrayOfNulls<StreetViewPanoramaCamera>(size)
        19 -> arrayOfNulls<StreetViewPanoramaLink>(size)
        20 -> arrayOfNulls<StreetViewPanoramaLocation>(size)
        21 -> arrayOfNulls<StreetViewPanoramaOrientation>(size)
        22 -> arrayOfNulls<StreetViewSource>(size)
        23 -> arrayOfNulls<Tile>(size)
        24 -> arrayOfNulls<TileOverlayOptions>(size)
        25 -> arrayOfNulls<VisibleRegion>(size)
        26 -> arrayOfNulls<zzk>(size)
        27 -> arrayOfNulls<DownloadItem>(size)
        28 -> arrayOfNulls<Photo>(size)
        else -> arrayOfNulls<PhotoFileMetadata>(size)
    } as Array<Any?>
}
