/*
 * Draws one dot per view reported by the attached ViewFlow, centred in the padded area. The dot at
 * the last switched position is filled and the rest are outlined. setViewFlow and onSwitched both
 * trigger a redraw. setViewFlow also asks for a new measure, because the dot count sets the width.
 */
package com.dralanex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewFlow, one per real item, with the current item's dot filled.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mSpacing;

    private ViewFlow mViewFlow;
    private int mCurrentPosition;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 6 * density;
        mActivePaint.setStyle(Paint.Style.FILL);
        mActivePaint.setColor(Color.WHITE);
        mInactivePaint.setStyle(Paint.Style.STROKE);
        mInactivePaint.setStrokeWidth(density);
        mInactivePaint.setColor(Color.WHITE);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        requestLayout();
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        mCurrentPosition = position;
        invalidate();
    }

    /**
     * The filled dot moves on switches only, so scrolling needs no redraw.
     */
    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
    }

    private int getCount() {
        return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
    }

    private float getContentWidth(int count) {
        // Counts n dots and n - 1 gaps: 4 dots at density 2 (radius 6, spacing 12) give 4 * 12 + 3
        // * 12 = 84 px.
        return count == 0 ? 0 : count * 2 * mRadius + (count - 1) * mSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(getContentWidth(getCount())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact size, or a smaller limit from the parent, win over the dot
        // row's own size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // The position is reduced modulo the count, so a position past the last dot wraps:
        // position 7 with 5 dots fills the dot at index 2.
        int current = mCurrentPosition % count;
        float contentWidth = getContentWidth(count);
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row in the padded area; a row wider than that area gets a negative offset
        // and spills over both sides.
        float left = getPaddingLeft() + (availableWidth - contentWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + mRadius + i * (2 * mRadius + mSpacing);
            if (i == current) {
                canvas.drawCircle(cx, cy, mRadius, mActivePaint);
            } else {
                // Outlines shrink by half the stroke width, so their outer edge lines up with the
                // filled dot's radius.
                canvas.drawCircle(cx, cy, mRadius - mInactivePaint.getStrokeWidth() / 2, mInactivePaint);
            }
        }
    }
}
