package resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours of the app's resources, read through ContextCompat. */
object ResourceHelper {
    fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    fun getColorStateList(context: Context, @ColorRes res: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, res)
}
