// Stand-in for the Fenriro AR SDK's effect player (com.fenriro.sdk), which can't be had. It renders
// nothing: a pushed frame is only taken up by the next draw().
package com.fenriro.sdk.effect_player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenriro.sdk.types.FullImageData;

public class EffectPlayer {
    private final EffectManager mEffectManager = new EffectManager();
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private boolean mPlaying;
    @Nullable
    private FullImageData mPendingFrame;
    private long mPendingFrameNumber;
    private long mLastDrawnFrameNumber = -1;

    private EffectPlayer(@NonNull EffectPlayerConfig config) {
        mSurfaceWidth = config.width;
        mSurfaceHeight = config.height;
    }

    @Nullable
    public static EffectPlayer create(@NonNull EffectPlayerConfig config) {
        return new EffectPlayer(config);
    }

    @Nullable
    public EffectManager effectManager() {
        return mEffectManager;
    }

    public void playbackPlay() {
        mPlaying = true;
    }

    public void playbackPause() {
        mPlaying = false;
    }

    public void surfaceCreated(int width, int height) {
        surfaceChanged(width, height);
    }

    public void surfaceChanged(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public void surfaceDestroyed() {
        mSurfaceWidth = 0;
        mSurfaceHeight = 0;
        mPendingFrame = null;
    }

    public void pushFrameWithNumber(@NonNull FullImageData frame, long frameNumber) {
        mPendingFrame = frame;
        mPendingFrameNumber = frameNumber;
    }

    /**
     * Takes up the pushed frame and returns its number, or the last drawn one when none is waiting
     * (-1 before the first frame).
     */
    public long draw() {
        if (mPendingFrame != null) {
            mLastDrawnFrameNumber = mPendingFrameNumber;
            mPendingFrame = null;
        }
        return mLastDrawnFrameNumber;
    }
}
