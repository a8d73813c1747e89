/*
 * Shows a list of loan detail beans as rows, each with a plain title and a value rendered from
 * HTML. getCount and getItem read the list given to the constructor directly, so later changes to
 * that list show once the list view asks again. getView inflates a row only when no recycled view
 * is passed in, and keeps a ViewHolder in the view's tag. The generated injector binds that
 * holder's TextViews.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.LoanDetailContentBean;

import java.util.ArrayList;

public class LoanMoreDetailAdapter extends BaseAdapter{
    private Context context;
    private int content_count;
     private ArrayList<LoanDetailContentBean> loanDetailContentBeen;


    public LoanMoreDetailAdapter(ArrayList<LoanDetailContentBean> loanDetailContentBeen,Context context){
        this.loanDetailContentBeen=loanDetailContentBeen;
        this.context=context;
    }
    @Override
    public int getCount() {
        return loanDetailContentBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return loanDetailContentBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=LayoutInflater.from(context);
        LoanDetailContentBean loan=loanDetailContentBeen.get(position);
        // A recycled row already carries its holder in its tag, so only a new row is inflated and
        // gets a holder; both paths then read the holder back from the tag.
        if(convertView==null){
             convertView=inflater.inflate(R.layout.new_loan_more_detail_item_1, null);
             ViewHolder holder=new ViewHolder(convertView);
             convertView.setTag(holder);
        }
        ViewHolder holder= (ViewHolder) convertView.getTag();
        // The value is parsed as HTML before display, while the title is set as plain text.
        holder.loan_detail_content_text.setText(Html.fromHtml(loan.getValue()));
        holder.loan_details_type.setText(loan.getTitle());
        return convertView;
    }
    public class ViewHolder{
        @InjectView(R.id.loan_detail_content_text)
        TextView loan_detail_content_text;
        @InjectView(R.id.loan_details_type)
        TextView loan_details_type;

        public ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
}
