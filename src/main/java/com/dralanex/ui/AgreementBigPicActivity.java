/*
 * Shows a list of image URLs full screen in a swipeable pager. It opens on the image the caller
 * chose and keeps a "current/total" label in step as pages change. initData reads the URL list and
 * start index from intent extras once the views are bound. A tap anywhere closes the screen: both
 * touch handlers record the down point in shared fields and finish when the up point lies within 5
 * pixels of it on both axes. onResume and onPause report page start and end to the analytics
 * agent.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.AgreementBigPicAdapter;
import com.dralanex.app.App;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class AgreementBigPicActivity extends BaseActivity {


    @InjectView(R.id.agreement_current_page)
    TextView agreementCurrentPage;

    @InjectView(R.id.agreement_container)
    ViewPager agreementContainer;


    /**
     * Zero-based index of the image shown first, taken from the POSITION extra; it is -1 when the
     * extra is absent.
     */
    private int mPosition;

    private ArrayList<String> imagesUrl;

    /**
     * Touch coordinates shared by dispatchTouchEvent and onTouchEvent; a DOWN seen by either one
     * sets the point that the next UP is compared against.
     */
    float downX;
    float downY;
    float upX;
    float upY;
    private int position;
    private AgreementBigPicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, because the bound views are looked
        // up in the inflated layout; initData runs last because it writes to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_big_pic_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    private void initData() {

        Intent intent = getIntent();
        // The URLS extra is required: without it imagesUrl is null and the size() call below
        // throws NullPointerException.
        imagesUrl = (ArrayList<String>) intent.getSerializableExtra("URLS");
        mPosition = intent.getIntExtra("POSITION", -1);
        //设置页数
        agreementCurrentPage.setText((mPosition + 1) + "/" + imagesUrl.size() + "");

        adapter = new AgreementBigPicAdapter(imagesUrl, AgreementBigPicActivity.this);
        agreementContainer.setAdapter(adapter);
        // The label is 1-based: with POSITION 2 and four URLs it reads 3/4, and the pager opens on
        // the third page.
        agreementContainer.setCurrentItem(mPosition);

        agreementContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the newly selected index and rewrites the label the same 1-based way, so
                // page 0 of 5 shows 1/5.
                AgreementBigPicActivity.this.position = position;
                agreementCurrentPage.setText((position + 1) + "/" + imagesUrl.size() + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A click delivered to the pager itself also closes the screen.
        agreementContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Sees every touch before the pager does. On ACTION_UP it closes the screen when the finger
     * moved less than 5 pixels on both axes. For example, down at (100,200) and up at (180,202)
     * gives dx = 80, so the screen stays open. Returning true keeps that UP from reaching the pager.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = ev.getX();
                upY = ev.getY();
                if (Math.abs(downX - upX) < 5 && Math.abs(downY - upY) < 5) {
                    this.finish();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles touches that no view consumed. It uses the same under-5-pixel tap test as
     * dispatchTouchEvent and writes the same shared coordinate fields.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                if (Math.abs(downX - upX) < 5 && Math.abs(downY - upY) < 5) {
                    this.finish();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the same string passed to onPageEnd in onPause, which pairs the two
        // analytics calls.
        MobclickAgent.onPageStart("AgreementBigPicActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AgreementBigPicActivity");
        MobclickAgent.onPause(this);
    }

}
