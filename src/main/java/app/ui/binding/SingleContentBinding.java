package app.ui.binding;

/**
 * Wraps one nested ItemHeaderBinding rather than individual views.
 */
public final class SingleContentBinding implements J0.a_2 {
    public SingleContentBinding(ItemHeaderBinding content) {
        this.content = content;
    }

    public final ItemHeaderBinding content;
}
