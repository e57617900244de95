/*
 * Abstract ConstraintLayout base that also implements LayoutContract, with a constant default of 0
 * and a protected two-argument constructor for subclasses.
 */
package ui2;

import android.content.Context;
import android.util.AttributeSet;

import contract.LayoutContract;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes the view's Context and attribute set to ConstraintLayout.
     */
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
