/*
 * Binds the prize row's child views into a PrizeListAdapter.ViewHolder and wires the address
 * strip's click to the holder's click method. ButterKnife.inject(this, view) in the holder's
 * constructor runs inject here, and reset clears the same fields. Each lookup is required, so the
 * row layout must contain every listed id or inject fails with the quoted field description in its
 * message.
 */
package com.dralanex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dralanex.R;

public class PrizeListAdapter$ViewHolder$$ViewInjector<T extends PrizeListAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prize_icon, "field 'prizeIcon'");
    target.prizeIcon = finder.castView(view, R.id.prize_icon, "field 'prizeIcon'");
    view = finder.findRequiredView(source, R.id.prize_name, "field 'prizeName'");
    target.prizeName = finder.castView(view, R.id.prize_name, "field 'prizeName'");
    view = finder.findRequiredView(source, R.id.prize_time, "field 'prizeTime'");
    target.prizeTime = finder.castView(view, R.id.prize_time, "field 'prizeTime'");
    view = finder.findRequiredView(source, R.id.prize_ways, "field 'prizeWays'");
    target.prizeWays = finder.castView(view, R.id.prize_ways, "field 'prizeWays'");
    view = finder.findRequiredView(source, R.id.prize_user_info, "field 'prizeUserInfo'");
    target.prizeUserInfo = finder.castView(view, R.id.prize_user_info, "field 'prizeUserInfo'");
    view = finder.findRequiredView(source, R.id.prize_bottom_address_info, "field 'prizeBottomAddressInfo' and method 'click'");
    target.prizeBottomAddressInfo = finder.castView(view, R.id.prize_bottom_address_info, "field 'prizeBottomAddressInfo'");
    // The listener goes on the view just found for the address strip, so a tap passes that view to
    // target.click, whose switch then matches its id. The debouncing base class drops repeated
    // clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.is_out_date, "field 'isOutDate'");
    target.isOutDate = finder.castView(view, R.id.is_out_date, "field 'isOutDate'");
  }

  /**
   * Sets back to null each field that inject assigned; the click listener on the strip is left in
   * place.
   */
  @Override public void reset(T target) {
    target.prizeIcon = null;
    target.prizeName = null;
    target.prizeTime = null;
    target.prizeWays = null;
    target.prizeUserInfo = null;
    target.prizeBottomAddressInfo = null;
    target.isOutDate = null;
  }
}
