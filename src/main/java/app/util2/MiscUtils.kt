/*
 * Gathers unrelated helpers: fragment view-binding delegates, a Bundle built from preference
 * values described by a JSON array, OkHttp request bodies from strings, character comparison and
 * rounding, themed color and drawable lookup from typed arrays, timeline item listing, date
 * formatting, and coroutine starting. Most helpers are stateless and can be called in any order.
 * The only shared state is the two reflection fields, which getButtonDrawable reads and writes on
 * API levels below 23.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.widget.CompoundButton

import androidx.appcompat.widget.TintTypedArray
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pkg.ActivityUtils
import app.util.checks.AmfReader
import bindings.BindingProperty
import bindings.DialogFragmentBindingProperty
import bindings.FragmentBindingProperty
import bounds.OffsetChecks
import dispatch.DispatchedResumer
import logging.AppLog
import media.MediaPlayback
import media.PlaybackImpl
import player.BasePlayback
import ranges.PageBounds
import androidx.core.content.ContextCompat

import com.google.android.gms.internal.ads.cj
import com.google.android.gms.internal.ads.qt


import java.io.Serializable
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

object MiscUtils {
  @JvmField
  var sButtonDrawableField: Field? = null
  @JvmField
  var sButtonDrawableFieldFetched: Boolean = false

  /**
   * A DialogFragment receiver gets the dialog-specific property and any other Fragment gets the
   * plain one; both receive true and the same binder.
   */
  fun <F : Fragment, T> F.viewBindingOnDestroy(viewBinder: (F) -> T): BindingProperty<F, T> {
    return when (this) {
      is DialogFragment ->
        DialogFragmentBindingProperty(true, viewBinder)
      else ->
        FragmentBindingProperty(true, viewBinder)
    }
  }
  /**
   * Returns the value among 1, 2 and 3 that is one more than keyValue: 0 gives 1, 1 gives 2, 2
   * gives 3, and any other key falls through to 1.
   */
  fun findMatchingValue(keyValue: Int): Int {
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
      if (value == 0) {
        throw NullPointerException()
      }
      if (value - 1 == keyValue) {
        return value
      }
    }
    return 1
  }
  /**
   * Expects args as a JSON array of objects with "bk" (bundle key), "sk" (preference path) and
   * "type" (0 string, 1 number, 2 boolean). Null, empty or unparsable args return Bundle.EMPTY,
   * with parse errors logged. For example, [{"bk":"a","sk":"p/n","type":1}] with Int 5 stored
   * under "n" in preferences file "p" yields a bundle with a = 5.
   */
  fun parseBundleFromJson(context: Context, args: String?): Bundle {
    val extras = args?.let {
      if (!TextUtils.isEmpty(args)) {
        try {
          return@let JSONArray(args)
        } catch (e: JSONException) {
          AppLog.error("JSON parsing error", e)
        }
      }
      null
    }
    if (extras == null) {
      return Bundle.EMPTY
    }
    val bundle = Bundle()
    for (i in 0 until extras.length()) {
      val value = extras.optJSONObject(i)
      val bundleKey: String = value.optString("bk")
      val sourceKey: String = value.optString("sk")
      // A missing type defaults to -1, which maps to no class below, so the entry is skipped.
      val sourceType: Int = value.optInt("type", -1)
      val typeClass: Class<*>? = when (sourceType) {
        0 -> String::class.java
        1 -> Number::class.java
        2 -> Boolean::class.java
        else -> null
      }
      // An entry missing its bundle key, source key or known type adds nothing.
      if (!TextUtils.isEmpty(bundleKey)) {
        if (!TextUtils.isEmpty(sourceKey)) {
          if (typeClass != null) {
            // "key" reads the default preferences, "file/key" reads the named preferences file
            val path = cj.F(qt('/')).K(sourceKey)
            // A path with more than two segments, or none, yields no value and the entry is
            // skipped.
            val sourceValue: Any? = if (path.size <= 2 && !path.isEmpty()) {
              val preferences: SharedPreferences
              val preferenceKey: String
              if (path.size == 1) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context)
                preferenceKey = path[0] as String
              } else {
                preferences = context.getSharedPreferences(path[0] as String, 0)
                preferenceKey = path[1] as String
              }
              // Reading through the all map keeps the stored value's real type, so it is checked
              // below instead of being coerced by a typed getter.
              preferences.all[preferenceKey]
            } else {
              null
            }
            if (sourceValue != null) {
              // A stored value whose type does not match the requested one is dropped silently; a
              // number entry accepts only Int, Long or Float, so a stored String under type 1 adds
              // nothing.
              when (typeClass) {
                String::class.java -> {
                  if (sourceValue is String) {
                    bundle.putString(bundleKey, sourceValue)
                  }
                }
                Number::class.java -> {
                  if (sourceValue is Int) {
                    bundle.putInt(bundleKey, sourceValue)
                  } else if (sourceValue is Long) {
                    bundle.putLong(bundleKey, sourceValue)
                  } else if (sourceValue is Float) {
                    bundle.putFloat(bundleKey, sourceValue)
                  }
                }
                Boolean::class.java -> {
                  if (sourceValue is Boolean) {
                    bundle.putBoolean(bundleKey, sourceValue)
                  }
                }
              }
            }
          }
        }
      }
    }
    return bundle
  }
  fun checkRadix(radix: Int) {
    // require throws IllegalArgumentException, naming the radix, when PageBounds(2, 36, 1) does
    // not contain it.
    require(radix in PageBounds(2, 36, 1)) {
      "radix $radix was not in valid range ${PageBounds(2, 36, 1)}"
    }
  }
  /**
   * With no content type, the text is encoded as UTF-8 and the type stays null. A type without a
   * charset is encoded as UTF-8 and rewritten, so "text/plain" becomes "text/plain;
   * charset=utf-8". A type that names a charset is encoded with that charset and left unchanged.
   */
  fun String.toRequestBody(contentType: MediaType?): RequestBody {
    var charset: Charset = Charsets.UTF_8
    var finalContentType: MediaType? = contentType
    if (contentType != null) {
      val resolvedCharset = contentType.charset(null)
      if (resolvedCharset == null) {
        finalContentType = ActivityUtils.parseContentType("$contentType; charset=utf-8")
      } else {
        charset = resolvedCharset
      }
    }
    val bytes = toByteArray(charset)
    val byteCount = bytes.size
    // Checks that offset 0 and the full length fit the array before the whole array is wrapped.
    OffsetChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, byteCount.toLong())
    return bytes.toRequestBody(finalContentType, 0, byteCount)
  }
  /**
   * Equal characters always match, and unequal ones match only with ignoreCase. The second,
   * lowercase comparison of the uppercased forms catches characters whose uppercase forms differ
   * while their lowercase forms agree.
   */
  fun Char.charsEqualIgnoreCase(other: Char, ignoreCase: Boolean): Boolean = if (other == this) {
    true;
  } else {
    if (!ignoreCase) {
      false;
    } else {
      val thisUpper = Character.toUpperCase(this);
      val otherUpper = Character.toUpperCase(other);
      if (thisUpper == otherUpper) {
        true;
      } else {
        val thisLower = Character.toLowerCase(thisUpper);
        val otherLower = Character.toLowerCase(otherUpper);
        thisLower == otherLower;
      };
    };
  };
  /**
   * Returns first when it is non-null, otherwise second, and throws only when both are null.
   */
  fun firstNonNull(first: Serializable?, second: Serializable?): Any =
    first ?: second ?: throw NullPointerException("Both parameters are null")
  /**
   * From API 23 this delegates to CompoundButtonCompat. Older versions read the private
   * mButtonDrawable field by reflection, using the cached field state above.
   */
  fun getButtonDrawable(button: CompoundButton): Drawable? {
    return if (Build.VERSION.SDK_INT >= 23) {
      CompoundButtonCompat.getButtonDrawable(button)
    }
    else {
      if (!sButtonDrawableFieldFetched) {
        try {
          sButtonDrawableField = CompoundButton::class.java.getDeclaredField("mButtonDrawable").also {
            it.isAccessible = true
          }
        } catch (e: NoSuchFieldException) {
          Log.i(
            "CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e
          )
        }
        sButtonDrawableFieldFetched = true
      }
      val field = sButtonDrawableField
      if (field != null) {
        try {
          field.get(button) as Drawable?
        } catch (e: IllegalAccessException) {
          Log.i(
            "CompoundButtonCompat", "Failed to get button drawable via reflection", e
          )
          // The fetched flag stays true, so the field is never looked up again.
          sButtonDrawableField = null
          null
        }

      }
      else {
        null
      }
    }
  }
  /**
   * A resource ID is loaded through ContextCompat first. The TypedArray's own color state list is
   * used when there is no ID or that load returns null.
   */
  fun getColorStateList(context: Context, a: TypedArray, index: Int): ColorStateList? {
    // If the resource ID is set, let's try and load the tint list we have been given
    if (a.hasValue(index)) {
      val resourceId = a.getResourceId(index, 0)
      if (resourceId != 0) {
        val stateList = ContextCompat.getColorStateList(context, resourceId)
        if (stateList != null) {
          return stateList
        }
      }
    }
    return a.getColorStateList(index)
  }
  /**
   * Same fallback order as getColorStateList, for a TintTypedArray.
   */
  fun getColorStateListCompat(context: Context, tintTypedArray: TintTypedArray, index: Int): ColorStateList? {
    if (tintTypedArray.hasValue(index)) {
      val resourceId = tintTypedArray.getResourceId(index, 0)
      if (resourceId != 0) {
        val stateList = ContextCompat.getColorStateList(context, resourceId)
        if (stateList != null) {
          return stateList
        }
      }
    }
    return tintTypedArray.getColorStateList(index)
  }
  /**
   * The receiver must be both a BasePlayback and a PlaybackImpl, otherwise the casts throw
   * ClassCastException. Each getWindow call fills the same basePlayback.window object, so only its
   * mediaItem is kept, in window order.
   */
  fun MediaPlayback.getTimelineWindows(): ArrayList<Any?> {
    val basePlayback = this as BasePlayback
    val playback = basePlayback as PlaybackImpl
    val windowCount = playback.currentTimeline.windowCount
    val items = ArrayList<Any?>(windowCount)
    for (windowIndex in 0 until windowCount) {
      items.add(playback.currentTimeline.getWindow(windowIndex, basePlayback.window, 0L).mediaItem)
    }
    return items
  }
  /**
   * Same fallback order as getColorStateList: a drawable loaded by resource ID through AmfReader
   * wins, otherwise the TypedArray's own drawable is returned.
   */
  fun getDrawableFromArray(context: Context, a: TypedArray, index: Int): Drawable? {
    // If the resource ID is set, let's try and load the image we have been given
    if (a.hasValue(index)) {
      val resourceId = a.getResourceId(index, 0)
      if (resourceId != 0) {
        val cachedImage = AmfReader.getDrawable(context, resourceId)
        if (cachedImage != null) {
          return cachedImage
        }
      }
    }
    return a.getDrawable(index)
  }
  fun isLargeFontScale(context: Context): Boolean {
    // The bound is inclusive: a scale of 1.3 counts as large and 1.15 does not.
    return context.resources.configuration.fontScale >= 1.3F
  }
  fun Char.isWhitespaceChar(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)
  /**
   * A null receiver gives an empty string. Otherwise the value is read as epoch milliseconds and
   * formatted in the default locale and time zone with a formatter created on each call.
   */
  fun Long?.formatDateLong(): String {
    var result = ""
    if (this != null) {
      val dateFormatter = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
      }
      result = dateFormatter.format(Date(this))
    }
    return result
  }
  fun printSlf4jMessage(text: String) {
    System.err.println("SLF4J: " + text);
  }
  /**
   * NaN throws and values outside the Int range clamp to its bounds. Values in range use
   * Math.round, which rounds halves up: 2.5 gives 3 and -2.5 gives -2. The clamping keeps toInt on
   * the Long result exact.
   */
  fun Double.roundDoubleToInt(): Int = when {
    this.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.");
    this > Int.MAX_VALUE -> Int.MAX_VALUE;
    this < Int.MIN_VALUE -> Int.MIN_VALUE;
    else -> Math.round(this).toInt();
  };
  fun Float.roundFloatToInt(): Int = when {
    // Math.round(Float) already returns Int and saturates at the Int bounds, so 1e10f gives
    // Int.MAX_VALUE. The NaN check is needed because Math.round would otherwise return 0.
    this.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.");
    else -> Math.round(this);
  };
  // Starts the coroutine on its dispatcher; a failure while starting is passed to completion and rethrown
  fun <R, T> (suspend R.() -> T).resumeWithException(receiver: R, completion: Continuation<T>) {
    // The coroutine is created unstarted with the receiver, intercepted by the dispatcher of
    // completion's context, and then resumed with Unit to run its first step.
    try {
      DispatchedResumer.resumeCancellable(
        createCoroutineUnintercepted(receiver, completion).intercepted(),
        Result.success(Unit),
        null
      )
    } catch (e: Throwable) {
      completion.resumeWith(Result.failure(e))
      throw e
    }
  }
 }
