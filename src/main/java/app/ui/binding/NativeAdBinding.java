/*
 * Abstract view-binding base combining a header binding, a native ad TemplateView, a headline text
 * and a frame container; the constructor only stores them, and getRoot is left to subclasses.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class NativeAdBinding implements androidx.viewbinding.ViewBinding {
    public final ItemHeaderBinding header;
    public final TemplateView adTemplate;
    public final TextView adHeadline;
    public final FrameLayout adContainer;

    public NativeAdBinding(
        ItemHeaderBinding header,
        TemplateView adTemplate,
        TextView adHeadline,
        FrameLayout adContainer) {
        this.header = header;
        this.adTemplate = adTemplate;
        this.adHeadline = adHeadline;
        this.adContainer = adContainer;
    }
}
