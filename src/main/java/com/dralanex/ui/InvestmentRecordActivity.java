/*
 * Shows the investment records as a two-page pager with a tab strip above it. onCreate inflates
 * the layout, binds views and runs dependency injection, then builds the pager in initData. The
 * FROM_WHERE intent extra picks which page opens. Back closes the screen, and Umeng session
 * tracking runs on resume and pause.
 */
package com.dralanex.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.BaseActivity;
import com.dralanex.R;
import com.dralanex.adapter.InvestmentRecordPagerAdapter;
import com.dralanex.app.App;
import com.dralanex.widgets.CategoryTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 投资记录的界面
 *
 */
public class InvestmentRecordActivity extends BaseActivity {

    @InjectView(R.id.investment_record_project_container)
    ViewPager investment_record_project_container;
    @InjectView(R.id.investment_record_category_strip)
    CategoryTabStrip strip;
    @InjectView(R.id.current_activity_name)
    TextView current_activity_name;
    private InvestmentRecordPagerAdapter adapter;
    private String from_where;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investment_record_activity);
        ButterKnife.inject(this);
        App.cmpt(this).inject(this);
        initData();
    }

    void initData(){
        current_activity_name.setText("投资记录");
        from_where = getIntent().getStringExtra("FROM_WHERE");
        ArrayList<String> strips = new ArrayList<>();
        strips.add("      持有项目      ");
        strips.add("      已还款项目      ");
        // The adapter receives one label per page, so the list's size sets the page count. The
        // label order matches the page indexes 0 and 1 used below.
        adapter = new InvestmentRecordPagerAdapter(getSupportFragmentManager(),strips);
        investment_record_project_container.setAdapter(adapter);
        strip.setViewPager(investment_record_project_container,this);

        // The strip's first child is cast to a LinearLayout holding one LinearLayout per tab; any
        // other class makes these casts throw ClassCastException.
        LinearLayout ll = (LinearLayout) strip.getChildAt(0);

        int count = ll.getChildCount();
        for (int j = 0; j < count; j++) {
            LinearLayout t = (LinearLayout) ll.getChildAt(j);
            // Width 0 with weight 1 gives every tab an equal share of the row. For example, with
            // two tabs each one gets half the width.
            t.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1));
        }

        // Calling equals on the literal keeps a missing (null) extra from throwing. Any other or
        // absent value leaves the pager on page 0.
        if ("MSGLISTINFOACTIVITY".equals(from_where)){
            investment_record_project_container.setCurrentItem(0);
        }else if("MSGLISTINFOACTIVITY_AUTO".equals(from_where)) {
            investment_record_project_container.setCurrentItem(1);
        }
    }


    @OnClick(R.id.back)
    void backToLastActivity(View view){
        // The switch has only the back case, because back is the only view bound to this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

}
