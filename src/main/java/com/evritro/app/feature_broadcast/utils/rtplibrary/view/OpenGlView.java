/*
 * Draws camera frames through OpenGL to a preview surface and, when they are ready, to an encoder
 * surface and a one-shot photo capture. The constructor reads the aspect and flip settings from
 * layout attributes. run() executes on the render thread: it sets up EGL, builds the camera and
 * screen shader programs, and then loops, drawing each pending frame. The renderer field must be
 * assigned before run(), getSurface(), getSurfaceTexture() or setRotation() is called, because
 * each of them dereferences it without a null check. Filter changes from other callers go through
 * filterQueue and take effect between frames on the render thread.
 */
package com.evritro.app.feature_broadcast.utils.rtplibrary.view;

import com.evritro.app.R;

import glview.OpenGlViewBase;

import attrs.Styleable;

import glutil.GlUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.pedro.encoder.input.gl.render.RenderHandler;
import com.evritro.app.feature_broadcast.presenter.broadcast.TakePhotoCallback;
import com.evritro.app.feature_broadcast.utils.encoder.input.gl.FilterAction;

import egl.SurfaceManager;

import filter.FilterHolder;

import filters.FilterConfig;

import com.pedro.encoder.utils.gl.FpsLimiter;

import render.CameraRender;
import render.ManagerRender;
import render.ScreenRender;

import java.nio.ByteBuffer;

