package com.dralanex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar filled in proportion to current / max (max is 100, the percentages the
 * loan lists pass).
 */
public class SpringProgressView extends View {

    private static final int BACKGROUND_COLOR = Color.rgb(230, 230, 230);
    private static final int PROGRESS_COLOR = Color.rgb(255, 114, 19);

    private static final float MAX_COUNT = 100;
    private float currentCount;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = Math.max(0, Math.min(currentCount, MAX_COUNT));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;

        paint.setColor(BACKGROUND_COLOR);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        if (currentCount > 0) {
            paint.setColor(PROGRESS_COLOR);
            rect.set(left, top, left + (right - left) * currentCount / MAX_COUNT, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
