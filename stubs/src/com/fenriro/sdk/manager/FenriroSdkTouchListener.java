// Stand-in for the Fenriro AR SDK's touch listener (com.fenriro.sdk), which can't be had. Touches
// would steer the rendered effect; the stand-in renders nothing, so it consumes none.
package com.fenriro.sdk.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenriro.sdk.effect_player.EffectPlayer;

public class FenriroSdkTouchListener implements View.OnTouchListener {
    public FenriroSdkTouchListener(@NonNull Context context, @NonNull EffectPlayer effectPlayer) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
