/*
 * Pairs a bitmap with an extras map and compares pairs by value, so two instances match only when
 * both their bitmaps and their extras are equal.
 */
package cache

import android.graphics.Bitmap

data class CachedBitmap(val bitmap: Bitmap, val extras: MutableMap<*,*>)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        else if (other !is CachedBitmap)
        {
            return false
        }
        else if (bitmap != other.bitmap)
        {
            return false
        }
        else if (extras != other.extras)
        {
            return false
        }
        return true
    }

    override fun hashCode(): Int
    {
        // Uses the same two fields as equals, so equal pairs always hash alike.
        return (bitmap.hashCode() * 31
                + extras.hashCode())
    }

    override fun toString(): String
    {
        return "Value(bitmap=" + bitmap + ", extras=" + extras + ")"
    }
}
