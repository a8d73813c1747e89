// Stand-in for the PhotoView library (com.bm.library, a zoomable ImageView): no package registry
// here serves it. Holds only what the app calls; the app's com/bm/library/R.java is the library's
// own resource class and stays as it is.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A plain ImageView; enable() is accepted, but gesture zooming is not reproduced.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
    }
}
