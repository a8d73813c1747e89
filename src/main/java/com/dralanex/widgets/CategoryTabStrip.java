/*
 * Builds a row of clickable tabs from a ViewPager's adapter and keeps the row and the pager in
 * step both ways. A tap calls setCurrentItem, and the pager's page-selected callback calls
 * selectTab. selectTab recolours the titles, marks the tab selected, scrolls it toward the middle
 * and asks for a redraw. currentPosition is the state shared between selectTab and dispatchDraw,
 * which paints the underline after the children. No tabs exist until setViewPager is called.
 */
package com.dralanex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal tab strip over a ViewPager. Its only child is a LinearLayout holding one LinearLayout
 * tab (with a TextView) per page, titled with the adapter's page title. Tapping a tab selects its
 * page, and the selected tab is highlighted and underlined.
 */
public class CategoryTabStrip extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.rgb(255, 114, 19);
    private static final int COLOR_NORMAL = Color.rgb(102, 102, 102);

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;

    private ViewPager pager;
    private int currentPosition;

    /**
     * Kept in a field so that the same instance can be removed when another pager is set.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport makes the tab row at least as wide as the strip when the tabs are narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // Dp sizes are scaled and truncated: 2 dp and 12 dp give 3 px and 18 px at density 1.5.
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        indicatorPaint.setColor(COLOR_SELECTED);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager's page changes.
     */
    public void setViewPager(ViewPager pager, Context context) {
        // Detaches the old pager's listener first, so that pager's page changes no longer move
        // this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        // Tabs are rebuilt from scratch, so calling again after the adapter's count or titles
        // change refreshes them; a pager with no adapter leaves no tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(context, i, adapter.getPageTitle(i));
        }
        // Highlights the pager's current page at once, because the listener reports nothing until
        // the next page change.
        selectTab(pager.getCurrentItem());
    }

    private void addTab(Context context, final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(context);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine();
        tab.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setSelected(i == position);
        }
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Scrolls so the tab is centred: a tab at left 400 and 120 wide in a 360-wide strip
            // gives 400 - (360 - 120) / 2 = 280.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        // The redraw lets dispatchDraw move the underline to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = tabsContainer.getChildAt(currentPosition);
        if (selected == null) {
            return;
        }
        // The bar is indicatorHeight thick, spans the selected tab's width and sits on the bottom
        // edge of the tab row.
        int bottom = tabsContainer.getHeight();
        canvas.drawRect(selected.getLeft(), bottom - indicatorHeight, selected.getRight(), bottom, indicatorPaint);
    }
}
