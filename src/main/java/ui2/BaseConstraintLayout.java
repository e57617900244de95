package ui2;

import contract.LayoutContract;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes no Context and no attribute set to ConstraintLayout.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }

}
