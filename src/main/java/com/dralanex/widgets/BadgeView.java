/*
 * Wraps a target view in a FrameLayout when constructed and overlays a TextView badge on it. The
 * setters only store position, colour, text flag and size. show builds the oval background,
 * padding and frame layout params from those values and then makes the badge visible, so a change
 * made after show takes effect only on the next show. hide only changes visibility.
 */
package com.dralanex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Badge attached to a target view. The target is moved into a FrameLayout that takes its place
 * (and layout params) in its parent, and the badge sits in that frame at one of the corners or the
 * centre. It starts hidden; with text turned off it is a plain coloured dot.
 */
public class BadgeView extends TextView {

    /**
     * Position codes read by applyStyle; any other value places the badge top right.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeColor = Color.RED;
    private boolean hasText = true;
    private int badgeWidthDip;
    private int badgeHeightDip;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        applyTo(target);
    }

    /**
     * The target must already have a ViewGroup parent. The container takes the target's index and
     * layout params, so siblings keep their order and the slot keeps its sizing. The target is
     * added first and the badge second, so the badge draws on top.
     */
    private void applyTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        container.addView(target);
        container.addView(this);
    }

    public void setBadgePosition(int layoutPosition) {
        badgePosition = layoutPosition;
    }

    public void setBadgeBackgroundColor(int badgeColor) {
        this.badgeColor = badgeColor;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    /**
     * Fixed badge width in dp; 0 wraps the content.
     */
    public void setBadgeWidth(int badgeWidth) {
        badgeWidthDip = badgeWidth;
    }

    /**
     * Fixed badge height in dp; 0 wraps the content.
     */
    public void setBadgeHeight(int badgeHeight) {
        badgeHeightDip = badgeHeight;
    }

    public void show() {
        applyStyle();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyStyle() {
        float density = getResources().getDisplayMetrics().density;
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(badgeColor);
        setBackgroundDrawable(background);
        if (hasText) {
            // 4 dp of side padding, 6 px at density 1.5, and no vertical padding.
            int padding = (int) (4 * density);
            setPadding(padding, 0, padding, 0);
        } else {
            // A dot shows no text, so any text set earlier is cleared; its size then comes from
            // badgeWidthDip and badgeHeightDip, or from the empty content.
            setText("");
            setPadding(0, 0, 0, 0);
        }
        // Dp values are scaled and truncated, e.g. 8 dp at density 1.5 gives 12 px; zero or a
        // negative value falls back to WRAP_CONTENT.
        int width = badgeWidthDip > 0 ? (int) (badgeWidthDip * density) : FrameLayout.LayoutParams.WRAP_CONTENT;
        int height = badgeHeightDip > 0 ? (int) (badgeHeightDip * density) : FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // These params are meant for the FrameLayout built in applyTo, of which this view is a
        // direct child.
        setLayoutParams(params);
    }
}
