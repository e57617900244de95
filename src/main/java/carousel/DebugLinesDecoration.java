/*
 * Draws one debug line per entry of keylines over a RecyclerView whose layout manager is a
 * CarouselLayoutManager. When F0() holds, the line is vertical at x 0 from p.j() to p.e();
 * otherwise it is horizontal at y 0 from p.f() to p.h(). The constructor sets keylines to an
 * unmodifiable view of a new ArrayList, so it holds no entries.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Draw Keyline positions for debugging the Carousel. */
public final class DebugLinesDecoration extends e0_2 {

  public final Paint paint = new Paint();
  public final List<Keyline> keylines;

  public DebugLinesDecoration() {
    keylines = Collections.unmodifiableList(new ArrayList<>());
    paint.setStrokeWidth(5f);
    paint.setColor(Color.MAGENTA);
  }

  @Override
  public final void c(Canvas canvas, RecyclerView parent) {
    // Replaces the 5-pixel width set in the constructor with a dimension resource on every draw.
    paint.setStrokeWidth(parent.getResources().getDimension(2131166246));
    for (Keyline keyline : keylines) {

      // Blend from magenta towards blue; the fraction is always 0.
      float blendFraction = 0f;
      float inverseFraction = 1f - blendFraction;
      // With a zero fraction each channel equals magenta's, so argb(255, 255, 0, 255) results.
      float alpha = Color.alpha(Color.BLUE) * blendFraction + Color.alpha(Color.MAGENTA) * inverseFraction;
      float red = Color.red(Color.BLUE) * blendFraction + Color.red(Color.MAGENTA) * inverseFraction;
      float green = Color.green(Color.BLUE) * blendFraction + Color.green(Color.MAGENTA) * inverseFraction;
      float blue = Color.blue(Color.BLUE) * blendFraction + Color.blue(Color.MAGENTA) * inverseFraction;
      paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
      // The cast throws ClassCastException if the parent uses another layout manager.
      CarouselLayoutManager carouselLayoutManager =
          (CarouselLayoutManager) parent.getLayoutManager();
      if (carouselLayoutManager.F0()) {

        float top = ((CarouselLayoutManager) parent.getLayoutManager()).p.j();
        float bottom = ((CarouselLayoutManager) parent.getLayoutManager()).p.e();

        canvas.drawLine(0f, top, 0f, bottom, paint);
      } else {

        float left = ((CarouselLayoutManager) parent.getLayoutManager()).p.f();
        float right = ((CarouselLayoutManager) parent.getLayoutManager()).p.h();

        canvas.drawLine(left, 0f, right, 0f, paint);
      }
    }
  }
}
