/*
 * One Comparator class whose constructor kind selects both the element type it expects and the
 * sort rule, covering int arrays, views, activity transitions, byte arrays, longs, sizes and
 * app-specific rankable items. Passing elements of a different type than the kind expects throws
 * ClassCastException. Any kind outside 0 through 10 falls to the default SortableEntry rule.
 */
package app.coordinator.compat;

import validation.Checks;
import viewcompat.ContentAttacher;
import viewcompat.ViewDepth;

import app.pkg.ActivityUtils;
import app.stream.ConnectionLiveStream;

import android.util.Size;
import android.view.View;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.WeakHashMap;

import ordering.SortableEntry;
import ranking.SortableItem;
import tops.TopPhoto;

public final class MultiTypeComparator implements Comparator {
    public final int comparatorKind;

    public MultiTypeComparator(int kind) {
        this.comparatorKind = kind;
    }

    // The kind picks which element type is compared and in which order
    @Override
    public final int compare(Object o1, Object o2) {
        // Starts at 1, so the Z branch only has to override it when the first value is greater or
        // the two are equal.
        int compares = 1;
        switch (comparatorKind) {
            case 1:
                int[] int1 = (int[]) o1;
                int[] int2 = (int[]) o2;
                // Sorts ascending by first element, so each array must be non-empty.
                return int1[0] - int2[0];
            case 0:
                View floatView1 = (View) o1;
                View floatView2 = (View) o2;
                WeakHashMap weakHashMap = ContentAttacher.viewMap;
                // Views sort by Z, highest first: a higher first value gives -1. Equal values, or
                // a NaN on either side, compare as 0.
                float float1 = ViewDepth.getZ(floatView1);
                float float2 = ViewDepth.getZ(floatView2);
                if (float1 > float2) {
                    compares = -1;
                } else if (!(float1 < float2)) {
                    compares = 0;
                }
            return compares;
            case 2:
                ActivityTransition at1 = (ActivityTransition) o1;
                ActivityTransition at2 = (ActivityTransition) o2;
                Checks.checkNotNull(at1);
                Checks.checkNotNull(at2);
                // Orders by field B, then by field C when B ties. For B values 3 and 1 the result
                // is 1, and with equal B and C values 2 and 5 the result is -1.
                int firstType = at1.B;
                int secondType = at2.B;
                if (firstType != secondType) {
                    compares = firstType >= secondType ? 1 : -1;
                    return compares;
                }
                int firstTransition = at1.C;
                int secondTransition = at2.C;
                if (firstTransition == secondTransition) {
                    compares = 0;
                } else if (firstTransition >= secondTransition) {
                    compares = 1;
                } else {
                    compares = -1;
                }
            return compares;
            case 3:
                byte[] byte1 = (byte[]) o1;
                byte[] byte2 = (byte[]) o2;
                // Shorter arrays come first; lengths are compared by subtraction.
                return byte1.length - byte2.length;
            case 4:
                View view1 = (View) o1;
                View view2 = (View) o2;
                // Views sort by top edge, ascending, so views higher on screen come first.
                return view1.getTop() - view2.getTop();
            case 5:
                Comparable comparable1 = (Comparable) o1;
                Comparable comparable2 = (Comparable) o2;
                return comparable1.compareTo(comparable2);
            case 6:
                // Photos compare by the declaration position of their rating type's enum constant.
                int ord1 = ((TopPhoto) o1).ratingType.ordinal();
                int ord2 = ((TopPhoto) o2).ratingType.ordinal();
                return ActivityUtils.compareValues(ord1, ord2);
            case 7:
                long long2 = (Long) o1;
                long long3 = (Long) o2;
                return Long.compare(long2, long3);
            case 8:
                boolean firstAmbassador = ((ConnectionLiveStream) o1).isAmbassador;
                boolean secondAmbassador = ((ConnectionLiveStream) o2).isAmbassador;
                return ActivityUtils.compareValues(firstAmbassador, secondAmbassador);
            case 9:
                Size s1 = (Size) o1;
                Size s2 = (Size) o2;
                // The arguments are swapped here, so sizes sort by height, tallest first.
                return ActivityUtils.compareValues(s2.getHeight(), s1.getHeight());
            case 10:
                return ActivityUtils.compareValues(((SortableItem) o1).rank, ((SortableItem) o2).rank);
            default:
                SortableEntry se1 = (SortableEntry) o1;
                SortableEntry se2 = (SortableEntry) o2;
                // Sorts ascending by the order field, computed by subtraction.
                return se1.order - se2.order;
        }
    }

}
