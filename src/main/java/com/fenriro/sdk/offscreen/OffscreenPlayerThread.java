/*
 * Runs an effect player on a worker thread that owns an EGL context, and turns each incoming frame
 * into rendered output. A frame arrives either as a camera Image (handleImageProcess) or as
 * FullImageData (handleFullImageData). It is pushed to the player and drawn into a render buffer
 * sized to the frame. From there it can be copied with a vertical flip to an external window
 * surface, and converted to a YUV buffer that is posted to a listener's handler. preRunInit must
 * run before any frame handler, because it creates the context and offscreen surface they make
 * current; postRunClear tears them down.
 */
package com.fenriro.sdk.offscreen;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.effect_player.CameraOrientation;
import com.fenriro.sdk.effect_player.Effect;
import com.fenriro.sdk.effect_player.EffectManager;
import com.fenriro.sdk.effect_player.EffectPlayer;
import com.fenriro.sdk.internal.BaseWorkThread;
import com.fenriro.sdk.internal.gl.EglCore;
import com.fenriro.sdk.internal.gl.GLFullRectTexture;
import com.fenriro.sdk.internal.gl.OffscreenSurface;
import com.fenriro.sdk.internal.gl.RenderBuffer;
import com.fenriro.sdk.internal.gl.WindowSurface;
import com.fenriro.sdk.internal.utils.OrientationHelper;
import com.fenriro.sdk.manager.FenriroSdkManager;
import com.fenriro.sdk.types.FullImageData;
import com.fenriro.sdk.utils.ImageHolder;
import com.fenriro.sdk.utils.ImageReleaserImpl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Objects;

public class OffscreenPlayerThread extends BaseWorkThread<OffscreenPlayerHandler> {
    /**
     * Read as a column-major OpenGL matrix, this maps y to 1 - y (scale -1, then translate by 1),
     * so the render buffer texture is flipped vertically when drawn to the external surface.
     */
    private static final float[] MATRIX_V_FLIP = {
            1f, 0f, 0f, 0f,
            0f, -1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f
    };
    private final OffscreenSimpleConfig mConfig;
    private final BufferAllocator mAllocator;
    private final Context mContext;
    private final int mVerticalPictureWidth;
    private final int mVerticalPictureHeight;
    /**
     * In handleImageProcess the long side goes on x when the image angle is a multiple of 180;
     * mMaxDimension also sets the square buffer size of the external surface.
     */
    private final int mMinDimension;
    private final int mMaxDimension;
    private EffectPlayer mEffectPlayer;
    private EglCore mEglCore;
    private OffscreenSurface mOffscreenSurface;
    private WindowSurface mExternalSurface;
    private GLFullRectTexture mTextureDrawer;
    private YUVConverterMod mYUVConverter;
    private RenderBuffer mRenderBuffer;
    /**
     * Incremented after every processed frame and checked by isSaveFrame, so debug dumps follow
     * the frame count.
     */
    private int mFrameNumber;
    private Effect mEffect;
    private Handler mProcessHandler;
    private ImageProcessedListener mProcessListener;
    /**
     * Last size given to the player by handleFullImageData; both start at 0, so the first frame
     * with a non-zero size resizes the player.
     */
    private int mSavedEffectWidth;
    private int mSavedEffectHeight;
    /**
     * Starts at -1 so the first call whose angle is non-negative always reconfigures the player
     * surface.
     */
    private int mSavedImageOrientation = -1;
    private ImageHolder mImageHolder = new ImageHolder();

    /**
     * The SDK manager is initialized with the token before the player is created; if
     * EffectPlayer.create returns null, requireNonNull makes the constructor throw
     * NullPointerException.
     */
    public OffscreenPlayerThread(@NonNull Context context,
                          @NonNull OffscreenEffectPlayerConfig config,
                          @NonNull String clientToken) {
        super("OffscreenEffectPlayerThread");
        mContext = context;
        mConfig = config.getSimpleConfig();
        mAllocator = config.getSimpleConfig().getBufferAllocator();
        mVerticalPictureWidth = config.getVerticalPictureWidth();
        mVerticalPictureHeight = config.getVerticalPictureHeight();
        mMinDimension = config.getMinDimension();
        mMaxDimension = config.getMaxDimension();
        FenriroSdkManager.initialize(context, clientToken);
        mEffectPlayer = Objects.requireNonNull(EffectPlayer.create(config.getEffectPlayerConfig()));

    }

