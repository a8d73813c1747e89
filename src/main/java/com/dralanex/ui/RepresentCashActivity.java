/*
 * Shows cash coupons on three swipeable pages (unused, used and expired) under a tab strip.
 * onCreate sets the layout, binds views through the generated injector, runs the App component
 * injection and then initData. initData builds one fragment per page, each with a TYPE argument,
 * and hands them with matching tab titles to the pager adapter. It then links the strip to the
 * pager and stretches the tabs evenly. Back closes the screen, the right button opens the
 * instruction screen, and resume and pause are reported to Umeng analytics.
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
import com.dralanex.adapter.RepresentCashPagerAdapter;
import com.dralanex.app.App;
import com.dralanex.fragment.RepresentCashFrag;
import com.dralanex.fragment.RepresentCashOutDataFrag;
import com.dralanex.fragment.RepresentCashUsedFrag;
import com.dralanex.widgets.CategoryTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RepresentCashActivity extends BaseActivity{
    @InjectView(R.id.current_activity_name)TextView current_activity_name;
    @InjectView(R.id.represent_cash_ticket_strip)CategoryTabStrip strip;
    @InjectView(R.id.represent_cash_ticket_container)ViewPager ticket_container;
    @InjectView(R.id.right_text_button)TextView ticket_instruction;
    private RepresentCashPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.represent_cash_ticket_activity);
        // Must run before initData, which dereferences every injected field; otherwise those
        // fields would still be null.
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();

    }
    void initData(){

        ticket_instruction.setVisibility(View.VISIBLE);
        Bundle args1 = new Bundle();
        Bundle args2 = new Bundle();
        Bundle args3 = new Bundle();
        current_activity_name.setText("抵现券");
        final ArrayList<Fragment> frags = new ArrayList<Fragment>();
        // Page order is significant: fragment i pairs with title i in strips, so ACTIVE, USED and
        // EXPIRED line up with the unused, used and expired titles added below.
        args1.putString("TYPE","ACTIVE");
        RepresentCashFrag fragment1 = new RepresentCashFrag();
        fragment1.setArguments(args1);
        args2.putString("TYPE","USED");
        RepresentCashUsedFrag fragment2 = new RepresentCashUsedFrag();
        fragment2.setArguments(args2);
        args3.putString("TYPE","EXPIRED");
        RepresentCashOutDataFrag fragment3 = new RepresentCashOutDataFrag();
        fragment3.setArguments(args3);
        frags.add(fragment1);
        frags.add(fragment2);
        frags.add(fragment3);

        final ArrayList<String> strips = new ArrayList<String>();
        strips.add("未使用");
        strips.add("已使用");
        strips.add("已过期");

        ticket_container.setCurrentItem(3);
        // The adapter receives the titles and fragments as two parallel lists of three entries
        // each.
        adapter = new RepresentCashPagerAdapter(getSupportFragmentManager(),strips,frags);
        ticket_container.setAdapter(adapter);
        // The strip is linked only after setAdapter, so the pager passed in already carries its
        // three pages.
        strip.setViewPager(ticket_container,this);

        // This cast requires the strip's first child to be a LinearLayout holding one LinearLayout
        // per tab. Each tab gets zero width and weight 1, so in a horizontal row they share the
        // width equally: a third each for the three tabs.
        LinearLayout ll = (LinearLayout)strip.getChildAt(0);
        int childCount = ll.getChildCount();
        for(int i =0 ; i< childCount;i++){
            LinearLayout t = (LinearLayout)ll.getChildAt(i);
            t.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }

    }
    /**
     * Both clickable views share this handler, and the view's id chooses the action. Any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.back,R.id.right_text_button})
   void backToLastActivity(View view)
    {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.right_text_button:
                Intent intent = new Intent();
                intent.setClass(this,OffsetCashInstructActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call below, so the analytics session covers only the time the
        // screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
