/*
 * Draws the text itself, line by line, from the TextView's own Layout, so wrapping and baselines
 * match what the framework computed. A line is stretched only when it is not the last line of a
 * paragraph and has at least two visible characters. Every other line is drawn left aligned.
 */
package com.dralanex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that justifies its text: every wrapped line except the last line of a paragraph is
 * stretched to the full width by spreading the spare space between its characters. Ellipsized
 * and single-line text is drawn as a plain TextView.
 */
public class JustifyTextView2 extends TextView {

    public JustifyTextView2(Context context) {
        super(context);
    }

    public JustifyTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() < 2 || isEllipsized(layout)) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped on this path, so the current text colour and drawable state are
        // applied to the paint here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        float left = getCompoundPaddingLeft();
        float top = getExtendedPaddingTop();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            float baseline = top + layout.getLineBaseline(i);
            // A line that ends in a newline closes its paragraph; the newline itself is stripped
            // before drawing.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            String visible = line.endsWith("\n") ? line.substring(0, line.length() - 1) : line;
            if (paragraphEnd || visible.length() < 2) {
                canvas.drawText(visible, left, baseline, paint);
            } else {
                drawJustified(canvas, visible, left, baseline, width, paint);
            }
        }
    }

    private void drawJustified(Canvas canvas, String line, float left, float baseline, float width, TextPaint paint) {
        // Spare width is split over the gaps between characters: 10 characters measuring 180 px in
        // 200 px leave 20 px over 9 gaps, about 2.22 px each.
        float gap = (width - paint.measureText(line)) / (line.length() - 1);
        float x = left;
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + gap;
        }
    }

    private boolean isEllipsized(Layout layout) {
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }
}
