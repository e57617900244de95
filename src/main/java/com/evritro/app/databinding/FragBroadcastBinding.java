/*
 * Binds frag_broadcast, whose root is a FrameLayout. inflate builds the tree unattached and hands
 * the root to bind. bind looks up sixteen views by ID in a fixed order, from open_gl_view to
 * action_btn, and stops at the first one that is absent. The private constructor stores each view
 * in its own final field, so callers reach every view through this object and the root through
 * getRoot. The classes here only look up views and attach no listeners.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.feature_broadcast.utils.rtplibrary.view.OpenGlView;
import com.google.android.material.slider.Slider;

public final class FragBroadcastBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so bind fails with ClassCastException if the layout root is any other
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * OpenGlView comes from the app's own feature_broadcast rtplibrary package, unlike the other
     * fields, which use platform, AndroidX or Material types.
     */
    @NonNull
    public final OpenGlView openGlView;

    @NonNull
    public final TextureView previewView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View chatBackgroundView;

    @NonNull
    public final RecyclerView chatRv;

    @NonNull
    public final ImageView chatToggleIv;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView watchersCountText;

    /**
     * Only the LinearLayout itself is bound; the views inside it are reached through their own
     * fields, such as captureBtn and microphoneIv, when they have IDs.
     */
    @NonNull
    public final LinearLayout controlHandles;

    @NonNull
    public final ImageView captureBtn;

    @NonNull
    public final ImageView microphoneIv;

    @NonNull
    public final ImageView effectBtn;

    @NonNull
    public final TextView exposureValueTv;

    /**
     * A Material Slider; bind gets it through the same generic lookup, so a view with this ID of
     * another type throws ClassCastException.
     */
    @NonNull
    public final Slider slider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button stopStreamBtn;

    @NonNull
    public final Button actionBtn;

    /**
     * Private, with sixteen views after the root; bind passes them in the same order as these
     * parameters, and reordering either list without the other compiles if adjacent types match.
     */
    private FragBroadcastBinding(
            @NonNull FrameLayout rootView,
            @NonNull OpenGlView openGlView,
            @NonNull TextureView previewView,
            @NonNull View chatBackgroundView,
            @NonNull RecyclerView chatRv,
            @NonNull ImageView chatToggleIv,
            @NonNull ImageView closeBtn,
            @NonNull TextView watchersCountText,
            @NonNull LinearLayout controlHandles,
            @NonNull ImageView captureBtn,
            @NonNull ImageView microphoneIv,
            @NonNull ImageView effectBtn,
            @NonNull TextView exposureValueTv,
            @NonNull Slider slider,
            @NonNull ProgressBar progressBar,
            @NonNull Button stopStreamBtn,
            @NonNull Button actionBtn) {
        this.rootView = rootView;
        this.openGlView = openGlView;
        this.previewView = previewView;
        this.chatBackgroundView = chatBackgroundView;
        this.chatRv = chatRv;
        this.chatToggleIv = chatToggleIv;
        this.closeBtn = closeBtn;
        this.watchersCountText = watchersCountText;
        this.controlHandles = controlHandles;
        this.captureBtn = captureBtn;
        this.microphoneIv = microphoneIv;
        this.effectBtn = effectBtn;
        this.exposureValueTv = exposureValueTv;
        this.slider = slider;
        this.progressBar = progressBar;
        this.stopStreamBtn = stopStreamBtn;
        this.actionBtn = actionBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the FrameLayout root itself rather than parent,
        // which the cast in bind needs.
        View root = inflater.inflate(R.layout.frag_broadcast, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBroadcastBinding bind(@NonNull View rootView) {
        int id;
        // Each of the sixteen steps sets id and then searches, so after a break id names the first
        // absent view; if slider and actionBtn are both missing, slider is reported.
        missingId: {

            // open_gl_view is checked first; if it is missing, none of the other lookups run.
            id = R.id.open_gl_view;
            OpenGlView openGlView = ViewBindings.findChildViewById(rootView, id);
            if (openGlView == null) {
                break missingId;
            }

            id = R.id.preview_view;
            TextureView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.chat_background_view;
            View chatBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (chatBackgroundView == null) {
                break missingId;
            }

            id = R.id.chat_rv;
            RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
            if (chatRv == null) {
                break missingId;
            }

            id = R.id.chat_toggle_iv;
            ImageView chatToggleIv = ViewBindings.findChildViewById(rootView, id);
            if (chatToggleIv == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.watchers_count_text;
            TextView watchersCountText = ViewBindings.findChildViewById(rootView, id);
            if (watchersCountText == null) {
                break missingId;
            }

            id = R.id.control_handles;
            // The lookup asks for a LinearLayout, so a view with this ID of another type throws
            // ClassCastException.
            LinearLayout controlHandles = ViewBindings.findChildViewById(rootView, id);
            if (controlHandles == null) {
                break missingId;
            }

            id = R.id.capture_btn;
            ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
            if (captureBtn == null) {
                break missingId;
            }

            id = R.id.microphone_iv;
            ImageView microphoneIv = ViewBindings.findChildViewById(rootView, id);
            if (microphoneIv == null) {
                break missingId;
            }

            id = R.id.effect_btn;
            ImageView effectBtn = ViewBindings.findChildViewById(rootView, id);
            if (effectBtn == null) {
                break missingId;
            }

            id = R.id.exposure_value_tv;
            TextView exposureValueTv = ViewBindings.findChildViewById(rootView, id);
            if (exposureValueTv == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.stop_stream_btn;
            Button stopStreamBtn = ViewBindings.findChildViewById(rootView, id);
            if (stopStreamBtn == null) {
                break missingId;
            }

            id = R.id.action_btn;
            Button actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter order exactly; several
            // neighbours share a type, such as ImageView or Button, so a swap would still compile.
            return new FragBroadcastBinding((FrameLayout) rootView, openGlView, previewView, chatBackgroundView, chatRv, chatToggleIv, closeBtn, watchersCountText, controlHandles, captureBtn, microphoneIv, effectBtn, exposureValueTv, slider, progressBar, stopStreamBtn, actionBtn);
        }
        // Only a break reaches here; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
