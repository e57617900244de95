/*
 * Clamps drags of a crop window's edges. The constructor fixes the allowed window size from the
 * stricter of the window limits and the result limits divided by the state's scale factors, and
 * records in touchOffset how far the grabbed edge or center lies from the touch point. Each move
 * method takes one proposed edge coordinate and damps overshoot past the view. It then snaps the
 * edge to the bounds, enforces the size limits and, for a positive aspect ratio, the implied size
 * on the other axis, and writes that edge back. The static helpers refit a whole rect to a ratio.
 */
package utils;

import android.graphics.PointF;
import android.graphics.RectF;

import com.canhub.cropper.CropWindowMoveHandler$Type;

/**
 * Resize crop window edges respecting the crop window constraints.
 */
public final class CropWindowMover {

    public final CropWindowMoveHandler$Type type;
    public final float minCropWidth;
    public final float minCropHeight;
    public final float maxCropWidth;
    public final float maxCropHeight;
    /**
     * Set by the constructor, then nudged by the move methods whenever a drag passes the view or
     * the bounds, so it carries state between calls.
     */
    public final PointF touchOffset;

    public CropWindowMover(
            CropWindowMoveHandler$Type type,
            CropWindowState state,
            float touchX,
            float touchY
    ) {
        this.type = type;

        // The larger lower limit wins; for example, a window minimum of 40, a result minimum of
        // 100 and a scale of 2 give 100 / 2 = 50.
        minCropWidth = state.minCropWindowWidth < state.minCropResultWidth / state.scaleFactorWidth
                ? state.minCropResultWidth / state.scaleFactorWidth
                : state.minCropWindowWidth;

        minCropHeight = state.minCropWindowHeight < state.minCropResultHeight / state.scaleFactorHeight
                ? state.minCropResultHeight / state.scaleFactorHeight
                : state.minCropWindowHeight;

        // The smaller upper limit wins; for example, a window maximum of 1000, a result maximum of
        // 4000 and a scale of 5 give 800.
        maxCropWidth = state.maxCropWindowWidth > state.maxCropResultWidth / state.scaleFactorWidth
                ? state.maxCropResultWidth / state.scaleFactorWidth
                : state.maxCropWindowWidth;

        maxCropHeight = state.maxCropWindowHeight > state.maxCropResultHeight / state.scaleFactorHeight
                ? state.maxCropResultHeight / state.scaleFactorHeight
                : state.maxCropWindowHeight;

        // point and touchOffset are the same object, so the writes at the end of the constructor
        // fill in touchOffset.
        PointF point = new PointF(0f, 0f);
        touchOffset = point;
        RectF rect = state.getRect();

        float dX, dY;

        // Offset between the touch point and the grabbed edges or center.
        switch (type.ordinal()) {
            // Each offset is edge minus touch; for example, rect.left 100 and touch x 110 give dX
            // -10. Single-edge cases leave the other axis at 0, and any ordinal past 8 leaves both
            // at 0.
            case 0: // left and top edges
                dX = rect.left - touchX;
                dY = rect.top - touchY;
                break;

            case 1: // right and top edges
                dX = rect.right - touchX;
                dY = rect.top - touchY;
                break;

            case 2: // left and bottom edges
                dX = rect.left - touchX;
                dY = rect.bottom - touchY;
                break;

            case 3: // right and bottom edges
                dX = rect.right - touchX;
                dY = rect.bottom - touchY;
                break;

            case 4: // left edge
                dX = rect.left - touchX;
                dY = 0f;
                break;

            case 5: // top edge
                dX = 0f;
                dY = rect.top - touchY;
                break;

            case 6: // right edge
                dX = rect.right - touchX;
                dY = 0f;
                break;

            case 7: // bottom edge
                dX = 0f;
                dY = rect.bottom - touchY;
                break;

            case 8: // center
                dX = rect.centerX() - touchX;
                dY = rect.centerY() - touchY;
                break;

            default:
                dX = 0f;
                dY = 0f;
                break;
        }

        point.x = dX;
        point.y = dY;
    }

