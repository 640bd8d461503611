package com.fenriro.sdk.offscreen;

import androidx.annotation.Nullable;

/**
 * Configuration provider for off-screen EffectPlayer object
 * which will process single image with whole pipeline.
 */
public final class OffscreenSimpleConfig {


    @Nullable
    private final BufferAllocator bufferAllocator;
    private final boolean debugSaveFrames;
    private final int debugSaveFramesDivider;

    /**
     * Values are copied, so changing the Builder after build() does not affect this config.
     */
    private OffscreenSimpleConfig(Builder builder) {
        bufferAllocator = builder.bufferAllocator;
        debugSaveFrames = builder.debugSaveFrames;
        debugSaveFramesDivider = builder.debugSaveFramesDivider;
    }

    /**
     * Create Builder for OffscreenSimpleConfig object.
     * @param bufferAllocator - allocator for byte buffers.
     *                        It is recommended to implement pooling (eg with ObjectPool for example)
     *                        of pre-allocated buffers to work with Off-screen SDK in real-time mode
     * @return new Builder object
     */
    public static Builder newBuilder(@Nullable BufferAllocator bufferAllocator) {
        return new Builder(bufferAllocator);
    }

    /**
     * Interface to allocate ByteBuffer from external pool. If null is returned internal allocation
     * will be done with {@link java.nio.ByteBuffer#allocateDirect(int)} method
     *
     * @return allocator for byte buffers
     */
    @Nullable
    public BufferAllocator getBufferAllocator() {
        return bufferAllocator;
    }

    /**
     * Function to check if Debug images should be saved for this frame
     * @param frameNumber frame number to check
     * @return true if should create debug image for this frame, false otherwise
     */
    public boolean isSaveFrame(int frameNumber) {
        // When debug saving is off, the check short-circuits before the modulo, so a divider of
        // zero only throws ArithmeticException once saving is enabled. A divider of 30 saves
        // frames 0, 30, 60 and so on.
        return debugSaveFrames && (frameNumber % debugSaveFramesDivider) == 0;
    }

    @SuppressWarnings("UnusedReturnValue")
    public static class Builder {
        @Nullable
        private final BufferAllocator bufferAllocator;
        /**
         * Debug saving is off by default. When the allocator is null, the player thread falls back
         * to direct buffers.
         */
        private boolean debugSaveFrames = false;
        private int debugSaveFramesDivider = 100;

        private Builder(@Nullable BufferAllocator bufferAllocator) {
            this.bufferAllocator = bufferAllocator;
        }

        /**
         * Build instance of {@link OffscreenSimpleConfig} object with setup parameters
         * @return new instance of {@link OffscreenSimpleConfig}
         */
        public OffscreenSimpleConfig build() {
            return new OffscreenSimpleConfig(this);
        }

        /**
         * Check if need to save frames to the file system for debug purpose.
         * This operation is pretty expensive and may slow down SDK performance.
         * It is used mainly to debug Off-screen module.
         * @param debugSaveFrames flag to enable debug frames upload
         * @return Builder instance
         */
        public Builder setDebugSaveFrames(boolean debugSaveFrames) {
            this.debugSaveFrames = debugSaveFrames;
            return this;
        }

        /**
         * Change number of frames to extract debug frame renders process
         * By default, debug frames are saved each 100 frames.
         * Only frames whose number is a multiple of debugSaveFramesDivider are saved,
         * e.g. if debugSaveFramesDivider == 100 then frames 0, 100, 200, ... are saved
         * It is used only if debug is enabled {@see setDebugSaveFrames}
         * @param debugSaveFramesDivider  - frames divider
         * @return Builder instance
         */
        public Builder setDebugSaveFramesDivider(int debugSaveFramesDivider) {
            // The value is not checked here. Zero or a negative value reaches isSaveFrame
            // unchanged.
            this.debugSaveFramesDivider = debugSaveFramesDivider;
            return this;
        }
    }
}
