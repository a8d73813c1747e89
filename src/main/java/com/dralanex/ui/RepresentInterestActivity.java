/*
 * Lists interest coupons on three pages (unused, used and expired), switched by a tab strip above
 * a ViewPager. onCreate inflates the layout, binds the views, runs the App component injection and
 * calls initData. initData creates one fragment per page with a TYPE argument and gives them, with
 * their titles, to the pager adapter. It then attaches the strip and gives each tab an equal share
 * of width. The back button finishes the activity, the right button opens the coupon instruction
 * screen, and onResume and onPause report to Umeng analytics.
 */
package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.RepresentInterestPagerAdapter;
import com.dralanex.app.App;
import com.dralanex.fragment.RepresentInterestFrag;
import com.dralanex.fragment.RepresentInterestOutDataFrag;
import com.dralanex.fragment.RepresentInterestUsedFrag;
import com.dralanex.widgets.CategoryTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RepresentInterestActivity extends BaseActivity{
    @InjectView(R.id.current_activity_name)TextView current_activity_name;
    @InjectView(R.id.represent_interest_ticket_strip)CategoryTabStrip strip;
    @InjectView(R.id.represent_interest_ticket_container)ViewPager ticket_container;
    @InjectView(R.id.right_text_button)TextView ticket_instruction;
    private RepresentInterestPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.represent_interest_ticket_activity);
        // Binding has to precede initData, because initData calls methods on every injected view.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();

    }
    void initData(){

        ticket_instruction.setVisibility(View.VISIBLE);
        Bundle args1 = new Bundle();
        Bundle args2 = new Bundle();
        Bundle args3 = new Bundle();
        current_activity_name.setText("加息券");
        final ArrayList<Fragment> frags = new ArrayList<Fragment>();
        // The three fragments are added to frags in the same order as the titles in strips, so
        // ACTIVE, USED and EXPIRED map to the unused, used and expired tabs.
        args1.putString("TYPE","ACTIVE");
        RepresentInterestFrag fragment1 = new RepresentInterestFrag();
        fragment1.setArguments(args1);
        args2.putString("TYPE","USED");
        RepresentInterestUsedFrag fragment2 = new RepresentInterestUsedFrag();
        fragment2.setArguments(args2);
        args3.putString("TYPE","EXPIRED");
        RepresentInterestOutDataFrag fragment3 = new RepresentInterestOutDataFrag();
        fragment3.setArguments(args3);
        frags.add(fragment1);
        frags.add(fragment2);
        frags.add(fragment3);

        final ArrayList<String> strips = new ArrayList<String>();
        strips.add("未使用");
        strips.add("已使用");
        strips.add("已过期");

        ticket_container.setCurrentItem(3);
        // The adapter takes the title list and the fragment list side by side, three entries each.
        adapter = new RepresentInterestPagerAdapter(getSupportFragmentManager(),strips,frags);
        ticket_container.setAdapter(adapter);
        // Called after setAdapter, so the strip is given a pager that already holds its pages.
        strip.setViewPager(ticket_container,this);

        // The cast requires the strip's first child to be a LinearLayout whose children are
        // LinearLayout tabs. Width 0 with weight 1 makes the tabs split a horizontal row evenly,
        // so three tabs take one third each.
        LinearLayout ll = (LinearLayout)strip.getChildAt(0);
        int childCount = ll.getChildCount();
        for(int i =0 ; i< childCount;i++){
            LinearLayout t = (LinearLayout)ll.getChildAt(i);
            t.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }

    }


    /**
     * One handler serves both views: the id decides between closing and opening the instruction
     * screen, and other ids do nothing.
     */
    @OnClick( {R.id.back,R.id.right_text_button})
  void backToLastActivity(View view)
    {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.right_text_button:
                Intent intent = new Intent();
                intent.setClass(this,CouponTicketInstructActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Matched by the onPause call below, so the analytics session spans only the time this
        // screen is visible.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }
}
