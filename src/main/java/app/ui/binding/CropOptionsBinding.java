/*
 * Binds the crop options layout, four text views with one per aspect ratio, to typed fields.
 * Inflation always goes through bind, which checks the four ids in order and builds the binding
 * only when every one is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class CropOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cropRatio1To1Tv;

    @NonNull
    public final TextView cropRatio4To5Tv;

    @NonNull
    public final TextView cropRatio3To5Tv;

    @NonNull
    public final TextView cropRatio3To2Tv;

    /**
     * Only bind calls this, after each child has been looked up.
     */
    private CropOptionsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cropRatio1To1Tv,
            @NonNull TextView cropRatio4To5Tv,
            @NonNull TextView cropRatio3To5Tv,
            @NonNull TextView cropRatio3To2Tv) {
        this.rootView = rootView;
        this.cropRatio1To1Tv = cropRatio1To1Tv;
        this.cropRatio4To5Tv = cropRatio4To5Tv;
        this.cropRatio3To5Tv = cropRatio3To5Tv;
        this.cropRatio3To2Tv = cropRatio3To2Tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it provide layout params without attaching; attaching is left to the
        // check below.
        View root = inflater.inflate(R.layout.layout_crop_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null. If crop_ratio3_to5_tv is absent,
        // the first two are found, id is left at crop_ratio3_to5_tv, the last lookup never runs
        // and control jumps to the throw.
        missingId: {

            id = R.id.crop_ratio1_to1_tv;
            TextView cropRatio1To1Tv = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio1To1Tv == null) {
                break missingId;
            }

            id = R.id.crop_ratio4_to5_tv;
            TextView cropRatio4To5Tv = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio4To5Tv == null) {
                break missingId;
            }

            id = R.id.crop_ratio3_to5_tv;
            TextView cropRatio3To5Tv = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio3To5Tv == null) {
                break missingId;
            }

            id = R.id.crop_ratio3_to2_tv;
            TextView cropRatio3To2Tv = ViewBindings.findChildViewById(rootView, id);
            if (cropRatio3To2Tv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException here.
            return new CropOptionsBinding((LinearLayout) rootView, cropRatio1To1Tv, cropRatio4To5Tv, cropRatio3To5Tv, cropRatio3To2Tv);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the missing view's id, in the
        // package:id/name form that Resources.getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
