/*
 * Shows a list of messages as expandable rows with a checkbox used to choose messages for
 * deletion. getView fills a recycled row from its Message and copies each message's selection into
 * the caller's deleteResultList. It then recolours and rewires the shared delete button through
 * changeDelButtonColor. Tapping delete sends the selected ids to MsgService; on success the
 * matching messages are removed from the same list the adapter displays. Tapping a row's title
 * expands or collapses its content by flipping the message's is_read flag.
 */
package com.dralanex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.Message;
import com.dralanex.bean.ReadMsgByTypeBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MsgService;
import com.dralanex.util.DateUtil;
import com.dralanex.widgets.JustifyTextView2;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.client.Response;

public class MsgListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Assigned from the caller's list in the constructor, so removals after a delete change that
     * caller's list too.
     */
    private ArrayList<Message> messages;

    /**
     * The delete button supplied by the caller. Its text colour shows whether anything is
     * selected, and its click listener is replaced on every changeDelButtonColor call.
     */
    private TextView delete;

    private ArrayList<Message> colorResultList;

    /**
     * Caller-owned list of the selected messages. getView keeps it in step with each message's
     * is_selected flag, and it is emptied when nothing is selected or a delete succeeds.
     */
    private ArrayList<Message> deleteResultList;

    private String token;

    /**
     * Comma-prefixed id string built when delete is tapped and read again in the success callback.
     * Another tap before the response arrives rebuilds it.
     */
    private String ids;

    public static final String TAG = "MsgListAdapter";

    MsgService msgService;

    private HashMap<String, String> titles;

    public MsgListAdapter(ArrayList<Message> messages, Context context, TextView delete, ArrayList<Message> deleteResultList, String token, MsgService msgService) {
        this.messages = new ArrayList<Message>();
        this.messages = messages;
        this.context = context;
        this.delete = delete;
        this.colorResultList = new ArrayList<Message>();
        this.deleteResultList = deleteResultList;
        this.token = token;
        this.msgService = msgService;
        titles = new HashMap<String, String>();

        titles.put("REGISTER", "注册成功通知");
        titles.put("MODIFY_PHONE", "修改认证手机号");
        titles.put("OPEN_FUND_DEPOSIT_ACCOUNT", "实名认证成功");
        titles.put("MODIFY_TRADERS_PASSWORD", "修改交易密码");
        titles.put("BINDING_WITHDRAW_BANK_CARD", "绑卡消息");
        titles.put("INVEST", "投资成功");
        titles.put("AUTO_INVEST", "自动投标投资成功");
        titles.put("LOAN_REPAY", "项目还款通知");
        titles.put("OPEN_AUTO_INVEST", "开通自动投标通知");
        titles.put("CLOSE_AUTO_INVEST", "关闭自动投标通知");
        titles.put("RECHARGE", "充值");
        titles.put("WITHDRAW", "提现");
        titles.put("GET_INVEST_COUPON", "投资券发放提醒");
        titles.put("INVEST_COUPON_OUT_DATE", "投资券过期提醒");
        titles.put("MEMBER_UP_GRADE", "会员等级升级");
        titles.put("MEMBER_GRADE_MODIFY","会员等级变更通知");
        titles.put("MEMBER_GRADE_CHECK","会员等级年度审核");
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the holder pattern: a row is inflated and tagged once, then reused with all its state
     * rewritten from the message at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final Message message = messages.get(position);
        ParentViewHolder parentViewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.msg_second_activity_parent_item, null);
            parentViewHolder = new ParentViewHolder(convertView);
            convertView.setTag(parentViewHolder);
        }
        parentViewHolder = (ParentViewHolder) convertView.getTag();

        // Final copy of the holder so the anonymous listeners and ItemClickListener can use it.
        final ParentViewHolder pvh = parentViewHolder;

        parentViewHolder.msg_second_title.setText(message.getTitle());
        parentViewHolder.msg_second_date.setText(DateUtil.getDateTime(message
                .getCreate_time()));
        parentViewHolder.msg_second_checkbox.setChecked(message.is_selected());
        // A tap stores the new checked state on the message, then notifyDataSetChanged makes
        // getView run again, and that second pass updates deleteResultList and the delete button
        // colour.
        parentViewHolder.msg_second_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                message.setIs_selected(checkBox.isChecked());
                notifyDataSetChanged();
            }
        });
        // Mirrors the selection into deleteResultList. The contains check keeps a message from
        // being added twice when its row is redrawn.
        if (messages.get(position).is_selected()) {
            pvh.msg_info_layout.setBackgroundResource(R.drawable.msg_overview_item_bg2);
            if (!deleteResultList.contains(message)) {
                deleteResultList.add(message);
            }
        } else {
            if(deleteResultList.contains(message)){
                deleteResultList.remove(message);
            }
            pvh.msg_info_layout.setBackgroundResource(R.drawable.msg_overview_item_bg);
        }
        // Runs on every row draw and scans all messages, not just this row, so the button colour
        // always reflects the whole list.
        changeDelButtonColor(messages);
        String content = message.getContent();
        pvh.msg_second_content_text.setText(content);
        // An is_read message is drawn collapsed, with its content and background hidden. An unread
        // one is drawn expanded.
        if (message.is_read()) {
            pvh.msg_second_content_layout.setVisibility(View.GONE);
            pvh.msg_content_bg.setVisibility(View.GONE);
            pvh.msg_second_close_open_pic.setImageResource(R.mipmap.msg_close_pic);
        } else {
            pvh.msg_second_content_layout.setVisibility(View.VISIBLE);
            pvh.msg_content_bg.setVisibility(View.VISIBLE);
            pvh.msg_second_close_open_pic.setImageResource(R.mipmap.msg_open_pic);
        }
        // While the message is editable the checkbox shows and the title does not respond to taps.
        // Otherwise the checkbox is hidden and a tap on the title toggles the content.
        if (message.isCan_be_edit()) {
            pvh.msg_second_checkbox.setVisibility(View.VISIBLE);
            pvh.msg_second_title_layout.setClickable(false);
        } else {
            pvh.msg_second_checkbox.setVisibility(View.GONE);
            pvh.msg_second_title_layout.setClickable(true);
            pvh.msg_second_title_layout.setOnClickListener(new ItemClickListener(message, pvh));
        }
        return convertView;
    }

    /**
     * Blue text means at least one message is selected; grey means none is. Example: if three
     * messages exist and none is selected, deleteResultList is also cleared here.
     */
    private void changeDelButtonColor(ArrayList<Message> messages) {
        boolean result = false;
        for (Message m : messages) {
            if (m.is_selected()) {
                result = true;
            }
        }
        if (result) {
            delete.setTextColor(Color.rgb(0x4a, 0x90, 0xe2));
        } else {
            deleteResultList.clear();
            delete.setTextColor(Color.rgb(0xcd, 0xcd, 0xcd));
        }
        // The no-argument listener leaves message and holder null, which is only valid for its
        // delete-button case.
        delete.setOnClickListener(new ItemClickListener());
    }

    /**
     * One listener class serves two views and picks its action from the clicked view's id. The
     * delete branch uses adapter state, and the title branch uses the message and holder passed
     * in.
     */
    class ItemClickListener implements View.OnClickListener {

        private Message message;
        private ParentViewHolder parentViewHolder;

        public ItemClickListener() {
        }

        public ItemClickListener(Message message, ParentViewHolder parentViewHolder) {
            this.message = message;
            this.parentViewHolder = parentViewHolder;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete:
                    // With nothing selected, the tap does nothing and no request is sent.
                    if (deleteResultList == null || deleteResultList.size() == 0) {
                        break;
                    }
                    Log.v(TAG, "deleteResultList.size() ==" + deleteResultList.size());
                    ids = "";
                    // Example: selected ids 3 and 17 give ",3,17". substring(1) then sends "3,17"
                    // to the service.
                    for (Message m : deleteResultList) {
                        ids += "," + m.getId();
                    }
                    Log.v(TAG, ids);
                    msgService.deleteMsgByIds("android", token, ids.substring(1), OnResult.on(context, new OnResult.Success<ReadMsgByTypeBean>() {
                        @Override
                        public void success(ReadMsgByTypeBean readMsgByTypeBean, Response response) {
                            if (readMsgByTypeBean.isSuccess()) {
                                // With ids ",3,17," an item with id 1 looks for ",1," and is kept.
                                // When an item is removed, k-- stops the loop from skipping the
                                // item that shifts into index k.
                                for (int k = 0; k < messages.size(); k++) {
                                    // ids is ",id1,id2,..."; match whole ids only
                                    if ((ids + ",").contains("," + String.valueOf(messages.get(k).getId()) + ",")) {
                                        messages.remove(messages.get(k));
                                        k--;
                                    }
                                }
                                ids = "";
                                deleteResultList.clear();
                                // When the last message is gone the screen is closed. This cast
                                // needs the adapter's context to be an Activity.
                                if (messages.size() == 0) {
                                    ((Activity) context).finish();
                                }

                                notifyDataSetChanged();
                            }
                        }
                    }));
                    break;
                // Changes the visible views directly instead of calling notifyDataSetChanged, and
                // stores the new state in is_read so a later redraw in getView shows the same
                // thing.
                case R.id.msg_second_title_layout:
                    if (message.is_read()) {
                        parentViewHolder.msg_second_content_layout.setVisibility(View.VISIBLE);
                        parentViewHolder.msg_content_bg.setVisibility(View.VISIBLE);
                        parentViewHolder.msg_second_close_open_pic.setImageResource(R.mipmap.msg_open_pic);
                        message.setIs_read(false);
                    } else {
                        parentViewHolder.msg_second_content_layout.setVisibility(View.GONE);
                        parentViewHolder.msg_content_bg.setVisibility(View.GONE);
                        parentViewHolder.msg_second_close_open_pic.setImageResource(R.mipmap.msg_close_pic);
                        message.setIs_read(true);
                    }
                    break;
            }
        }
    }
    /**
     * Holds the views of one row. The constructor fills them through ButterKnife from the ids in
     * the annotations.
     */
    public final class ParentViewHolder {
        @InjectView(R.id.msg_second_title)
        TextView msg_second_title;

        @InjectView(R.id.msg_second_checkbox)
        CheckBox msg_second_checkbox;

        @InjectView(R.id.msg_second_date)
        TextView msg_second_date;

        @InjectView(R.id.msg_second_close_open_pic)
        ImageView msg_second_close_open_pic;

        @InjectView(R.id.msg_second_title_layout)
        View msg_second_title_layout;

        @InjectView(R.id.msg_second_content_layout)
        View msg_second_content_layout;

        @InjectView(R.id.msg_second_content_text)
        JustifyTextView2 msg_second_content_text;

        @InjectView(R.id.msg_content_bg)
        ImageView msg_content_bg;

        @InjectView(R.id.msg_info_layout)
        View msg_info_layout;

        public ParentViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
