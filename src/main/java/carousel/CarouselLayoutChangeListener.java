package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Listener for detecting layout changes.
 *
 * <p>Posts a task for the layout manager when the bounds of the view have changed.
 */
public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
 public final CarouselLayoutManager layoutManager;

 public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
  this.layoutManager = layoutManager;
 }

 @Override
 public final void onLayoutChange(
   View child,
   int left,
   int top,
   int right,
   int bottom,
   int oldLeft,
   int oldTop,
   int oldRight,
   int oldBottom) {
  CarouselLayoutManager manager = layoutManager;
  // Posts only when a bound changed; a layout pass that keeps the same bounds queues nothing.
  if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
   // Posting runs the task later on the view's thread, outside the current layout pass.
   child.post(
     new live.hms.video.audio.manager.c_2(
       manager,
       4));
  }
 }
}
