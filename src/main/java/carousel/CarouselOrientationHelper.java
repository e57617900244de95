/*
 * Reports start and end positions for one carousel orientation, taken from a
 * CarouselLayoutManager. Each of the five overrides switches on the stored orientation: HORIZONTAL
 * gets one formula and every other value gets the other.
 */
package carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/** Orientation helper reporting the bounds of the carousel's parent for the given orientation. */
public final class CarouselOrientationHelper extends a2.a_2 {

  public final int orientation;
  public final CarouselLayoutManager layoutManager;

  public CarouselOrientationHelper(CarouselLayoutManager layoutManager, int orientation) {
    // The superclass receives the opposite axis: VERTICAL passes HORIZONTAL, and any other value
    // passes VERTICAL.
    super(orientation == RecyclerView.VERTICAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, 4);
    this.orientation = orientation;
    this.layoutManager = layoutManager;
  }

  @Override
  public final int j() {
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return 0;
      default:
        return layoutManager.E();
    }
  }

  @Override
  public final int e() {
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return layoutManager.o;
      default:
        // In this branch e subtracts B() from o; for example, o at 1000 and B() at 40 return 960.
        return layoutManager.o - layoutManager.B();
    }
  }

  @Override
  public final int f() {
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return layoutManager.C();
      default:
        return 0;
    }
  }

  @Override
  public final int i() {
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return 0;
      default:
        // i is nonzero only for a non-horizontal orientation when G0() returns true.
        return layoutManager.G0() ? layoutManager.n : 0;
    }
  }

  @Override
  public final int h() {
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return layoutManager.n - layoutManager.D();
      default:
        return layoutManager.n;
    }
  }
}
