/*
 * Binds the views of the frag_edit_photo layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by ID in a fixed order, wraps the header child in its own nested
 * binding, and then calls the private constructor. Every field is set once and never changes, and
 * no instance exists unless all twelve children were found.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.evritro.app.R;

public final class FragEditPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImgEditSubmitButtonsBinding headerItem;

    @NonNull
    public final ImageView btnCancelDownload;

    @NonNull
    public final ImageView downloadIv;

    @NonNull
    public final ImageView downloadCompleteIv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView ivCropRotateLeft;

    @NonNull
    public final ImageView ivCropRotateRight;

    @NonNull
    public final TextView btnCropRatio1x1;

    @NonNull
    public final TextView btnCropRatio4x5;

    @NonNull
    public final TextView btnCropRatio16x9;

    @NonNull
    public final TextView btnCropRatio9x16;

    @NonNull
    public final CropImageView cropImageView;

    private FragEditPhotoBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImgEditSubmitButtonsBinding headerItem,
            @NonNull ImageView btnCancelDownload,
            @NonNull ImageView downloadIv,
            @NonNull ImageView downloadCompleteIv,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView ivCropRotateLeft,
            @NonNull ImageView ivCropRotateRight,
            @NonNull TextView btnCropRatio1x1,
            @NonNull TextView btnCropRatio4x5,
            @NonNull TextView btnCropRatio16x9,
            @NonNull TextView btnCropRatio9x16,
            @NonNull CropImageView cropImageView) {
        this.rootView = rootView;
        this.headerItem = headerItem;
        this.btnCancelDownload = btnCancelDownload;
        this.downloadIv = downloadIv;
        this.downloadCompleteIv = downloadCompleteIv;
        this.progressBar = progressBar;
        this.ivCropRotateLeft = ivCropRotateLeft;
        this.ivCropRotateRight = ivCropRotateRight;
        this.btnCropRatio1x1 = btnCropRatio1x1;
        this.btnCropRatio4x5 = btnCropRatio4x5;
        this.btnCropRatio16x9 = btnCropRatio16x9;
        this.btnCropRatio9x16 = btnCropRatio9x16;
        this.cropImageView = cropImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: with a null parent, the inflater has no parent to take the root's
     * layout parameters from, and nothing is attached.
     */
    @NonNull
    public static FragEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because the root is added to it with
     * addView.
     */
    @NonNull
    public static FragEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed at false still lets parent supply the root's layout
        // parameters. Attaching is done separately so that bind always receives the inflated
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.frag_edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEditPhotoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a shared exit: a failed lookup breaks out with id still
        // holding the ID that failed, and only a full pass reaches the return.
        missingId: {

            // Lookups run in this order, so when several children are missing only the first is
            // reported. For example, with download_iv and progress_bar both absent, the break
            // happens at download_iv and the message names that one.
            id = R.id.header_item;
            View headerItemView = ViewBindings.findChildViewById(rootView, id);
            if (headerItemView == null) {
                break missingId;
            }
            // Only the header child's presence is checked here; what lies inside it is left to the
            // nested binding's bind call.
            ImgEditSubmitButtonsBinding headerItem = ImgEditSubmitButtonsBinding.bind(headerItemView);

            id = R.id.btn_cancel_download;
            ImageView btnCancelDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDownload == null) {
                break missingId;
            }

            id = R.id.download_iv;
            ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
            if (downloadIv == null) {
                break missingId;
            }

            id = R.id.download_complete_iv;
            ImageView downloadCompleteIv = ViewBindings.findChildViewById(rootView, id);
            if (downloadCompleteIv == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.iv_crop_rotate_left;
            ImageView ivCropRotateLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCropRotateLeft == null) {
                break missingId;
            }

            id = R.id.iv_crop_rotate_right;
            ImageView ivCropRotateRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCropRotateRight == null) {
                break missingId;
            }

            id = R.id.btn_crop_ratio1x1;
            TextView btnCropRatio1x1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio1x1 == null) {
                break missingId;
            }

            id = R.id.btn_crop_ratio4x5;
            TextView btnCropRatio4x5 = ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio4x5 == null) {
                break missingId;
            }

            id = R.id.btn_crop_ratio16x9;
            TextView btnCropRatio16x9 = ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio16x9 == null) {
                break missingId;
            }

            id = R.id.btn_crop_ratio9x16;
            TextView btnCropRatio9x16 = ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio9x16 == null) {
                break missingId;
            }

            id = R.id.crop_image_view;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type ends in
            // a ClassCastException after all lookups have succeeded.
            return new FragEditPhotoBinding((LinearLayout) rootView, headerItem, btnCancelDownload, downloadIv, downloadCompleteIv, progressBar, ivCropRotateLeft, ivCropRotateRight, btnCropRatio1x1, btnCropRatio4x5, btnCropRatio16x9, btnCropRatio9x16, cropImageView);
        }
        // Reached only after a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so the message shows the layout ID rather than a number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
