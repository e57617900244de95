package app.ui.binding;

import android.widget.LinearLayout;

/**
 * Holds two side-by-side panels; the constructor stores both unchecked.
 */
public final class DualPanelBinding implements J0.a_2 {
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public DualPanelBinding(
        LinearLayout leftPanel,
        LinearLayout rightPanel) {
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
