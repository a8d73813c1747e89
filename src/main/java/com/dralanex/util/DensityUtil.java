package com.dralanex.util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel, e.g. 10 dp on a 1.5 density screen gives 15.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
