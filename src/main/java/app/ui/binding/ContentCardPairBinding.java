package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Combines two nested bindings: a header and a ContentCardBinding card.
 */
public final class ContentCardPairBinding implements ViewBinding {
    public ContentCardPairBinding(ItemHeaderBinding content, ContentCardBinding card) {
        this.content = content;
        this.card = card;
    }

    public final ItemHeaderBinding content;

    public final ContentCardBinding card;
}
