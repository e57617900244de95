/*
 * Keeps the paints and colors for drawing a shadow: one base color becomes ambient, spot and
 * outline variants, and only ambientPaint is recolored when the base changes.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.view.ViewCompat;

import colors.ColorMath;

public final class ShadowPaints {
    public int ambientColor;
    public final Paint ambientPaint;
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};

    public final Paint cornerPaint;
    public final Paint edgePaint;

    public int outlineColor;
    public final Path path = new Path();
    public int spotColor;
    public final Paint clearPaint = new Paint();
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowPaints() {
        Paint paint = new Paint();
        this.ambientPaint = paint;
        // setColor writes to ambientPaint, so it must run after that field is assigned; the
        // starting base is opaque black.
        setColor(ViewCompat.MEASURED_STATE_MASK);
        this.clearPaint.setColor(0);
        Paint paint2 = new Paint(4);
        paint2.setStyle(Paint.Style.FILL);
        this.cornerPaint = paint2;
        // edgePaint copies cornerPaint's flags and FILL style when it is constructed.
        this.edgePaint = new Paint(paint2);
    }

    public final void setColor(int color) {

        this.ambientColor = ColorMath.setAlpha(color, 68);
        this.spotColor = ColorMath.setAlpha(color, 20);
        this.outlineColor = ColorMath.setAlpha(color, 0);
        this.ambientPaint.setColor(this.ambientColor);
    }
}
