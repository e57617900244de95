/*
 * LiveData of Integer values that a CameraOrientationListener, built from the camera
 * characteristics, posts into. The listener runs only while this LiveData has active observers.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import androidx.lifecycle.MutableLiveData;


public final class RelativeOrientation extends MutableLiveData<Integer> {

    public final CameraOrientationListener controller;

    public RelativeOrientation(Context context, CameraCharacteristics characteristics) {
        // The listener gets the application context, so it never holds the context passed in.
        final Context ctx = context.getApplicationContext();
        controller = new CameraOrientationListener(characteristics, this, ctx);
    }

    /**
     * LiveData calls onActive when active observers go from none to one and onInactive when they
     * drop back to none, which switches the listener on and off.
     */
    @Override
    public void onActive() {
        controller.enable();
    }

    @Override
    public void onInactive() {
        controller.disable();
    }

}
