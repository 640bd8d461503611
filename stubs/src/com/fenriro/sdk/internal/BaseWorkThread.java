// Stand-in for the Fenriro AR SDK's worker-thread base (com.fenriro.sdk), which can't be had: a
// thread with its own Looper and a Handler made on it.
package com.fenriro.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public abstract class BaseWorkThread<H extends Handler> extends Thread {
    protected BaseWorkThread(@NonNull String name) {
        super(name);
    }

    /** Runs on this thread before its handler is made. */
    protected abstract void preRunInit();

    /** Makes the handler for this thread's Looper; called on this thread. */
    @NonNull
    protected abstract H constructHandler();

    /** Runs on this thread after its Looper has quit. */
    protected void postRunClear() {
    }

    @Override
    public void run() {
        Looper.prepare();
        preRunInit();
        constructHandler();
        Looper.loop();
        postRunClear();
    }
}
