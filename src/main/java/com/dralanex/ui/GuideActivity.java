package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * First-start guide: a few swipeable pages; the start button on the last page opens
 * IndexActivity with whatever extras this screen was started with, and closes the guide.
 * The "first start" flag itself is kept by RuiApplication.isFirstStartApp().
 */
public class GuideActivity extends BaseActivity {

    /**
     * One row per page: index 0 is the title and index 1 the body text. Adding a row adds a page,
     * and the start button moves to the new last one.
     */
    private static final String[][] PAGES = {
            {"安全", "资金托管，安全透明"},
            {"稳健", "精选项目，稳健收益"},
            {"便捷", "随时随地，轻松投资"},
    };

    private ViewPager guide_view_pager;
    private List<View> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        App.cmpt(this).inject(this);
        guide_view_pager = (ViewPager) findViewById(R.id.guide_view_pager);
        initPages();
        guide_view_pager.setAdapter(new GuidePagerAdapter());
        guide_view_pager.setCurrentItem(0);
    }

    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);
        pages = new ArrayList<View>();
        // Inflates every page up front. The adapter reads the pages list, so this loop must fill
        // it before setAdapter runs.
        for (int i = 0; i < PAGES.length; i++) {
            View page = inflater.inflate(R.layout.guide_page_item, null);
            ((TextView) page.findViewById(R.id.guide_page_title)).setText(PAGES[i][0]);
            ((TextView) page.findViewById(R.id.guide_page_text)).setText(PAGES[i][1]);
            View start = page.findViewById(R.id.guide_page_start);
            // With three rows, i runs from 0 to 2 and only i == 2 shows the button; GONE on the
            // others also frees the space it would take.
            if (i == PAGES.length - 1) {
                start.setVisibility(View.VISIBLE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHome();
                    }
                });
            } else {
                start.setVisibility(View.GONE);
            }
            pages.add(page);
        }
    }

    private void goHome() {
        Intent intent = new Intent();
        // Copies this screen's extras onto the new intent, so whatever its launcher passed reaches
        // IndexActivity unchanged.
        intent.putExtras(getIntent());
        intent.setClass(GuideActivity.this, IndexActivity.class);
        startActivity(intent);
        // Finishing takes the guide off the back stack, so pressing back in IndexActivity does not
        // return here.
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The items are the page views themselves, so an identity check is enough to match
            // them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view instead of inflating a new one. destroyItem only detaches
            // it, so the same view can be added again when the user swipes back.
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuideActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideActivity");
        MobclickAgent.onPause(this);
    }
}
