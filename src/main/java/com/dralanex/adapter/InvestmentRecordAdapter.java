/*
 * Lists investment records in a ListView-style adapter, one row per InvestRecordBean. getView
 * inflates a row only when no recycled view is offered, keeps the row's TextViews in a ViewHolder
 * stored as the view's tag, and writes the record's days, title and amounts into them.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.InvestRecordBean;
import com.dralanex.util.DisplayUtil;

import java.util.ArrayList;

public class InvestmentRecordAdapter extends BaseAdapter {

    private ArrayList<InvestRecordBean> investRecord;
    private Context mContext;

    public InvestmentRecordAdapter(ArrayList<InvestRecordBean> investRecord, Context mContext) {
        this.investRecord = investRecord;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return investRecord.size();
    }

    @Override
    public Object getItem(int i) {
        return investRecord.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an id follows the position and not the record.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        InvestRecordBean invest = investRecord.get(i);
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so only a new view needs a
        // holder; in both cases the holder is read back from the tag below.
        if(view==null){
            view = inflater.inflate(R.layout.investment_record_project_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder = (ViewHolder)view.getTag();

        holder.days.setText(invest.getDays());
        holder.invest_amount.setText(DisplayUtil.getAssetTotalAmount(invest.getDuein_principal()));
        // getBrief() is dereferenced directly, so each record needs a non-null brief. All three
        // amounts go through DisplayUtil.getAssetTotalAmount for formatting.
        holder.has_payback.setText(DisplayUtil.getAssetTotalAmount(invest.getBrief().getBrief_received_interest()));
        holder.will_payback.setText(DisplayUtil.getAssetTotalAmount(invest.getDuein_interest()));
        holder.title.setText(invest.getLoan_title());

        return view;
    }

    public class ViewHolder{
        @InjectView(R.id.investment_record_project_days)TextView days;
        @InjectView(R.id.investment_record_invest_amount)TextView invest_amount;
        @InjectView(R.id.investment_record_has_payback)TextView has_payback;
        @InjectView(R.id.investment_record_will_payback)TextView will_payback;
        @InjectView(R.id.investment_record_project_title)TextView title;

        public ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
