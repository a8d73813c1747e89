/*
 * List adapter that renders one row per bank card limit bean, showing an icon, the bank name, the
 * per-transaction and daily limits, and a selection mark. Icons come from a map keyed by the exact
 * bank name string, built in the constructor; names with no entry get a default picture. Rows are
 * recycled through convertView, with the ButterKnife-bound holder stored as the view's tag.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.BankCardLimitBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银行卡列表适配器
 * */
public class BankListAdapter extends BaseAdapter {

    private ArrayList<BankCardLimitBean> bankList;
    private Context context;
    private boolean flag;
    private HashMap<String, Integer> bankPicList;

    public BankListAdapter(ArrayList<BankCardLimitBean> bankList, Context context, boolean flag) {
        this.bankList = bankList;
        this.context = context;
        this.flag = flag;
        bankPicList = new HashMap<>();
        bankPicList.put("中国建设银行", R.mipmap.bank_pic_js);
        bankPicList.put("中国农业银行", R.mipmap.bank_pic_ny);
        bankPicList.put("中国工商银行", R.mipmap.bank_pic_gs);
        bankPicList.put("中国光大银行", R.mipmap.bank_pic_gd);
        bankPicList.put("中信银行", R.mipmap.bank_pic_zx);
        bankPicList.put("兴业银行", R.mipmap.bank_pic_xy);
        bankPicList.put("广东发展银行", R.mipmap.bank_pic_gf);
        bankPicList.put("中国邮政储蓄银行", R.mipmap.bank_pic_yz);
        bankPicList.put("平安银行", R.mipmap.bank_pic_pa);
        bankPicList.put("中国民生银行", R.mipmap.bank_pic_ms);
        // One bank's icon is registered only when flag is true; otherwise that name misses the map
        // and its row shows the default picture.
        if (flag) {
            bankPicList.put("中国银行", R.mipmap.bank_pic_zg);
        }
        bankPicList.put("招商银行", R.mipmap.bank_pic_zs);
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an item's ID changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        BankCardLimitBean bank = bankList.get(position);
        ViewHolder holder;
        // A fresh row is inflated and tagged only when no recycled view is offered; either way the
        // holder is then read back from the tag, so any convertView passed in must carry one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.bank_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();

        Integer resouceId = bankPicList.get(bank.getBankname());
        if (resouceId == null) {
            resouceId = R.mipmap.bank_list_default_pic;
        }
        holder.bank_pic.setImageResource(resouceId);
        holder.bank_name.setText(bank.getBankname());
        String daily_limit;
        // The string 0 means no limit. Example: recharge limit 5000 and daily limit 0 give
        // 单笔限额5000，单日无限额, the per-transaction part first, joined by a full-width comma.
        if ("0".equals(bank.getApp_daily_limit())) {
            daily_limit = "单日无限额";
        }else {
            daily_limit = "单日限额" + bank.getApp_daily_limit();
        }
        String limit;
        if ("0".equals(bank.getApp_recharge_limit())) {
            limit = "单笔无限额";
        }else {
            limit = "单笔限额" + bank.getApp_recharge_limit();
        }
        holder.amount_one_time.setText(limit + "，" + daily_limit);
        // Visibility is set in both branches because a recycled row may still show the mark from
        // its previous bean.
        if (bank.isSelected()) {
            holder.bank_list_selected.setVisibility(View.VISIBLE);
        } else {
            holder.bank_list_selected.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.bank_pic)
        ImageView bank_pic;
        @InjectView(R.id.bank_list_name)
        TextView bank_name;
        @InjectView(R.id.bank_list_amount)
        TextView amount_one_time;
        @InjectView(R.id.bank_list_selected)
        ImageView bank_list_selected;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