    /**
     * Wraps an existing player without initializing the SDK manager. The picture size is made
     * portrait, e.g. 1280x720 gives a vertical width and minimum of 720 and a vertical height and
     * maximum of 1280.
     */
    public OffscreenPlayerThread(@NonNull Context context,
                          @NonNull EffectPlayer effectPlayer,
                          @NonNull Size pictureSize,
                          @NonNull OffscreenSimpleConfig config) {
        super("OffscreenEffectPlayerThread");
        mContext = context;
        mEffectPlayer = effectPlayer;
        mConfig = config;
        mAllocator = config.getBufferAllocator();
        mVerticalPictureWidth = Math.min(pictureSize.getWidth(), pictureSize.getHeight());
        mVerticalPictureHeight = Math.max(pictureSize.getWidth(), pictureSize.getHeight());
        mMinDimension = mVerticalPictureWidth;
        mMaxDimension = mVerticalPictureHeight;
    }

    /**
     * Dumps the converter output as texture.jpg, only on frames the config selects; the row stride
     * passed is the plain width.
     */
    private void debugSaveConverterFrame(@NonNull ImageOrientation orientation,
                                         int width,
                                         int height,
                                         @NonNull ByteBuffer yuvPixels) {
        if (mConfig.isSaveFrame(mFrameNumber)) {
            ImageDebugUtils.saveImageDetailed(mContext, ImageFormat.YUV_420_888, yuvPixels, width, height, width, "texture.jpg", mFrameNumber, orientation);
        }
    }

    /**
     * Reads RGBA pixels from the currently bound framebuffer, where GL stores the bottom row
     * first. The loop copies rows from last to first so the saved image is top-down. For example,
     * with width 3 and height 2 it reads ints 3..5 and then 0..2. Each int is one 4-byte pixel, so
     * a buffer needs width * height * 4 bytes.
     */
    private void debugSaveEffectPlayerFrame(@NonNull ImageOrientation orientation, int width, int height) {
        if (mConfig.isSaveFrame(mFrameNumber)) {
            final int bufferSize = width * height * 4;
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bufferSize);
            ByteBuffer byteBufferFlipped = ByteBuffer.allocateDirect(bufferSize);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer);

