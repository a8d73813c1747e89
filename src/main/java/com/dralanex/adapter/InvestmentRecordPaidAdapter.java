/*
 * Shows a list of paid investment records, one row per InvestRecordBean, each with received
 * principal, received interest and loan title. getView inflates the row layout only when no view
 * is recycled, attaches a ViewHolder whose fields ButterKnife binds, and reads that holder back
 * through the view's tag on later calls. Both amounts pass through double2MoneyType before
 * display.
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

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;

public class InvestmentRecordPaidAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, not copied, so getCount, getItem and getView read
     * its current contents.
     */
    private ArrayList<InvestRecordBean> investRecord;
    private Context mContext;

    public InvestmentRecordPaidAdapter(ArrayList<InvestRecordBean> investRecord, Context context) {
        this.investRecord = investRecord;
        mContext = context;
    }

    @Override
    public int getCount() {
        return investRecord.size();
    }

    @Override
    public Object getItem(int position) {
        return investRecord.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        InvestRecordBean investRecordBean = investRecord.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.investment_record_paid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // New and recycled rows both reach their holder through the tag, so the binding below runs
        // the same way for either.
        holder = (ViewHolder) convertView.getTag();

        holder.invest_amount.setText(double2MoneyType(investRecordBean.getBrief().getBrief_received_principal()));
        holder.has_payback.setText(double2MoneyType(investRecordBean.getBrief().getBrief_received_interest()));
        holder.title.setText(investRecordBean.getLoan_title());
        return convertView;
    }

    /**
     * Formats with two decimals and comma grouping, e.g. 1234567.5 gives "1,234,567.50". The zero
     * case returns "0.00" directly without creating a DecimalFormat.
     */
    String double2MoneyType(double d) {
        String s;
        if (d == 0) {
            s = "0.00";
        } else {
            Format fm1;
            fm1 = new DecimalFormat("#,##0.00");
            s = fm1.format(d);
        }
        return s;
    }

    public class ViewHolder {
        @InjectView(R.id.investment_record_paid_invest_amount)
        TextView invest_amount;
        @InjectView(R.id.investment_record_paid_has_payback)
        TextView has_payback;
        @InjectView(R.id.investment_record_paid_title)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
