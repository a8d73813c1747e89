/*
 * Drives a message-centre list in which each row is one message type showing its latest message,
 * its time and an unread marker, and editable rows can be ticked for bulk actions from a popup.
 * Selection is kept on each bean's is_selected flag. getView copies it into deleteResultList,
 * which holds all ticked rows, and colorResultList, which holds ticked rows with unread messages,
 * and it recolours the popup's delete and mark-read buttons. onClick handles the popup's
 * select-all, delete and mark-read buttons. Delete and mark-read join the chosen types into the
 * types field, call MsgService, and on success update msgBeans and redraw.
 */
package com.dralanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dralanex.R;
import com.dralanex.bean.MsgCenterBean;
import com.dralanex.bean.ReadMsgByTypeBean;
import com.dralanex.ext.retrofit.OnResult;
import com.dralanex.service.MsgService;
import com.dralanex.util.DateUtil;
import com.dralanex.widgets.BadgeView;
import com.dralanex.widgets.JustifyTextView2;

import java.util.ArrayList;

import retrofit.client.Response;

public class MsgCenterAdapter extends BaseAdapter implements View.OnClickListener {
    private String token;
    private ArrayList<MsgCenterBean> msgBeans;

    /**
     * The popup must already have its content view, because the constructor looks up its
     * select-all, mark-read and delete buttons there. operate and msg_center_has_no_msg_layout are
     * changed later from the service callbacks.
     */
    public MsgCenterAdapter(ArrayList<MsgCenterBean> msgBeans, Context context, String token, MsgService msgService, TextView operate, PopupWindow popupWindow, View msg_center_has_no_msg_layout) {
        this.msgBeans = msgBeans;
        this.context = context;

        this.select_all = select_all;
        this.set_has_read_status = set_has_read_status;
        this.delete = delete;
        this.token = token;
        this.msgService = msgService;
        this.operate = operate;
        this.popupWindow = popupWindow;
        this.msg_center_has_no_msg_layout = msg_center_has_no_msg_layout;
        select_all = (TextView) (popupWindow.getContentView().findViewById(R.id.select_all));
        set_has_read_status = (TextView) (popupWindow.getContentView().findViewById(R.id.set_has_read_status));
        delete = (TextView) (popupWindow.getContentView().findViewById(R.id.delete));
        // Both lists start empty. getView and the select-all branch fill them, and the colour
        // methods and the delete callback empty them.
        colorResultList = new ArrayList<MsgCenterBean>();
        deleteResultList = new ArrayList<MsgCenterBean>();
    }

    private TextView operate;
    private Context context;
    private TextView select_all;
    private TextView set_has_read_status;
    private TextView delete;
    MsgService msgService;
    /**
     * Holds the comma-joined type list built by getTypeParam; the service callbacks read this same
     * field when the response arrives to decide which rows it affects.
     */
    private String types;
    private PopupWindow popupWindow;
    private View msg_center_has_no_msg_layout;
    public static final String TAG = "MsgCenterAdapter";

