// Stand-in for the Fenriro AR SDK's loaded effect (com.fenriro.sdk), which can't be had. Nothing
// renders the effect, so its script calls are written to the log (tag "FenriroSdk").
package com.fenriro.sdk.effect_player;

import android.util.Log;

import androidx.annotation.NonNull;

public class Effect {
    private final String mPath;

    Effect(@NonNull String path) {
        mPath = path;
    }

    public void callJsMethod(@NonNull String method, @NonNull String params) {
        Log.d("FenriroSdk", mPath + ": " + method + "(" + params + ")");
    }
}