    /**
     * Fits the width of the rect to the aspect ratio and shifts it horizontally back within the bounds.
     */
    public static void adjustLeftRightByAspectRatio(RectF rect, RectF bounds, float aspectRatio) {
        // dH is half the surplus width; for example, a rect 200 wide and 100 high at ratio 1 gives
        // dH 50, and the inset turns left 0 and right 200 into 50 and 150. A negative dH widens
        // the rect.
        float dH = (rect.width() - rect.height() * aspectRatio) / 2f;
        rect.inset(dH, 0f);

        // The right-edge shift runs second, so a fitted rect wider than bounds ends flush with
        // bounds.right.
        if (rect.left < bounds.left) rect.offset(bounds.left - rect.left, 0f);
        if (rect.right > bounds.right) rect.offset(bounds.right - rect.right, 0f);
    }

    /**
     * Fits the height of the rect to the aspect ratio and shifts it vertically back within the bounds.
     */
    public static void adjustTopBottomByAspectRatio(RectF rect, RectF bounds, float aspectRatio) {
        // dV is half the surplus height; for example, width 160 and height 200 at ratio 2 target a
        // height of 80, so dV is 60.
        float dV = (rect.height() - rect.width() / aspectRatio) / 2f;
        rect.inset(0f, dV);

        if (rect.top < bounds.top) rect.offset(0f, bounds.top - rect.top);
        if (rect.bottom > bounds.bottom) rect.offset(0f, bounds.bottom - rect.bottom);
    }

    /**
     * Moves the left edge respecting the crop window constraints.
     */
    public final void moveLeft(
            RectF rect,
            float left,
            RectF bounds,
            float snapMargin,
            float aspectRatio,
            boolean topMoves,
            boolean bottomMoves
    ) {
        // A negative left is damped by 1.05 first, and touchOffset.x then grows by the damped
        // overshoot over 1.1; for example, -21 becomes -20 and touchOffset.x rises by about 18.2.
        if (left < 0f) {
            left /= 1.05f;
            touchOffset.x -= left / 1.1f;
        }

        // Remaining overshoot of bounds.left adds half of itself to touchOffset.x; for example,
        // left -20 with bounds.left 10 adds 15.
        if (left < bounds.left) {
            touchOffset.x -= (left - bounds.left) / 2f;
        }

        // The gap is negative for any point left of bounds.left, so this snap also clamps such
        // points to bounds.left.
        if (left - bounds.left < snapMargin) {
            left = bounds.left;
        }

        // For example, right 300, minimum 50 and left 280 move left to 250.
        if (rect.right - left < minCropWidth) {
            left = rect.right - minCropWidth;
        }

        if (rect.right - left > maxCropWidth) {
            left = rect.right - maxCropWidth;
        }

        // Snapped again because the size clamps can move left back into the margin.
        if (left - bounds.left < snapMargin) {
            left = bounds.left;
        }

        if (aspectRatio > 0f) {
            // The width fixes the height; for example, right 300, left 100 and ratio 2 give 100.
            float height = (rect.right - left) / aspectRatio;

            if (height < minCropHeight) {
                // For example, right 300, minCropHeight 50 and ratio 2 give left 200, but never
                // less than bounds.left.
                left = Math.max(bounds.left, rect.right - minCropHeight * aspectRatio);
                height = (rect.right - left) / aspectRatio;
            }

            if (height > maxCropHeight) {
                left = Math.max(bounds.left, rect.right - maxCropHeight * aspectRatio);
                height = (rect.right - left) / aspectRatio;
            }

            // With top and bottom both following, the height may span at most the full bounds
            // height; for example, bounds height 400, ratio 0.5 and right 300 keep left at 100 or
            // more.
            if (topMoves && bottomMoves) {
                left = Math.max(left, Math.max(bounds.left, rect.right - bounds.height() * aspectRatio));
            } else {
                // If the top, placed at rect.bottom minus the height, would cross bounds.top, the
                // width is cut so the height equals rect.bottom - bounds.top.
                if (topMoves && rect.bottom - height < bounds.top) {
                    left = Math.max(bounds.left, rect.right - (rect.bottom - bounds.top) * aspectRatio);
                    height = (rect.right - left) / aspectRatio;
                }

                if (bottomMoves && rect.top + height > bounds.bottom) {
                    left = Math.max(left, Math.max(bounds.left, rect.right - (bounds.bottom - rect.top) * aspectRatio));
                }
            }
        }

        // Only rect.left and touchOffset change here.
        rect.left = left;
    }