    @Override
    public int getCount() {
        return msgBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return msgBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Both fields are overwritten on every getView call, so they only refer to the row drawn most
     * recently.
     */
    private View view;
    ViewHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        holder = null;
        final MsgCenterBean msgCenter = msgBeans.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.msg_overview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        view = convertView;
        holder = (ViewHolder) (convertView.getTag());
        holder.msg_overview_msg_type.setText(msgCenter.getType_desc());
        holder.msg_overview_new_msg_content.setText(msgCenter.getNewest_message().getContent());
        holder.msg_overview_can_be_edit.setChecked(msgCenter.is_selected());
        // A new listener is set on every bind because a recycled checkbox may now show another
        // position. The click copies the checkbox state into the bean and redraws, so the
        // background, both lists and the button colours follow.
        holder.msg_overview_can_be_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                msgBeans.get(position).setIs_selected(checkBox.isChecked());
                notifyDataSetChanged();
            }
        });
        // A ticked row gets the highlighted background and is kept once in deleteResultList; an
        // unticked row is taken out of it.
        if (msgCenter.is_selected()) {
            holder.msg_layout.setBackgroundResource(R.drawable.msg_overview_item_bg2);
            if (!deleteResultList.contains(msgCenter)) {
                deleteResultList.add(msgCenter);
            }
        } else {
            if (deleteResultList.contains(msgCenter)) {
                deleteResultList.remove(msgCenter);
            }
            holder.msg_layout.setBackgroundResource(R.drawable.msg_overview_bg);
        }
        // Both colour methods scan the whole list, so the buttons reflect every bean and not just
        // this row. When nothing qualifies, each also empties its matching result list.
        changeDelButtonColor(msgBeans);
        changeMarkReadStatusColor(msgBeans);
        // colorResultList keeps only rows that are ticked and still have unread messages, so
        // mark-read never sends types with nothing to mark.
        if (msgCenter.is_selected() && msgCenter.getNew_message_count() != 0) {
            if (!colorResultList.contains(msgCenter)) {
                colorResultList.add(msgCenter);
            }
        } else {
            if (colorResultList.contains(msgCenter)) {
                colorResultList.remove(msgCenter);
            }
        }

        // There are three display cases. With no unread messages both the badge and the count are
        // hidden. Types other than INVEST, REPAY, CREDIT-ASSIGNMENT and RECHARGE-WITHDRAW show
        // only the dot badge, and those four show the number instead.
        if (msgCenter.getNew_message_count() == 0) {
            //非新消息时，两个icon都隐藏了。
            holder.myAccountMsg.hide();
            holder.unread_msg_attach_view.setVisibility(View.GONE);
            holder.msg_overview_new_msg_count.setVisibility(View.GONE);
        } else if (!"INVEST".equals(msgCenter.getType()) && !"REPAY".equals(msgCenter.getType())
                && !"CREDIT-ASSIGNMENT".equals(msgCenter.getType()) && !"RECHARGE-WITHDRAW".equals(msgCenter.getType())) {
            holder.msg_overview_new_msg_count.setVisibility(View.GONE);
            holder.unread_msg_attach_view.setVisibility(View.VISIBLE);
            holder.myAccountMsg.show();

        } else {
            //投资、还款、债权转让、充值提现类型显示未读条数。
            holder.unread_msg_attach_view.setVisibility(View.GONE);
            holder.myAccountMsg.hide();
            // Counts above 99 are capped, so 150 shows "99+" and 42 shows "42".
            if (msgCenter.getNew_message_count() > 99) {
                holder.msg_overview_new_msg_count.setText("99+");
            } else {
                holder.msg_overview_new_msg_count.setText(msgCenter.getNew_message_count() + "");
            }

            holder.msg_overview_new_msg_count.setVisibility(View.VISIBLE);
        }

        // The popup buttons get this adapter as their click listener here, each time an editable
        // row is drawn.
        if (msgCenter.isCan_be_edit()) {
            holder.msg_overview_can_be_edit.setVisibility(View.VISIBLE);

            select_all.setOnClickListener(this);
            delete.setOnClickListener(this);
            set_has_read_status.setOnClickListener(this);
        } else {
            holder.msg_overview_can_be_edit.setVisibility(View.GONE);
        }

        holder.msg_overview_new_msg_time.setText(DateUtil.getDateTime(msgCenter.getNewest_message().getCreate_time()));

        return convertView;
    }

    private ArrayList<MsgCenterBean> colorResultList;
    private ArrayList<MsgCenterBean> deleteResultList;

    /**
     * Uses the highlight colour for the delete button when any bean is ticked and grey otherwise.
     * With nothing ticked it also empties deleteResultList.
     */
    private void changeDelButtonColor(ArrayList<MsgCenterBean> msgBeans) {
        boolean b = false;
        for (MsgCenterBean msg : msgBeans) {
            //有选中项
            if (msg.is_selected()) {
                b = true;
            }
        }
        if (b) {
            delete.setTextColor(Color.rgb(74, 144, 226));
        } else {
            deleteResultList.clear();
            delete.setTextColor(Color.rgb(205, 205, 205));
        }
    }

    /**
     * Runs the same scan for the mark-read button, but a bean counts only if it is ticked and has
     * unread messages. For example, a single ticked row with count 0 leaves the button grey and
     * clears colorResultList.
     */
    private void changeMarkReadStatusColor(ArrayList<MsgCenterBean> msgBeans) {


        boolean b = false;
        for (MsgCenterBean msg : msgBeans) {
            //有选中且含未读消息的项
            if (msg.is_selected() && msg.getNew_message_count() != 0) {
                b = true;

            }

        }
        if (b) {
            set_has_read_status.setTextColor(Color.rgb(74, 144, 226));
        } else {
            colorResultList.clear();
            set_has_read_status.setTextColor(Color.rgb(205, 205, 205));
        }

    }

    /**
     * It is an inner class so it can pass the adapter's context to BadgeView. The injected views
     * must be bound first, because the badge is attached to unread_msg_attach_view.
     */
    public class ViewHolder {
        @InjectView(R.id.msg_overview_can_be_edit)
        CheckBox msg_overview_can_be_edit;
        @InjectView(R.id.msg_overview_msg_type)
        TextView msg_overview_msg_type;
        @InjectView(R.id.msg_overview_new_msg_count)
        TextView msg_overview_new_msg_count;
        @InjectView(R.id.msg_overview_new_msg_content)
        JustifyTextView2 msg_overview_new_msg_content;
        @InjectView(R.id.msg_overview_new_msg_time)
        TextView msg_overview_new_msg_time;
        @InjectView(R.id.unread_msg_attach_view)
        View unread_msg_attach_view;
        @InjectView(R.id.msg_layout)
        View msg_layout;
        BadgeView myAccountMsg;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // A text-free badge of 8 by 8 serves as the unread dot for types that do not show a
            // count.
            myAccountMsg = new BadgeView(context, unread_msg_attach_view);
            myAccountMsg.setBadgePosition(4);
            myAccountMsg.setHasText(false);
            myAccountMsg.setBadgeWidth(8);
            myAccountMsg.setBadgeHeight(8);
            myAccountMsg.setBadgeBackgroundColor(Color.rgb(255, 108, 104));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ticks every bean and puts every bean into both lists, including beans with no unread
            // messages. When getView redraws those rows, it drops them from colorResultList again.
            case R.id.select_all:
                selectAll(msgBeans);
                deleteResultList.clear();
                deleteResultList.addAll(msgBeans);
                //删除和标记为已读的颜色一起改变
                colorResultList.clear();
                colorResultList.addAll(msgBeans);
                notifyDataSetChanged();
                changeDelButtonColor(msgBeans);
                break;
            case R.id.delete:
                // With nothing ticked, no request is sent.
                if (deleteResultList == null || deleteResultList.size() == 0) {
                    break;
                }


                getTypeParam(deleteResultList);
                Log.v(TAG, types);
                // Whatever isSuccess returns, the callback dismisses the popup and updates either
                // the operate label or the empty-state view.
                msgService.deleteMsgByType("android", token, types, OnResult.on(context, new OnResult.Success<ReadMsgByTypeBean>() {
                    @Override
                    public void success(ReadMsgByTypeBean readMsgByTypeBean, Response response) {
                        if (readMsgByTypeBean.isSuccess()) {
                            // A row is removed when its type occurs as a substring of types. i
                            // steps back after each removal so the element that slid into index i
                            // is checked as well. For example, with types "INVEST,REPAY" and rows
                            // INVEST, REPAY, OTHER, the first two go and OTHER stays.
                            for (int i = 0; i < msgBeans.size(); i++) {
                                //取出被选中的进行删除
                                if (types.contains(msgBeans.get(i).getType())) {
                                    msgBeans.remove(msgBeans.get(i));
                                    i--;
                                }
                            }
                            // The remaining rows leave edit mode, which hides their checkboxes on
                            // the redraw.
                            for (int i = 0; i < msgBeans.size(); i++) {
                                msgBeans.get(i).setCan_be_edit(false);
                            }
                            types="";
                            deleteResultList.clear();
                            //重新适配
                            notifyDataSetChanged();
                        }
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // Once the last row is gone, the operate button is hidden and the
                        // empty-state layout is shown in its place.
                        if(msgBeans.size()==0){
                            operate.setVisibility(View.GONE);
                            msg_center_has_no_msg_layout.setVisibility(View.VISIBLE);
                        }else{
                            operate.setText("编辑");
                        }
                    }
                }));

                break;
            case R.id.set_has_read_status:
                if (colorResultList == null || colorResultList.size() == 0) {
                    break;
                }
                getTypeParam(colorResultList);
                Log.v(TAG, types);
                // Marks the selected types as read on the server and updates the list only if the
                // reply reports success.
                msgService.readMsgByType("android", token, types, OnResult.on(context, new OnResult.Success<ReadMsgByTypeBean>() {
                    @Override
                    public void success(ReadMsgByTypeBean readMsgByTypeBean, Response response) {
                        if (readMsgByTypeBean.isSuccess()) {
                            // Matching rows get an unread count of 0. Every row, matched or not,
                            // is unticked and leaves edit mode. Unlike the delete branch, this
                            // branch keeps the value of types.
                            for (MsgCenterBean msg : msgBeans) {
                                if (types.contains(msg.getType())) {
                                    msg.setNew_message_count(0);
                                }
                                msg.setCan_be_edit(false);
                                msg.setIs_selected(false);
                            }
                            notifyDataSetChanged();
                        }
                        operate.setText("编辑");
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }));
                break;

        }

    }

    /**
     * Ticks every bean in place and returns the same list object.
     */
    private ArrayList<MsgCenterBean> selectAll(ArrayList<MsgCenterBean> msgBeans) {

        for (MsgCenterBean bean : msgBeans) {
            bean.setIs_selected(true);
        }
        return msgBeans;
    }


    /**
     * Joins the types of msgList into the types field with commas. For example, beans of type
     * INVEST, REPAY and RECHARGE-WITHDRAW give "INVEST,REPAY,RECHARGE-WITHDRAW", and a single bean
     * gives just its own type. A null or empty list leaves types as it was.
     */
    private void getTypeParam(ArrayList<MsgCenterBean> msgList) {
        if (msgList != null && msgList.size() > 0) {
            if (msgList.size() == 1) {
                types = msgList.get(0).getType();

            } else if (msgList.size() == 0) {
                return;
            } else {

                types = msgList.get(0).getType();
                for (int i = 1; i < msgList.size(); i++) {
                    types += "," + msgList.get(i).getType();
                }
            }
        }


    }

}
