/*
 * Holds the views of the categories screen as public final fields. These are an icon, a chips
 * view, a search field, title, subtitle and caption texts, an action button, a frame container and
 * an empty-state message. It also holds three nested bindings for the header, toolbar and footer
 * rows. The constructor only stores each reference; nothing is looked up or checked here. The
 * class is abstract and does not implement getRoot, so a concrete subclass must supply the root
 * view.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evritro.app.feature_stream_events.presenter.categories.CategoriesChipsView;

public abstract class CategoriesScreenBinding implements androidx.viewbinding.ViewBinding {
    public CategoriesScreenBinding(ImageView iconView, ItemHeaderBinding headerBinding, CategoriesChipsView chipsView, EditText searchField, ContentCardBinding footerBinding, TextView titleView, ImageView actionButton, SettingsRowBinding toolbarBinding, TextView subtitleView, TextView captionView, FrameLayout container, TextView emptyMessage, ContentCardBinding listFooterBinding) {
        this.iconView = iconView;
        // Nested bindings are kept whole, so callers reach their inner views through them rather
        // than through this class.
        this.headerBinding = headerBinding;
        this.chipsView = chipsView;
        this.searchField = searchField;
        this.footerBinding = footerBinding;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.toolbarBinding = toolbarBinding;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.container = container;
        this.emptyMessage = emptyMessage;
        this.listFooterBinding = listFooterBinding;
    }

    public final ImageView iconView;

    public final ItemHeaderBinding headerBinding;

    public final CategoriesChipsView chipsView;

    public final EditText searchField;

    public final ContentCardBinding footerBinding;

    public final TextView titleView;

    public final ImageView actionButton;

    public final SettingsRowBinding toolbarBinding;

    public final TextView subtitleView;

    public final TextView captionView;

    public final FrameLayout container;

    public final TextView emptyMessage;

    public final ContentCardBinding listFooterBinding;
}