    /**
     * Moves the right edge respecting the crop window constraints.
     */
    public final void moveRight(
            RectF rect,
            float right,
            RectF bounds,
            int viewWidth,
            float snapMargin,
            float aspectRatio,
            boolean topMoves,
            boolean bottomMoves
    ) {
        // Excess past viewWidth is divided by 1.05 before touchOffset.x drops by the damped excess
        // over 1.1; for example, viewWidth 1000 and right 1021 give 1020 and lower it by about
        // 18.2.
        if (right > viewWidth) {
            right = (right - viewWidth) / 1.05f + viewWidth;
            touchOffset.x -= (right - viewWidth) / 1.1f;
        }

        // Half of any overshoot of bounds.right is taken off touchOffset.x.
        if (right > bounds.right) {
            touchOffset.x -= (right - bounds.right) / 2f;
        }

        if (bounds.right - right < snapMargin) {
            right = bounds.right;
        }

        if (right - rect.left < minCropWidth) {
            right = rect.left + minCropWidth;
        }

        if (right - rect.left > maxCropWidth) {
            right = rect.left + maxCropWidth;
        }

        if (bounds.right - right < snapMargin) {
            right = bounds.right;
        }

        // These are the same height-derived limits as in moveLeft, measured from rect.left and
        // capped at bounds.right with Math.min.
        if (aspectRatio > 0f) {
            float height = (right - rect.left) / aspectRatio;

            if (height < minCropHeight) {
                right = Math.min(bounds.right, minCropHeight * aspectRatio + rect.left);
                height = (right - rect.left) / aspectRatio;
            }

            if (height > maxCropHeight) {
                right = Math.min(bounds.right, maxCropHeight * aspectRatio + rect.left);
                height = (right - rect.left) / aspectRatio;
            }

            if (topMoves && bottomMoves) {
                right = Math.min(right, Math.min(bounds.right, bounds.height() * aspectRatio + rect.left));
            } else {
                if (topMoves && rect.bottom - height < bounds.top) {
                    right = Math.min(bounds.right, (rect.bottom - bounds.top) * aspectRatio + rect.left);
                    height = (right - rect.left) / aspectRatio;
                }

                if (bottomMoves && rect.top + height > bounds.bottom) {
                    right = Math.min(right, Math.min(bounds.right, (bounds.bottom - rect.top) * aspectRatio + rect.left));
                }
            }
        }

        rect.right = right;
    }