            IntBuffer intBuffer = byteBuffer.order(ByteOrder.nativeOrder()).asIntBuffer();
            IntBuffer intBufferFlipped = byteBufferFlipped.order(ByteOrder.nativeOrder()).asIntBuffer();
            for (int i = height - 1; i >= 0; --i) {
                intBuffer.position(i * width);
                for (int j = 0; j < width; ++j) {
                    int pixel = intBuffer.get();
                    intBufferFlipped.put(pixel);
                }
            }
            // Sets the byte buffer's position back to 0 so the saver reads from the first pixel.
            byteBufferFlipped.rewind();
            ImageDebugUtils.saveImageDetailed(mContext, PixelFormat.RGBA_8888, byteBufferFlipped, width, height, width, "player.jpg", mFrameNumber, orientation);
        }
    }

    @Override
    protected void preRunInit() {
        // Create EGL context and offscreen surface where rendering will be performed
        mEglCore = new EglCore(null, 2);
        //note: offscreen surface must be square basically;
        //In other case EffectPlayer stretches effect's content to square surface
        mOffscreenSurface = new OffscreenSurface(mEglCore, 16, 16);
        // The context must be current before the player learns its surface exists, so the player's
        // GL setup lands on this context; the player starts at the portrait picture size and is
        // resized per frame later.
        mOffscreenSurface.makeCurrent();
        mEffectPlayer.surfaceCreated(mVerticalPictureWidth, mVerticalPictureHeight);
        mEffectPlayer.playbackPlay();

        // Full rectangle where texture will be displayed
        mTextureDrawer = new GLFullRectTexture(false);
    }

    @Override
    protected OffscreenPlayerHandler constructHandler() {
        return new OffscreenPlayerHandler(this);
    }

    /**
     * Maps the camera orientation to degrees; DEG_0 and any other value give 0.
     */
    private int getAngleValue(@NonNull CameraOrientation cameraOrientation) {
        int angle;
        switch (cameraOrientation) {
            case DEG_90:
                angle = 90;
                break;
            case DEG_180:
                angle = 180;
                break;
            case DEG_270:
                angle = 270;
                break;
            case DEG_0:
            default:
                angle = 0;
        }
        return angle;
    }

    /**
     * Creates the converter lazily and rebuilds it only when the size changes, clearing the old
     * one first so its resources are freed before replacement.
     */
    private YUVConverterMod getYUVConverter(int width, int height) {
        if (mYUVConverter == null) {
            mYUVConverter = new YUVConverterMod(width, height);
        } else if (mYUVConverter.getWidth() != width || mYUVConverter.getHeight() != height) {
            mYUVConverter.clear();
            mYUVConverter = new YUVConverterMod(width, height);
        }

        return mYUVConverter;
    }

    /**
     * Same reuse rule as the converter: the framebuffer is kept across frames and rebuilt only on
     * a size change.
     */
    private RenderBuffer getRenderBuffer(int width, int height) {
        if (mRenderBuffer != null) {
            if (mRenderBuffer.getWidth() != width || mRenderBuffer.getHeight() != height) {
                mRenderBuffer.clear();
                mRenderBuffer = RenderBuffer.prepareFrameBuffer(width, height);
            }
        } else {
            mRenderBuffer = RenderBuffer.prepareFrameBuffer(width, height);
        }
        return mRenderBuffer;
    }

    public void handleImageProcess(@NonNull Image image, @NonNull ImageOrientation orientation,
                            int pixelFormat, long timestampNs) {
        if (mEffectPlayer == null) {
            return;
        }

        final int width = image.getWidth();
        final int height = image.getHeight();
        int effectWidth;
        int effectHeight;
        // crop surface to source image aspect ratio
        if (orientation.getImageOrientationAngle() % 180 == 0) {
            effectWidth = mMaxDimension;
            effectHeight = mMinDimension;
        } else {
            effectWidth = mMinDimension;
            effectHeight = mMaxDimension;
        }

        // The player surface and effect size change only when the angle changes, not on every
        // frame; playbackPlay follows the resize.
        if (mSavedImageOrientation != orientation.getImageOrientationAngle()) {
            mEffectPlayer.surfaceChanged(effectWidth, effectHeight);
            EffectManager em = mEffectPlayer.effectManager();
            if (em != null) {
                em.setEffectSize(effectWidth, effectHeight);
            }
            mEffectPlayer.playbackPlay();
            mSavedImageOrientation = orientation.getImageOrientationAngle();
        }

        FullImageData.Orientation orHelper = OrientationHelper.getOrientation(orientation.getImageOrientationAngle(),
                orientation.getAccelerometerDeviceOrientation(), orientation.isRequireMirroring());

        // The releaser wraps the Image and is kept in the holder; it also travels inside the frame
        // data handed to the player.
        final ImageReleaserImpl imageReleaser = new ImageReleaserImpl(image);

        mImageHolder.holdImage(imageReleaser);
        Image.Plane[] planes = image.getPlanes();
        // Passes the image's three planes with their row and pixel strides.
        FullImageData fullImageData = new FullImageData(new Size(width, height),
                planes[0].getBuffer(), planes[1].getBuffer(), planes[2].getBuffer(),
                planes[0].getRowStride(), planes[1].getRowStride(), planes[2].getRowStride(),
                planes[0].getPixelStride(), planes[1].getPixelStride(), planes[2].getPixelStride(),
                orHelper, imageReleaser
        );
        mEffectPlayer.pushFrameWithNumber(fullImageData, timestampNs);
        // The offscreen surface is made current again because the external-surface step of the
        // previous frame leaves its own surface current.
        mOffscreenSurface.makeCurrent();
        final RenderBuffer rb = getRenderBuffer(effectWidth, effectHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, rb.getFrameBufferId());
        GLES20.glViewport(0, 0, effectWidth, effectHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // draw is called until it returns a non-negative value, so the pushed frame is in the
        // bound render buffer before it is read below.
        long ts = -1;
        while (ts < 0) {
            ts = mEffectPlayer.draw();
        }

        debugSaveEffectPlayerFrame(orientation, effectWidth, effectHeight);

        if (mExternalSurface != null) {
            mExternalSurface.makeCurrent();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // The viewport is a square of the longer side, matching the square buffer size set in
            // handleSetSurface.
            final int max = Math.max(effectWidth, effectHeight);
            GLES20.glViewport(0, 0, max, max);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mTextureDrawer.draw(rb.getTextureId(), MATRIX_V_FLIP);
            long rotationIndex = orientation.getRotationIndex();
            // low two bits of the presentation time carry the rotation index
            mExternalSurface.setPresentationTime((timestampNs & ~3L) | rotationIndex);
            mExternalSurface.swapBuffers();
        }

        // YUV output is produced only when both a handler and a listener are set.
        if (mProcessHandler != null && mProcessListener != null) {
            // Sized from the source image, not the effect size; for example, 1280x720 gives
            // 1,843,200 bytes.
            int bufferSize = width * 2 * height; // 2 bytes per pixel
            ByteBuffer byteBuffer;
            if (mAllocator != null) {
                byteBuffer = mAllocator.allocateBuffer(bufferSize);
            } else {
                byteBuffer = ByteBuffer.allocateDirect(bufferSize);
            }

            getYUVConverter(width, height)
                    .convert(rb.getTextureId(), byteBuffer,
                            orientation.getConvertMatrix(), orientation.getConverterMode());

            debugSaveConverterFrame(orientation, width, height, byteBuffer);

            // Copying the listener into a local means a later handleSetListener does not change
            // who receives this frame, since the post runs later on the handler's thread.
            final ImageProcessedListener listener = mProcessListener;
            mProcessHandler.post(() -> listener.onImageProcessed(new ImageProcessResult(width, height, pixelFormat, timestampNs,
                    orientation, byteBuffer)));
        }
        // Unbinds the render buffer, leaving the default framebuffer bound for the next frame.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mFrameNumber++;
    }

    /**
     * Same pipeline as handleImageProcess for already split frame data. It has four differences:
     * the size is swapped for 90 and 270 degree cameras, the player is resized on any size change,
     * the release callback fires after drawing, and no rotation is stored in the presentation
     * time.
     */
    public void handleFullImageData(@NonNull FullImageData fullImageData,
                             @Nullable ReleaseCallback releaseCb, long timestamp) {
        if (mEffectPlayer == null) {
            return;
        }
        boolean needSwap = fullImageData.getOrientation().getCameraOrientation() == CameraOrientation.DEG_90 ||
                fullImageData.getOrientation().getCameraOrientation() == CameraOrientation.DEG_270;
        final int rotation = getAngleValue(fullImageData.getOrientation().getCameraOrientation());
        int fullImageWidth = fullImageData.getSize().getWidth();
        int fullImageHeight = fullImageData.getSize().getHeight();
        // For example, a 1280x720 frame at DEG_90 renders as 720x1280.
        if (needSwap) {
            fullImageHeight = fullImageData.getSize().getWidth();
            fullImageWidth = fullImageData.getSize().getHeight();
        }
        // Here the effect size is set before surfaceChanged, the reverse of the order in
        // handleImageProcess.
        if (mSavedEffectWidth != fullImageWidth || mSavedEffectHeight != fullImageHeight) {
            EffectPlayer effectPlayer = mEffectPlayer;
            EffectManager effectManager = effectPlayer.effectManager();
            if (effectManager != null) {
                effectManager.setEffectSize(fullImageWidth, fullImageHeight);
            }
            mSavedEffectWidth = fullImageWidth;
            mSavedEffectHeight = fullImageHeight;
            effectPlayer.surfaceChanged(mSavedEffectWidth, mSavedEffectHeight);
            effectPlayer.playbackPlay();
        }

        mEffectPlayer.pushFrameWithNumber(fullImageData, timestamp);

        mOffscreenSurface.makeCurrent();
        final RenderBuffer rb = getRenderBuffer(fullImageWidth, fullImageHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, rb.getFrameBufferId());
        GLES20.glViewport(0, 0, fullImageWidth, fullImageHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        long ts = -1;
        while (ts < 0) {
            ts = mEffectPlayer.draw();
        }
        // Released only after draw has returned, so the frame's buffers stay valid while the
        // player renders them.
        if (releaseCb != null) {
            releaseCb.onRelease();
        }

        // The orientation used for the debug dump and YUV conversion is derived from the camera
        // angle alone.
        final ImageOrientation orientation = ImageOrientation.getForBufferFrame(rotation);
        debugSaveEffectPlayerFrame(orientation, fullImageWidth, fullImageHeight);

        if (mExternalSurface != null) {
            mExternalSurface.makeCurrent();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            final int max = Math.max(fullImageWidth, fullImageHeight);
            GLES20.glViewport(0, 0, max, max);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            mTextureDrawer.draw(rb.getTextureId(), MATRIX_V_FLIP);
            mExternalSurface.swapBuffers();
        }

        if (mProcessHandler != null && mProcessListener != null) {
            // Uses the unswapped frame size, so the output buffer and converter match the input
            // dimensions.
            int bufferSize = fullImageData.getSize().getWidth() * 2 * fullImageData.getSize().getHeight(); // 2 bytes per pixel
            ByteBuffer byteBuffer;
            if (mAllocator != null) {
                byteBuffer = mAllocator.allocateBuffer(bufferSize);
            } else {
                byteBuffer = ByteBuffer.allocateDirect(bufferSize);
            }

            getYUVConverter(fullImageData.getSize().getWidth(), fullImageData.getSize().getHeight())
                    .convert(rb.getTextureId(), byteBuffer,
                            orientation.getConvertMatrix(), orientation.getConverterMode());

            debugSaveConverterFrame(orientation, fullImageData.getSize().getWidth(), fullImageData.getSize().getHeight(), byteBuffer);
            final ImageProcessedListener listener = mProcessListener;
            mProcessHandler.post(() -> listener.onImageProcessed(new ImageProcessResult(fullImageData.getSize().getWidth(),
                    fullImageData.getSize().getHeight(), fullImageData.getPixelFormat(), timestamp, orientation, byteBuffer)));
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mFrameNumber++;
    }

    /**
     * Each call replaces mEffect with the newly loaded effect; this method does not unload the
     * effect it held before. Nothing happens without a player or an effect manager.
     */
    public void handleLoadEffect(@NonNull String effectPath) {
        if (mEffectPlayer != null) {
            EffectManager em = mEffectPlayer.effectManager();
            if (em != null) {
                mEffect = em.load(effectPath);
            }
        }
    }

    /**
     * mEffect is cleared only after the manager unloads it; without a manager the reference is
     * kept.
     */
    public void handleUnloadEffect() {
        if (mEffectPlayer != null && mEffect != null) {
            EffectManager em = mEffectPlayer.effectManager();
            if (em != null) {
                em.unload(mEffect);
                mEffect = null;
            }
        }
    }

    /**
     * The call is ignored when no effect is loaded.
     */
    public void handleCallJsMethod(@NonNull String method, @NonNull String param) {
        if (mEffect != null) {
            mEffect.callJsMethod(method, param);
        }
    }

    /**
     * The old surface is released first. A new surface gets a square buffer of the longer side,
     * matching the square viewport used when drawing; null just detaches output.
     */
    public void handleSetSurface(@Nullable SurfaceTexture surfaceTexture) {
        if (mExternalSurface != null) {
            mExternalSurface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(mMaxDimension, mMaxDimension);
            mExternalSurface = new WindowSurface(mEglCore, surfaceTexture);
        } else {
            mExternalSurface = null;
        }
    }

    /**
     * Setting either argument to null turns off YUV output for the frames that follow.
     */
    public void handleSetListener(ImageProcessedListener listener, Handler handler) {
        mProcessHandler = handler;
        mProcessListener = listener;
    }

    @Override
    protected void postRunClear() {
        if (mEffectPlayer != null) {
            // The player destroys its surface while the EGL context still exists. The player
            // reference is then cleared, so any later handle call returns early.
            mEffectPlayer.surfaceDestroyed();
        }
        mEffectPlayer = null;
        mEglCore.release();
    }
}
