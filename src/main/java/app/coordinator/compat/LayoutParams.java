/*
 * Layout parameters for coordinator children, carrying gravity, anchor, keyline and inset-edge
 * settings plus an optional CoordinatorBehavior. The attribute constructor reads the styled
 * attributes, resolves and instantiates a behavior class named in XML, then hands these params to
 * that behavior. The other constructors pass their argument to the superclass and leave every
 * field declared here at its initial value.
 */
package app.coordinator.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import res.Styleables;

import text.Strings;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;
    public int anchorGravity = 0;
    public int keyline = -1;
    public int anchorId = -1;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public View anchorView;
    public View dodgeView;
    public final Rect insetsRect = new Rect();
    public boolean touchBlockedX;
    public boolean touchBlockedY;
    public boolean touchBlockedVertical;
    public int insetOffsetX;
    public int insetOffsetY;
    public boolean layoutInitialized;
    public boolean hasBehavior = false;
    public CoordinatorBehavior behavior;

    /**
     * Type 0 reads touchBlockedX and type 1 reads touchBlockedY. Any other type returns false, so
     * touchBlockedVertical is never consulted here.
     */
    public final boolean isBlockingInteraction(int type) {
        switch (type) {
            case 0:
                return touchBlockedX;
            case 1:
                return touchBlockedY;
            default:
                return false;
        }
    }
    public LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.coordinatorLayoutLayout);
        // Attributes are read by index in the styleable array. A missing anchor or keyline yields
        // -1, and every other missing integer yields 0.
        this.gravity = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);
        this.anchorGravity = array.getInteger(2, 0);
        this.keyline = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
        this.dodgeInsetEdges = array.getInt(4, 0);
        hasBehavior = array.hasValue(3);
        if (hasBehavior) {
            String name = array.getString(3);
            String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
            CoordinatorBehavior parsed;
            // An attribute that is present but empty leaves behavior null instead of failing.
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // Resolve relative and bare class names to fully qualified ones
                if (name.startsWith(".")) {
                    // A leading dot is appended to the application package: with package p.q,
                    // ".Foo" becomes "p.q.Foo".
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // A bare name with no dot gets the widget package as a prefix, unless that
                    // package is empty; names that already contain a dot are used as given.
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        name = widgetPackage + "." + name;
                    }
                }
                try {
                    // Constructors are cached per thread in a map keyed by the resolved name, so
                    // later params naming the same class skip the class lookup.
                    ThreadLocal constructorsLocal = CoordinatorLayout.sConstructors;
                    Map constructors = (Map) constructorsLocal.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorsLocal.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // The class is loaded through the context's class loader without being
                        // initialized, and it must expose a public constructor matching
                        // CONSTRUCTOR_PARAMS.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    // Each params object gets its own new behavior instance, built from the same
                    // context and attributes.
                    parsed = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure here, from a missing class to a constructor or cast error, is
                    // rethrown unchecked with the resolved name in the message.
                    throw new RuntimeException(Strings.concat("Could not inflate Behavior subclass ", name), e);
                }
            }
            this.behavior = parsed;
        }
        // The typed array is recycled before the behavior's attach hook runs, so that hook cannot
        // read from it.
        array.recycle();
        CoordinatorBehavior behavior = this.behavior;
        if (behavior != null) {
            // Let the inflated behavior initialize itself against these params.
            behavior.onAttachedToLayoutParams(this);
        }
    }
    public LayoutParams() {
        // Both dimensions default to -2, the platform WRAP_CONTENT value.
        super(-2, -2);
    }
    public LayoutParams(LayoutParams p) {
        super(p);
    }
    public LayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }
    public LayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }
}
