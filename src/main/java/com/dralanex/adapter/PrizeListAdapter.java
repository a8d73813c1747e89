/*
 * Fills a list of prize rows from an ArrayList of PrizeBean, reusing each row's ViewHolder through
 * the view tag. getView sets text, icon, colours and the visibility of the address strip for each
 * prize. The holder keeps the row position so that its click handler can read the matching prize
 * and open RewardAddressSelectListActivity with the prize id and an address id. That address comes
 * from the prize when it has one, otherwise from the adapter-wide addressBean.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dralanex.R;
import com.dralanex.bean.AddressBean;
import com.dralanex.bean.PrizeBean;
import com.dralanex.ui.RewardAddressSelectListActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PrizeListAdapter extends BaseAdapter {
    private ArrayList<PrizeBean> prizes;
    public Context mContext;
    public static final String TAG = "PrizeListAdapter";
    /**
     * Fallback address shown and passed on for prizes without their own address; when null, the
     * address strip on such rows is hidden.
     */
    private AddressBean addressBean;
    public PrizeListAdapter(ArrayList<PrizeBean> prizes, Context context, AddressBean addressBean) {
        this.prizes = prizes;
        this.mContext = context;
        this.addressBean = addressBean;
    }

    @Override
    public int getCount() {
        return prizes.size();
    }

    @Override
    public Object getItem(int position) {
        return prizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        ViewHolder holder;
        PrizeBean prize = prizes.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.reward_item, null);
            holder = new ViewHolder(convertView, mContext, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row must take the new position, because click reads prizes.get(mPosition);
            // without this a tap would act on the prize the row showed before.
            holder.mPosition = position;
        }
        // Text, colours and visibilities are set on every call because a recycled row still
        // carries the previous prize's values. The icon URL is the site_url string plus the prize
        // image path, cropped to 100 by 100, with the default icon shown while loading or on
        // error.
        holder.prizeName.setText(prize.getTitle());
        holder.prizeTime.setText("获得时间：" + prize.getFormat_create_time());
        holder.prizeWays.setText("获得方式：" + prize.getActivity_title());
        //图片显示
        Picasso.with(mContext).load(mContext.getResources().getString(R.string.site_url) + prize.getImage()).placeholder(R.mipmap.reward_default_icon).error(R.mipmap.reward_default_icon).resize(100, 100).centerCrop().into(holder.prizeIcon);
        // Expired prizes show the expired marker, grey text (200,200,200) and a hidden address
        // strip whatever address data exists; prizeUserInfo is not rewritten since it is hidden.
        if (prize.isIs_expired()) {
            holder.isOutDate.setVisibility(View.VISIBLE);
            holder.prizeBottomAddressInfo.setVisibility(View.GONE);
            holder.prizeName.setTextColor(Color.rgb(200, 200, 200));
            holder.prizeTime.setTextColor(Color.rgb(200, 200, 200));
            holder.prizeWays.setTextColor(Color.rgb(200, 200, 200));
        } else {
            holder.isOutDate.setVisibility(View.GONE);
            holder.prizeName.setTextColor(Color.rgb(88, 88, 88));
            holder.prizeTime.setTextColor(Color.rgb(136, 136, 136));
            holder.prizeWays.setTextColor(Color.rgb(136, 136, 136));
            // A prize with its own address shows its contact name and phone. Otherwise the
            // adapter-wide addressBean is offered, and with none the strip stays hidden so it
            // cannot be tapped.
            if(prize.isWith_address()){//有地址信息
                holder.prizeBottomAddressInfo.setVisibility(View.VISIBLE);
                holder.prizeUserInfo.setText(prize.getContact()+"  "+prize.getContact_phone());
            }else{//需要关联完善
                if(addressBean==null){
                    holder.prizeBottomAddressInfo.setVisibility(View.GONE);
                }else{
                    holder.prizeBottomAddressInfo.setVisibility(View.VISIBLE);
                    holder.prizeUserInfo.setText(addressBean.getName() + "  " + addressBean.getMobile_phone());
                }
            }
        }
        return convertView;
    }

    public class ViewHolder {
        private Context mContext;
        private int mPosition;

        ViewHolder(View view, Context context, int position) {
            this.mContext = context;
            this.mPosition = position;
            ButterKnife.inject(this, view);
        }
        @InjectView(R.id.prize_icon)
        ImageView prizeIcon;
        @InjectView(R.id.prize_name)
        TextView prizeName;
        @InjectView(R.id.prize_time)
        TextView prizeTime;
        @InjectView(R.id.prize_ways)
        TextView prizeWays;
        @InjectView(R.id.prize_user_info)
        TextView prizeUserInfo;
        @InjectView(R.id.prize_bottom_address_info)
        LinearLayout prizeBottomAddressInfo;
        @InjectView(R.id.is_out_date)
        ImageView isOutDate;
        /**
         * Reads the outer adapter's prizes and addressBean, which is possible because ViewHolder
         * is an inner class. It puts PRIZE_ID, then starts the activity only when an ADDRESS_ID
         * can be added; a prize without an address and a null addressBean start nothing.
         */
        @OnClick(R.id.prize_bottom_address_info)
        void click(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.prize_bottom_address_info:
                    Intent intent = new Intent(mContext, RewardAddressSelectListActivity.class);
                    Log.v(TAG,"prizes.get(mPosition).getId()="+prizes.get(mPosition).getId());
                    intent.putExtra("PRIZE_ID", prizes.get(mPosition).getId());
                    if(prizes.get(mPosition).isWith_address()){
                        intent.putExtra("ADDRESS_ID", prizes.get(mPosition).getAddress_id());
                        mContext.startActivity(intent);
                    }else{
                        if(addressBean !=null){
                            Log.v(TAG,addressBean.getId()+"=addressBean.getId()");
                            Log.v(TAG,addressBean.getAddress()+"=addressBean.getAddress()");
                            intent.putExtra("ADDRESS_ID", addressBean.getId());
                            mContext.startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }
}
