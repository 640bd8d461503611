// Stand-in for ShapeOfView's ArcView (com.github.florent37:shapeofview), which no registry here serves
// under this package: a plain FrameLayout that layouts can name, drawing its children unclipped.
package com.github.florent37.shapeofview.shapes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArcView extends FrameLayout {
    public ArcView(@NonNull Context context) {
        super(context);
    }

    public ArcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
