/*
 * View and text helpers that build clickable spannable text, toggle visibility, load images
 * through Coil's image loader, expose EditText changes as callbacks or a Flow, and hide the soft
 * keyboard. buildPostSpannable composes the caption: setName writes the name at the start of a new
 * builder, and the description and clickable categories follow it. listenTextChange feeds the
 * debounced collector in listenEditText.
 */
package com.evritro.app.common.utils.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.evritro.app.R
import ui.interaction.ClickableCallbackSpan
import ui.interaction.ImeActionListener
import ui.interaction.MultiModeClickableSpan
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import links.LinkOpener

fun TextView.setLinkableText(str: String?, onClick: (String) -> Unit) {
    // A null string hides the view with GONE and stops before any spans are set.
    setVisibleIf(str != null, true)
    if (str == null) return

    val color = resources.getColor(android.R.color.holo_blue_dark)
    val ssb = SpannableStringBuilder()
    val start = 0
    val end = str.length
    ssb.append(str)
    val span = MultiModeClickableSpan(onClick, str, 1)
    ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = ssb
    // LinkMovementMethod is needed so that taps reach the clickable span covering the whole
    // string.
    movementMethod = LinkMovementMethod.getInstance()
}


// return true if visible. false is invisible or gone
fun View.setVisibleIf(cond: Boolean?, hide: Boolean): Boolean {
    // A null cond counts as false. For example, (false, false) gives INVISIBLE and returns false,
    // while (null, true) gives GONE.
    visibility = when (cond) {
        true -> View.VISIBLE
        else -> when (hide) {
            true -> View.GONE
            else -> View.INVISIBLE
        }
    }

    return visibility == View.VISIBLE
}

fun setName(
    ssb: SpannableStringBuilder,
    context: Context,
    name: String,
    userId: String,
    onNameClick: (String) -> Unit,
) {
    // The spans start at offset 0, so ssb must be empty on entry or they cover the wrong text; an
    // empty name adds nothing.
    val nameColor = LinkOpener.linkColor(context)

    (if (name.isEmpty()) null else name)?.let {
        ssb.append(it)
        ssb.setSpan(
            ForegroundColorSpan(nameColor),
            0,
            it.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        ssb.setSpan(
            RelativeSizeSpan(1.1f),
            0,
            name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // The click passes userId to the callback, not the displayed name.
        val span = ClickableCallbackSpan { onNameClick(userId) }
        ssb.setSpan(span, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun EditText.addTextChangeListener(onChange: (String) -> Unit) {
    doAfterTextChanged { onChange(it.toString()) }
}

fun ImageView.loadImage(url: String?) {
    // A null url shows the fallback drawable and a failed load shows the error drawable. Images
    // are kept in memory keyed by url, but the disk cache is off, so a memory miss loads the
    // source again.
    context.imageLoader
        .enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .memoryCacheKey(url?.let { MemoryCache.Key(it) })
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .scale(Scale.FILL)
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.no_available_image)
                .error(R.drawable.no_available_image)
                .build()
        )
}

fun ImageView.loadIconRes(resId: Int, useCrossFade: Boolean) {
    // Both caches are keyed by the resource id, and the 100 ms crossfade is applied only when
    // useCrossFade is true.
    context.imageLoader
        .enqueue(
            ImageRequest.Builder(context)
                .data(resId)
                .target(this)
                .diskCacheKey("icon_res_$resId")
                .memoryCacheKey(MemoryCache.Key("icon_res_$resId"))
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .scale(Scale.FILL)
                .apply { if (useCrossFade) crossfade(100) }
                .build()
        )
}

fun EditText.listenTextChange(): Flow<String> = callbackFlow {
    // trySend does not suspend; it fails instead when the channel cannot take the value.
    val watcher = doAfterTextChanged { trySend(it.toString()) }
    // awaitClose keeps the flow open and removes the watcher when the collector is cancelled;
    // callbackFlow fails if the block ends without it.
    awaitClose { removeTextChangedListener(watcher) }
}

fun setTextIfChanged(et: EditText, s: String?) {
    val current = et.text.toString()
    // Skipping an equal value avoids firing text watchers again and resetting the cursor. A null s
    // never equals the current string, so it clears the field.
    val needSetText = current != s
    if (needSetText) { et.setText(s) }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.hideKeyBoardOnActionSearch() {
    val callback: () -> Unit = {}
    setOnEditorActionListener(ImeActionListener(EditorInfo.IME_ACTION_SEARCH, true, this, callback))
}

fun buildPostSpannable(
    userId: String,
    name: String,
    description: String,
    location: String,
    categories: List<String>,
    hashtags: List<String>,
    context: Context,

    onNameClick: (String) -> Unit,
    onCategoryClick: (String) -> Unit,
): SpannableStringBuilder {
    // For example, name "Ann", description "Hi" and categories ["a", "b"] give "Ann\nHi a b.", and
    // an empty name gives "\nHi a b.".
    val ssb = SpannableStringBuilder()
    setName(ssb, context, name, userId, onNameClick)
    ssb.append("\n" + description)
    // add categories
    categories.forEach { category ->
        ssb.append(" ")
        val span = ClickableCallbackSpan { onCategoryClick(category) }
        // Each category is appended with its own click span, so a tap passes that exact category
        // string.
        ssb.append(category, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    ssb.append(".")

    return ssb
}