public class OpenGlView extends OpenGlViewBase {
    /**
     * Starts as null and is assigned from outside; run() later builds the camera and screen GL
     * state inside it.
     */
    public ManagerRender renderer;
    /**
     * keepAspectRatio and aspectRatioMode are read on every preview pass, so a change takes effect
     * on the next frame drawn.
     */
    public boolean keepAspectRatio;
    public AspectRatioMode aspectRatioMode;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public OpenGlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.renderer = null;
        this.keepAspectRatio = false;
        this.aspectRatioMode = AspectRatioMode.Adjust;
        this.flipHorizontal = false;
        this.flipVertical = false;
        // The numbers passed to the getters are positions within Styleable.openGlView, and
        // recycle() in the finally block runs even when a read throws.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.openGlView);
        try {
            this.keepAspectRatio = obtainStyledAttributes.getBoolean(4, false);
            // The integer is matched against each mode's value. For example, 2 selects
            // AdjustRotate, and any number outside 0 to 3 ends the loop with
            // IllegalArgumentException.
            int integer = obtainStyledAttributes.getInt(1, 0);
            int index = 0;
            AspectRatioMode[] values = AspectRatioMode.values();
            while (true) {
                if (index >= values.length) {
                    throw new IllegalArgumentException();
                }
                AspectRatioMode mode = values[index];
                if (mode.value == integer) {
                    this.aspectRatioMode = mode;
                    break;
                }
                index++;
            }
            obtainStyledAttributes.getBoolean(0, false);
            // The value goes into a static field of ManagerRender, so it is shared by every
            // renderer and is not limited to this view.
            ManagerRender.numFilters = obtainStyledAttributes.getInt(5, 0);
            this.flipHorizontal = obtainStyledAttributes.getBoolean(2, false);
            this.flipVertical = obtainStyledAttributes.getBoolean(3, false);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public Surface getSurface() {
        // The camera writes into this surface, and it exists only after run() has created the
        // camera texture.
        return this.renderer.cameraRender.surface;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return this.renderer.cameraRender.surfaceTexture;
    }

    @Override
    public final void run() {
        // Any earlier EGL state is released first so that a restarted run() starts clean, and a
        // new context is then bound to this view's holder surface.
        surfaceManager.release();
        surfaceManager.eglSetup(2, 2, getHolder().getSurface(), null);
        surfaceManager.makeCurrent();
        ManagerRender managerRender = this.renderer;
        Context context = getContext();
        // The camera texture, the framebuffer and the photo surface are all sized to the encoder
        // resolution, not to the preview size.
        int width = encoderWidth;
        int height = encoderHeight;
        managerRender.context = context;
        managerRender.width = width;
        managerRender.height = height;
        managerRender.getClass();
        managerRender.getClass();
        CameraRender cameraRender = managerRender.cameraRender;
        cameraRender.width = width;
        cameraRender.height = height;
        GlUtil.checkGlError("initGl start");
        // The camera program pairs the shared vertex shader with camera_fragment, and the handles
        // below are looked up by their attribute and uniform names in that program.
        cameraRender.program = GlUtil.createProgram(GlUtil.readRawText(context, R.raw.simple_vertex), GlUtil.readRawText(context, R.raw.camera_fragment));
        cameraRender.positionHandle = GLES20.glGetAttribLocation(cameraRender.program, "aPosition");
        cameraRender.textureCoordHandle = GLES20.glGetAttribLocation(cameraRender.program, "aTextureCoord");
        cameraRender.mvpMatrixHandle = GLES20.glGetUniformLocation(cameraRender.program, "uMVPMatrix");
        cameraRender.stMatrixHandle = GLES20.glGetUniformLocation(cameraRender.program, "uSTMatrix");
        cameraRender.stMatrixHandle = GLES20.glGetUniformLocation(cameraRender.program, "uSTMatrix");
        int[] textureIds = cameraRender.textureIds;
        int length = textureIds.length;
        GLES20.glGenTextures(length, textureIds, 0);
        // Each texture is bound to its own texture unit (GL_TEXTURE0 plus its index) as an
        // external texture, with linear filtering and clamp-to-edge wrapping.
        for (int index = 0; index < length; index++) {
            GLES20.glActiveTexture(33984 + index);
            GLES20.glBindTexture(36197, textureIds[index]);
            GLES20.glTexParameterf(36197, 10241, 9729.0f);
            GLES20.glTexParameterf(36197, 10240, 9729.0f);
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
        }
        // Only textureIds[0] backs the SurfaceTexture, and setDefaultBufferSize asks producers for
        // buffers of encoder size.
        cameraRender.surfaceTexture = new SurfaceTexture(textureIds[0]);
        cameraRender.surfaceTexture.setDefaultBufferSize(width, height);
        cameraRender.surface = new Surface(cameraRender.surfaceTexture);
        RenderHandler framebuffers = cameraRender.framebuffers;
        framebuffers.initFBO(width, height);
        GlUtil.checkGlError("initGl end");
        ScreenRender screenRender = managerRender.screenRender;
        screenRender.width = width;
        screenRender.height = height;
        // The screen pass samples the camera framebuffer's texture, so initFBO must already have
        // run when this id is read.
        screenRender.textureId = cameraRender.framebuffers.getTexId();
        GlUtil.checkGlError("initGl start");
        screenRender.program = GlUtil.createProgram(GlUtil.readRawText(context, R.raw.simple_vertex), GlUtil.readRawText(context, R.raw.screen_fragment));
        screenRender.positionHandle = GLES20.glGetAttribLocation(screenRender.program, "aPosition");
        screenRender.textureCoordHandle = GLES20.glGetAttribLocation(screenRender.program, "aTextureCoord");
        screenRender.mvpMatrixHandle = GLES20.glGetUniformLocation(screenRender.program, "uMVPMatrix");
        screenRender.stMatrixHandle = GLES20.glGetUniformLocation(screenRender.program, "uSTMatrix");
        screenRender.samplerHandle = GLES20.glGetUniformLocation(screenRender.program, "uSampler");
        screenRender.resolutionHandle = GLES20.glGetUniformLocation(screenRender.program, "uResolution");
        screenRender.aaEnabledHandle = GLES20.glGetUniformLocation(screenRender.program, "uAAEnabled");
        GlUtil.checkGlError("initGl end");
        // This view is registered for new-frame notifications on the camera texture, which feed
        // the frameAvailable check in the loop.
        this.renderer.cameraRender.surfaceTexture.setOnFrameAvailableListener(this);
        photoSurfaceManager.release();
        SurfaceManager photoManager = photoSurfaceManager;
        int photoWidth = encoderWidth;
        int photoHeight = encoderHeight;
        SurfaceManager sharedManager = surfaceManager;
        photoManager.getClass();
        // The photo EGL setup gets no window surface and shares the preview context through
        // eglContext, so the preview's textures can be drawn there as well.
        photoManager.eglSetup(photoWidth, photoHeight, null, sharedManager.eglContext);
        // Releasing the semaphore tells waiting callers that the GL setup and the camera surface
        // now exist.
        this.semaphore.release();
        try {
            // Nothing here sleeps or blocks: while no frame is pending and forceRender is off, the
            // thread keeps polling until running becomes false.
            while (this.running) {
                if (!this.frameAvailable && !this.forceRender) {
                    continue;
                }
                // The flag is cleared before updateTexImage, so a frame that arrives during
                // drawing sets it again and gets its own pass.
                this.frameAvailable = false;
                surfaceManager.makeCurrent();
                // The preview context must be current before updateTexImage latches the newest
                // camera frame into the external texture.
                this.renderer.cameraRender.surfaceTexture.updateTexImage();
                this.renderer.drawOffScreen();
                // The preview pass uses the view size and rotation 0, while the encoder and photo
                // passes use the encoder size and streamRotation.
                this.renderer.drawScreen(this.previewWidth, this.previewHeight, this.keepAspectRatio, this.aspectRatioMode.value, 0, this.isPreviewVerticalFlip, this.isPreviewHorizontalFlip);
                surfaceManager.swapBuffer();
                // At most one queued filter change is applied per drawn frame, and any further
                // changes wait for later frames.
                if (!this.filterQueue.isEmpty()) {
                    FilterHolder filterHolder = (FilterHolder) this.filterQueue.take();
                    this.renderer.setFilterAction(filterHolder.filterAction, filterHolder.count, filterHolder.config);
                }
                Object obj = this.sync;
                // Encoder and photo drawing both happen while the sync lock is held.
                synchronized (obj) {
                    if (this.encoderSurfaceManager.isReady) {
                        // Only render to the encoder once the frame interval has elapsed.
                        FpsLimiter limiter = this.fpsLimiter;
                        // A frame goes out each time the elapsed time passes the next frame time,
                        // which then moves on by one frame interval: at 30 fps, frames go out at
                        // 33, 66 and 99 ms after the start. If drawing lags, the next frame time
                        // moves only one step per pass, so late frames go out on consecutive
                        // passes until it catches up.
                        if (!limiter.limitFPS()) {
                            int encoderFrameWidth = encoderWidth;
                            int encoderFrameHeight = encoderHeight;
                            this.encoderSurfaceManager.makeCurrent();
                            // keepAspectRatio is always false for the encoder pass, so the
                            // streamed frame is drawn at the full encoder size.
                            this.renderer.drawScreen(encoderFrameWidth, encoderFrameHeight, false, this.aspectRatioMode.value, this.streamRotation, this.isStreamVerticalFlip, this.isStreamHorizontalFlip);
                            this.encoderSurfaceManager.swapBuffer();
                        }
                    }
                    // A photo is taken on the first drawn frame after takePhotoCallback is set,
                    // and nulling the callback below makes each request one-shot.
                    if (this.takePhotoCallback != null && this.photoSurfaceManager.isReady) {
                        this.photoSurfaceManager.makeCurrent();
                        this.renderer.drawScreen(this.encoderWidth, this.encoderHeight, false, this.aspectRatioMode.value, this.streamRotation, this.isStreamVerticalFlip, this.isStreamHorizontalFlip);
                        TakePhotoCallback callback = this.takePhotoCallback;
                        int imageWidth = this.encoderWidth;
                        int imageHeight = this.encoderHeight;
                        // Each RGBA pixel takes four bytes, so a 1280x720 frame needs 1280*720*4 =
                        // 3,686,400 bytes.
                        ByteBuffer allocateDirect = ByteBuffer.allocateDirect((imageWidth * imageHeight) << 2);
                        // Pixels are read as RGBA unsigned bytes from the photo surface, which was
                        // just drawn and is still current.
                        GLES20.glReadPixels(0, 0, imageWidth, imageHeight, 6408, 5121, allocateDirect);
                        Bitmap createBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
                        createBitmap.copyPixelsFromBuffer(allocateDirect);
                        // GL rows are read bottom-up, so flip the image vertically.
                        Matrix matrix = new Matrix();
                        // The scale pivots on the image centre, which keeps the image in place:
                        // with 720 rows, y maps to 720 - y, so row 0 lands at 720.
                        matrix.postScale(1.0f, -1.0f, imageWidth / 2.0f, imageHeight / 2.0f);
                        callback.onTakePhoto(Bitmap.createBitmap(createBitmap, 0, 0, imageWidth, imageHeight, matrix, true));
                        this.takePhotoCallback = null;
                        // The buffers are swapped only after glReadPixels, so the read sees the
                        // frame that was just drawn.
                        this.photoSurfaceManager.swapBuffer();
                    }
                }
            }
        } catch (InterruptedException unused) {
            // The interrupt flag is restored so that code further up the thread can still see the
            // interruption.
            Thread.currentThread().interrupt();
        } finally {
            // This cleanup runs on every exit, including exceptions, and releases the renderer and
            // all three EGL surfaces on the render thread.
            this.renderer.release();
            photoSurfaceManager.release();
            this.encoderSurfaceManager.release();
            surfaceManager.release();
        }
    }

    /**
     * The new mode is read on the next frame by the preview, encoder and photo passes, and a null
     * value would throw in the render loop.
     */
    public void setAspectRatioMode(AspectRatioMode aspectRatioMode) {
        this.aspectRatioMode = aspectRatioMode;
    }

    @Override
    public void setFilter(FilterConfig filterConfig) {
        // The change is only queued here, and run() applies it after a frame has been drawn, on
        // the thread that owns the GL context.
        FilterHolder filterHolder = new FilterHolder();
        filterHolder.filterAction = FilterAction.SET;
        filterHolder.count = 0;
        filterHolder.config = filterConfig;
        this.filterQueue.add(filterHolder);
    }

    public void setKeepAspectRatio(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
    }

    @Override
    public void setRotation(int degrees) {
        // The result is mvpMatrix = rotation × transform, since multiplyMM places its left operand
        // first. The rotation is about the negative Z axis, so 90 degrees turns the picture a
        // quarter turn clockwise as seen from +Z.
        CameraRender cameraRender = this.renderer.cameraRender;
        android.opengl.Matrix.setIdentityM(cameraRender.rotationMatrix, 0);
        android.opengl.Matrix.rotateM(cameraRender.rotationMatrix, 0, degrees, 0.0f, 0.0f, -1.0f);
        android.opengl.Matrix.setIdentityM(cameraRender.mvpMatrix, 0);
        float[] mvpMatrix = cameraRender.mvpMatrix;
        android.opengl.Matrix.multiplyMM(mvpMatrix, 0, cameraRender.transformMatrix, 0, mvpMatrix, 0);
        float[] rotatedMatrix = cameraRender.mvpMatrix;
        android.opengl.Matrix.multiplyMM(rotatedMatrix, 0, cameraRender.rotationMatrix, 0, rotatedMatrix, 0);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Records the new preview size, which the preview pass uses from the next frame onward.
        Log.i("OpenGlViewBase", "size: " + width + "x" + height);
        this.previewWidth = width;
        this.previewHeight = height;
        ManagerRender managerRender = this.renderer;
        if (managerRender != null) {
            for (int index = 0; index < managerRender.filters.size(); index++) {
                FilterConfig filter = (FilterConfig) managerRender.filters.get(index);
                filter.getClass();
            }
        }
    }
}
