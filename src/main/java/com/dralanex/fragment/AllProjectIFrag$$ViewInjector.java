/*
 * Binds the views of AllProjectIFrag's layout to its fields through ButterKnife. inject looks each
 * id up under source, casts the view where the field type is narrower than View, and wires the
 * progress layout's click to target.click through a debouncing listener; reset sets the same five
 * fields back to null. findRequiredView throws when an id is missing, and the quoted text names
 * the field or method in that error.
 */
package com.dralanex.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dralanex.R;

public class AllProjectIFrag$$ViewInjector<T extends AllProjectIFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The progress layout is both a field and the click target, so its lookup message names both.
    view = finder.findRequiredView(source, R.id.loading_data_progress_layout, "field 'loadingDataProgressLayout' and method 'click'");
    target.loadingDataProgressLayout = view;
    // DebouncingOnClickListener drops clicks that come right after a handled one, so rapid taps
    // trigger one retry.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loading_data_progress, "field 'loadingDataProgress'");
    // castView checks the view's type and reports this id and field if it does not match.
    target.loadingDataProgress = finder.<ImageView>castView(view, R.id.loading_data_progress, "field 'loadingDataProgress'");
    view = finder.findRequiredView(source, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    target.loadingDataProgressText = finder.<ImageView>castView(view, R.id.loading_data_progress_text, "field 'loadingDataProgressText'");
    view = finder.findRequiredView(source, R.id.loan_list_content, "field 'loanListContent'");
    target.loanListContent = view;
    view = finder.findRequiredView(source, R.id.loan_list, "field 'loanListView'");
    target.loanListView = finder.<PullToRefreshListView>castView(view, R.id.loan_list, "field 'loanListView'");
  }

  @Override public void reset(T target) {
    // reset clears only the fields; the click listener stays attached to the view.
    target.loadingDataProgressLayout = null;
    target.loadingDataProgress = null;
    target.loadingDataProgressText = null;
    target.loanListContent = null;
    target.loanListView = null;
  }
}
