// Stand-in for the Fenriro AR SDK's offscreen result listener (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.offscreen;

import androidx.annotation.NonNull;

public interface ImageProcessedListener {
    void onImageProcessed(@NonNull ImageProcessResult result);
}
