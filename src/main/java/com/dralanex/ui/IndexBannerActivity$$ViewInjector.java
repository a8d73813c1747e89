/*
 * Binds the views of the banner web page screen to the fields of its activity and wires the back
 * control to the activity's click method. inject looks each view up by id in source, casts it to
 * the target field's type and stores it, and reset sets the same five fields back to null.
 */
package com.dralanex.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

/**
 * Injects views and click handlers into {@link com.dralanex.ui.IndexBannerActivity}. <br/>
 * 视图注入器
 */
public class IndexBannerActivity$$ViewInjector<T extends IndexBannerActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
	    //获取页面元素
	    View view;
		//当前活动页标题
        view = (View) finder.findRequiredView(source, R.id.current_activity_name, "field 'current_activity_name'");
        target.current_activity_name = finder.castView(view, R.id.current_activity_name, "field 'current_activity_name'");
        //活动页
        view = (View) finder.findRequiredView(source, R.id.index_banner_activities_view, "field 'index_banner_activities_view'");
        target.index_banner_activities_view = finder.castView(view, R.id.index_banner_activities_view, "field 'index_banner_activities_view'");
        //加载数据的圈圈
        view = (View) finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout'");
        // Stored without castView because the field is declared as a plain View.
        target.loading_data_progress_layout = view;
        //加载数据的圈圈
        view = (View) finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
        target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
        //加载数据的文本
        view = (View) finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
        target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");

		//返回
		view = (View) finder.findRequiredView(source, R.id.back, "method 'click'");
		// ButterKnife's debouncing listener ignores further clicks until the main thread
		// re-enables it, so a quick double tap reaches click once.
		view.setOnClickListener(
		    new DebouncingOnClickListener() 
		    {
		        @Override
		        public void doClick(View view) 
		        {
		            target.click(view);
		        }
		    });
	}

	@Override
	public void reset(T target) {
        target.current_activity_name =null;
        target.index_banner_activities_view =null;
        target.loading_data_progress_layout =null;
        target.loading_data_progress =null;
        target.loading_data_progress_text =null;

	}

}
