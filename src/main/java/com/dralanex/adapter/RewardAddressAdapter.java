/*
 * Builds each address row in code and binds an AddressBean into it. The row is a vertical layout
 * with a horizontal first line and an address line below. Views are created only when convertView
 * is null and are then reused through the ViewHolder tag, so every bind must set each field,
 * including the default mark's visibility. newText gives the text views a shared size and colour
 * setup.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralanex.bean.AddressBean;

import java.util.ArrayList;

/**
 * Rows of the prize mailing address list: name, sex and phone on the first line, the address
 * below, and a "默认地址" mark on the default address. Taps and long presses are handled by
 * RewardAddressListActivity through the list's item listeners.
 */
public class RewardAddressAdapter extends BaseAdapter {

    private ArrayList<AddressBean> addressBeans;
    private Context context;

    public RewardAddressAdapter(ArrayList<AddressBean> addressBeans, Context context) {
        this.addressBeans = addressBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return addressBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return addressBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            float density = context.getResources().getDisplayMetrics().density;
            // 15dp of padding on every side, converted to pixels with the screen density.
            int padding = (int) (15 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(Color.WHITE);

            LinearLayout firstLine = new LinearLayout(context);
            firstLine.setOrientation(LinearLayout.HORIZONTAL);
            holder.name = newText(15, Color.rgb(51, 51, 51));
            firstLine.addView(holder.name);
            holder.sex = newText(15, Color.rgb(51, 51, 51));
            holder.sex.setPadding((int) (8 * density), 0, 0, 0);
            firstLine.addView(holder.sex);
            holder.phone = newText(15, Color.rgb(51, 51, 51));
            holder.phone.setPadding((int) (15 * density), 0, 0, 0);
            // Zero width with weight 1 lets the phone take the leftover width, which pushes the
            // default mark to the right end of the first line.
            firstLine.addView(holder.phone, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            holder.defaultMark = newText(13, Color.rgb(255, 114, 19));
            // The label is set once at creation; binding only toggles whether it shows.
            holder.defaultMark.setText("默认地址");
            firstLine.addView(holder.defaultMark);
            row.addView(firstLine);

            holder.address = newText(13, Color.rgb(102, 102, 102));
            holder.address.setPadding(0, (int) (8 * density), 0, 0);
            row.addView(holder.address);

            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressBean addressBean = addressBeans.get(position);
        holder.name.setText(addressBean.getName());
        holder.sex.setText(addressBean.getSex());
        holder.phone.setText(addressBean.getMobile_phone());
        holder.address.setText(addressBean.getAddress());
        // GONE rather than INVISIBLE, so non-default rows leave no blank gap. Setting it on every
        // bind stops a recycled row from showing a stale mark.
        holder.defaultMark.setVisibility(addressBean.is_default() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Sizes are in sp, so the text follows the user's font-scale setting.
     */
    private TextView newText(int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    private static class ViewHolder {
        TextView name;
        TextView sex;
        TextView phone;
        TextView defaultMark;
        TextView address;
    }
}
