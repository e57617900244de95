/*
 * Publishes two ordinal-indexed tables: CropShape ordinals 0, 2, 3 and 1 map to 1 through 4, and
 * CropCornerShape ordinal 1 maps to 1 and ordinal 0 to 2. Each table is sized to its enum's
 * constant count, so CropShape needs at least four constants and CropCornerShape at least two.
 */
package utils;

import com.canhub.cropper.CropImageView;

public abstract class CropSwitchMaps {
  public static final int[] $SwitchMap$com$canhub$cropper$CropImageView$CropShape;
  public static final int[] $SwitchMap$com$canhub$cropper$CropImageView$CropCornerShape;

  static {
    int[] shapeMap = new int[CropImageView.CropShape.values().length];
    try {
      shapeMap[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      shapeMap[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      shapeMap[3] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      shapeMap[1] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$canhub$cropper$CropImageView$CropShape = shapeMap;
    int[] cornerShapeMap = new int[CropImageView.CropCornerShape.values().length];
    try {
      cornerShapeMap[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      cornerShapeMap[0] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$canhub$cropper$CropImageView$CropCornerShape = cornerShapeMap;
  }
}
