/*
 * Builds each grid cell in code as a vertical LinearLayout with an icon above a label, and binds a
 * MyAccountFragItemBean into it. A new cell is made only when no recycled view is passed in.
 * Otherwise the ViewHolder in the view's tag gives back the icon and label to rebind. Sizes are
 * written in dp and converted with the screen density.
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

import com.dralanex.bean.MyAccountFragItemBean;

import java.util.ArrayList;

/**
 * Cells of the account page's shortcut grid: an icon above a label. Padding cells (icon id 0,
 * empty name) stay blank. Clicks are handled by MyAccountFrag through the grid's item listener.
 */
public class MyAccountFragGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MyAccountFragItemBean> items;

    public MyAccountFragGridViewAdapter(Context context, ArrayList<MyAccountFragItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
            // 20dp of vertical padding: at density 2.0 this is 40 px, and at 1.5 it is 30 px; the
            // int cast truncates any fraction.
            int padding = (int) (20 * density);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            cell.setBackgroundColor(Color.WHITE);
            holder.icon = new ImageView(context);
            // Square 30dp icon, for example 45 px at density 1.5.
            int iconSize = (int) (30 * density);
            cell.addView(holder.icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.name.setTextColor(Color.rgb(51, 51, 51));
            holder.name.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 8dp gap between the icon and the label.
            nameParams.topMargin = (int) (8 * density);
            cell.addView(holder.name, nameParams);
            convertView = cell;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyAccountFragItemBean item = items.get(position);
        // A cell can be recycled from another item, so the icon is always set or cleared. Without
        // the null branch, a padding cell could keep the previous item's icon.
        if (item.getIconId() != 0) {
            holder.icon.setImageResource(item.getIconId());
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.name.setText(item.getName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
