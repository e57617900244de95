/*
 * Names four aspect-ratio modes, each with a fixed integer code read from layout attributes and
 * passed to drawing.
 */
package com.evritro.app.feature_broadcast.utils.rtplibrary.view;

public enum AspectRatioMode {
    Adjust(0),
    Fill(1),
    AdjustRotate(2),
    FillRotate(3);

    public final int value;

    private AspectRatioMode(int value) {
        this.value = value;
    }
}
