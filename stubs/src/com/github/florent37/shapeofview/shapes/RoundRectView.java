// Stand-in for ShapeOfView's RoundRectView (com.github.florent37:shapeofview), which no registry here serves
// under this package: a plain FrameLayout that layouts can name, drawing its children unclipped.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundRectView extends FrameLayout {
    public RoundRectView(@NonNull Context context) {
        super(context);
    }

    public RoundRectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
