// Stand-in for the Fenriro AR SDK's offscreen player handler (com.fenriro.sdk), which can't be had:
// the Handler on the player thread's Looper.
package com.fenriro.sdk.offscreen;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;

public class OffscreenPlayerHandler extends Handler {
    /** Made on the player thread itself (from constructHandler), after its Looper is prepared. */
    public OffscreenPlayerHandler(@NonNull OffscreenPlayerThread thread) {
        super(Objects.requireNonNull(Looper.myLooper()));
    }
}
