/*
 * Holds a header binding and a content card binding as final fields; being abstract, it leaves
 * getRoot to a subclass.
 */
package app.ui.binding;

public abstract class ContentCardPairBinding implements androidx.viewbinding.ViewBinding {
    public ContentCardPairBinding(ItemHeaderBinding content, ContentCardBinding card) {
        this.content = content;
        this.card = card;
    }

    public final ItemHeaderBinding content;

    public final ContentCardBinding card;
}
