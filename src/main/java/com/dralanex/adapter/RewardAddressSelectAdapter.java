/*
 * Builds each picker row in code and binds an AddressBean into it. The row is horizontal: a
 * radio-style image on the left, and a vertical block with name, sex and phone above the address.
 * New rows are made only when convertView is null and are otherwise reused through the ViewHolder
 * tag. Because of that reuse, the mark image and all texts are set again on every bind. newText
 * gives the text views a shared size and colour setup.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralanex.R;
import com.dralanex.bean.AddressBean;

import java.util.ArrayList;

/**
 * Rows of the address picker for a prize: a radio mark showing whether the address is the one
 * bound to the prize (AddressBean.isSelected), then name, sex and phone above the address.
 * Choosing a row is handled by RewardAddressSelectListActivity through the list's item listener.
 */
public class RewardAddressSelectAdapter extends BaseAdapter {

    private ArrayList<AddressBean> addressBeans;
    private Context context;

    public RewardAddressSelectAdapter(ArrayList<AddressBean> addressBeans, Context context) {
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
            // One 15dp value serves as the row padding and as the gap after the mark.
            int padding = (int) (15 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(Color.WHITE);

            holder.selected = new ImageView(context);
            // Fixed 20dp square for the mark, for example 40 px at density 2.0.
            int markSize = (int) (20 * density);
            LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(markSize, markSize);
            // Puts the 15dp gap between the mark and the text block.
            markParams.rightMargin = padding;
            row.addView(holder.selected, markParams);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            LinearLayout firstLine = new LinearLayout(context);
            firstLine.setOrientation(LinearLayout.HORIZONTAL);
            holder.name = newText(15, Color.rgb(51, 51, 51));
            firstLine.addView(holder.name);
            holder.sex = newText(15, Color.rgb(51, 51, 51));
            holder.sex.setPadding((int) (8 * density), 0, 0, 0);
            firstLine.addView(holder.sex);
            holder.phone = newText(15, Color.rgb(51, 51, 51));
            holder.phone.setPadding((int) (15 * density), 0, 0, 0);
            // Unlike the plain address list, the phone has no weight here, so the first line only
            // wraps its content.
            firstLine.addView(holder.phone);
            content.addView(firstLine);
            holder.address = newText(13, Color.rgb(102, 102, 102));
            holder.address.setPadding(0, (int) (8 * density), 0, 0);
            content.addView(holder.address);
            // Zero width with weight 1 gives the text block all the width left after the mark and
            // its margin.
            row.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressBean addressBean = addressBeans.get(position);
        // Each bind picks one of the two images from isSelected, so a recycled row never keeps the
        // mark of the address it showed before.
        holder.selected.setImageResource(addressBean.isSelected()
                ? R.mipmap.radiobutton_selected : R.mipmap.radiobutton_unselected);
        holder.name.setText(addressBean.getName());
        holder.sex.setText(addressBean.getSex());
        holder.phone.setText(addressBean.getMobile_phone());
        holder.address.setText(addressBean.getAddress());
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
        ImageView selected;
        TextView name;
        TextView sex;
        TextView phone;
        TextView address;
    }
}
