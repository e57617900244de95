/*
 * Binds the frag_fullscreen_ads layout. bind finds the two countdown views, the action_button
 * child, and the ad template, headline and container, then calls the public constructor. The
 * header binding, template, headline and container go to the NativeAdBinding superclass, while the
 * countdown views and the header binding are also held in this class's own fields. Both inflate
 * overloads finish in bind.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Groups a nested header binding with the ad views. The constructor only stores references and
 * looks nothing up.
 */
public final class FragFullscreenAdsBinding extends app.ui.binding.NativeAdBinding {
    public final ItemHeaderBinding actionButton;

    /**
     * The first two parameters stay in this class; the last four are passed on to the superclass
     * in the same order.
     */
    public FragFullscreenAdsBinding(@NonNull LinearLayout rootView, LinearLayout countdownTimerLayout, TextView countdownText, 
        ItemHeaderBinding header,
        TemplateView adTemplate,
        TextView adHeadline,
        FrameLayout adContainer) {
        super(header, adTemplate, adHeadline, adContainer);
        this.rootView = rootView;
        this.countdownTimerLayout = countdownTimerLayout;
        this.countdownText = countdownText;
        // actionButton refers to the same header binding object that the superclass received.
        this.actionButton = header;
    }

    @NonNull
    public final LinearLayout countdownTimerLayout;

    @NonNull
    public final TextView countdownText;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragFullscreenAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragFullscreenAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached separately so that bind receives the layout root; a null
        // parent with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.frag_fullscreen_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragFullscreenAdsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so the first null breaks out and leaves id on the missing
        // view for the message below.
        missingId: {
            id = R.id.countdown_timer_layout;
            LinearLayout countdownTimerLayout = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimerLayout == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            // Fetched as a plain View, so only its presence is checked before
            // ItemHeaderBinding.bind works on it.
            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            id = R.id.ad_template;
            // TemplateView comes from the native ad templates library. Because the result is cast
            // to that type, a different view class under ad_template raises ClassCastException
            // rather than a break.
            TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
            if (adTemplate == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, and the cast needs a LinearLayout
            // root.
            return new FragFullscreenAdsBinding((LinearLayout) rootView, countdownTimerLayout, countdownText, actionButton, adTemplate, adHeadline, adContainer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