    /**
     * Moves the top edge respecting the crop window constraints.
     */
    public final void moveTop(
            RectF rect,
            float top,
            RectF bounds,
            float snapMargin,
            float aspectRatio,
            boolean leftMoves,
            boolean rightMoves
    ) {
        // A negative top is damped by 1.05, and touchOffset.y grows by the damped overshoot over
        // 1.1.
        if (top < 0f) {
            top /= 1.05f;
            touchOffset.y -= top / 1.1f;
        }

        if (top < bounds.top) {
            touchOffset.y -= (top - bounds.top) / 2f;
        }

        if (top - bounds.top < snapMargin) {
            top = bounds.top;
        }

        if (rect.bottom - top < minCropHeight) {
            top = rect.bottom - minCropHeight;
        }

        if (rect.bottom - top > maxCropHeight) {
            top = rect.bottom - maxCropHeight;
        }

        if (top - bounds.top < snapMargin) {
            top = bounds.top;
        }

        if (aspectRatio > 0f) {
            // Here the ratio turns height into width by multiplying; for example, bottom 500, top
            // 300 and ratio 1.5 give 300.
            float width = (rect.bottom - top) * aspectRatio;

            if (width < minCropWidth) {
                // For example, minCropWidth 90 at ratio 1.5 needs height 60, so top becomes
                // rect.bottom - 60, but never less than bounds.top.
                top = Math.max(bounds.top, rect.bottom - minCropWidth / aspectRatio);
                width = (rect.bottom - top) * aspectRatio;
            }

            if (width > maxCropWidth) {
                top = Math.max(bounds.top, rect.bottom - maxCropWidth / aspectRatio);
                width = (rect.bottom - top) * aspectRatio;
            }

            if (leftMoves && rightMoves) {
                // With both side edges following, the width may span at most bounds.width(), which
                // limits the height to bounds.width() / ratio.
                top = Math.max(top, Math.max(bounds.top, rect.bottom - bounds.width() / aspectRatio));
            } else {
                if (leftMoves && rect.right - width < bounds.left) {
                    top = Math.max(bounds.top, rect.bottom - (rect.right - bounds.left) / aspectRatio);
                    width = (rect.bottom - top) * aspectRatio;
                }

                if (rightMoves && rect.left + width > bounds.right) {
                    top = Math.max(top, Math.max(bounds.top, rect.bottom - (bounds.right - rect.left) / aspectRatio));
                }
            }
        }

        rect.top = top;
    }

    /**
     * Moves the bottom edge respecting the crop window constraints.
     */
    public final void moveBottom(
            RectF rect,
            float bottom,
            RectF bounds,
            int viewHeight,
            float snapMargin,
            float aspectRatio,
            boolean leftMoves,
            boolean rightMoves
    ) {
        // Excess beyond viewHeight is damped by 1.05 before touchOffset.y drops by the damped
        // excess over 1.1.
        if (bottom > viewHeight) {
            bottom = (bottom - viewHeight) / 1.05f + viewHeight;
            touchOffset.y -= (bottom - viewHeight) / 1.1f;
        }

        if (bottom > bounds.bottom) {
            touchOffset.y -= (bottom - bounds.bottom) / 2f;
        }

        if (bounds.bottom - bottom < snapMargin) {
            bottom = bounds.bottom;
        }

        // For example, top 100, minimum 50 and bottom 120 give bottom 150.
        if (bottom - rect.top < minCropHeight) {
            bottom = rect.top + minCropHeight;
        }

        if (bottom - rect.top > maxCropHeight) {
            bottom = rect.top + maxCropHeight;
        }

        if (bounds.bottom - bottom < snapMargin) {
            bottom = bounds.bottom;
        }

        if (aspectRatio > 0f) {
            // The width follows as height times ratio, and the width rules then pull bottom toward
            // rect.top + width / ratio, capped at bounds.bottom.
            float width = (bottom - rect.top) * aspectRatio;

            if (width < minCropWidth) {
                bottom = Math.min(bounds.bottom, minCropWidth / aspectRatio + rect.top);
                width = (bottom - rect.top) * aspectRatio;
            }

            if (width > maxCropWidth) {
                bottom = Math.min(bounds.bottom, maxCropWidth / aspectRatio + rect.top);
                width = (bottom - rect.top) * aspectRatio;
            }

            if (leftMoves && rightMoves) {
                bottom = Math.min(bottom, Math.min(bounds.bottom, bounds.width() / aspectRatio + rect.top));
            } else {
                if (leftMoves && rect.right - width < bounds.left) {
                    bottom = Math.min(bounds.bottom, (rect.right - bounds.left) / aspectRatio + rect.top);
                    width = (bottom - rect.top) * aspectRatio;
                }

                if (rightMoves && rect.left + width > bounds.right) {
                    bottom = Math.min(bottom, Math.min(bounds.bottom, (bounds.right - rect.left) / aspectRatio + rect.top));
                }
            }
        }

        rect.bottom = bottom;
    }
}
