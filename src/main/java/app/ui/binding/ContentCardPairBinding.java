package app.ui.binding;

/**
 * Combines two nested bindings: a header and a ContentCardBinding card.
 */
public final class ContentCardPairBinding implements J0.a_2 {
    public ContentCardPairBinding(ItemHeaderBinding content, ContentCardBinding card) {
        this.content = content;
        this.card = card;
    }

    public final ItemHeaderBinding content;

    public final ContentCardBinding card;
}
