/*
 * Maps Bitmap.CompressFormat ordinals to case numbers, JPEG to 1 and PNG to 2, and leaves every
 * other format at 0; a constant missing at run time also leaves its slot at 0.
 */
package utils;

import android.graphics.Bitmap;

public abstract class BitmapFormatSwitchMap {
  public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

  static {
    int[] formatMap = new int[Bitmap.CompressFormat.values().length];
    try {
      formatMap[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      formatMap[Bitmap.CompressFormat.PNG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$android$graphics$Bitmap$CompressFormat = formatMap;
  }
}
