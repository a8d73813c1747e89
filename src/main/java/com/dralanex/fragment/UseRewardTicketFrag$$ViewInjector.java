/*
 * Binds the views of a UseRewardTicketFrag from a source view into its fields and clears them
 * again. inject looks up each id with findRequiredView, which fails with the quoted field
 * description when the id is missing. castView converts the result for the typed fields, while the
 * plain View fields take the lookup directly. reset nulls all eight fields so the fragment holds
 * no views once they are torn down.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class UseRewardTicketFrag$$ViewInjector<T extends UseRewardTicketFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.use_invest_ticket_list, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.use_invest_ticket_list, "field 'pullToRefreshListView'");
    // The progress layout is both stored and made clickable. Its listener forwards to
    // target.click, which reloads the data, and the debouncing base class drops rapid repeat
    // clicks.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loading_data_progress_layout' and method 'click'");
    target.loading_data_progress_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loading_data_progress'");
    target.loading_data_progress = finder.castView(view, R.id.loading_data_progress, "field 'loading_data_progress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    target.loading_data_progress_text = finder.castView(view, R.id.loading_data_progress_text, "field 'loading_data_progress_text'");
    view = finder.findRequiredView(source, R.id.no_record_layout, "field 'no_record_layout'");
    target.no_record_layout = view;
    view = finder.findRequiredView(source, R.id.no_record_content, "field 'no_record_content'");
    target.no_record_content = view;
    view = finder.findRequiredView(source, R.id.no_record_image, "field 'no_record_image'");
    target.no_record_image = finder.castView(view, R.id.no_record_image, "field 'no_record_image'");
    view = finder.findRequiredView(source, R.id.no_record_text, "field 'no_record_text'");
    target.no_record_text = finder.castView(view, R.id.no_record_text, "field 'no_record_text'");
  }

  /**
   * Clears the same eight fields that inject sets; the click listener stays attached to the layout
   * view itself.
   */
  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.loading_data_progress_layout = null;
    target.loading_data_progress = null;
    target.loading_data_progress_text = null;
    target.no_record_layout = null;
    target.no_record_content = null;
    target.no_record_image = null;
    target.no_record_text = null;
  }
}
