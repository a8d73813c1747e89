/*
 * Declares the asynchronous Retrofit 1 calls for user messages: an overview, a paged list per
 * type, and deleting or marking messages read either by ids or by types. All are form-encoded
 * POSTs that send device and token.
 */
package com.dralanex.service;

import com.dralanex.bean.MsgListResultBean;
import com.dralanex.bean.MsgResponseBean;
import com.dralanex.bean.ReadMsgByTypeBean;
import com.dralanex.bean.ReadUserMsgResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * ids and types each travel as a single String, so to cover several messages the caller must pack
 * them into that one value. Three of the four delete and read calls parse into ReadMsgByTypeBean;
 * only readMsgByIds uses ReadUserMsgResponse. getMsgListInfo sends page as decimal text.
 */
public interface MsgService {

    // 获取消息概览
    @FormUrlEncoded
    @POST("/account/message/list")
    void getMsgOverView(@Field("device") String device, @Field("token") String token,
                        Callback<MsgResponseBean> cb);

    // 获取分类消息列表
    @FormUrlEncoded
    @POST("/account/message/category")
    void getMsgListInfo(@Field("device") String device, @Field("token") String token,
                        @Field("page") int page, @Field("type") String type,
                        Callback<MsgListResultBean> cb);

    /*
     * 删除消息
     * **/
    @FormUrlEncoded
    @POST("/account/message/deleteUserMesssageByIds")
    void deleteMsgByIds(@Field("device") String device,
                        @Field("token") String token,
                        @Field("ids") String ids, Callback<ReadMsgByTypeBean> cb);

    /*
     * 删除消息
     * **/
    @FormUrlEncoded
    @POST("/account/message/deleteUserMesssageByTypes")
    void deleteMsgByType(@Field("device") String device,
                         @Field("token") String token,
                         @Field("types") String type, Callback<ReadMsgByTypeBean> cb);

    /*
     * 将用户消息标记为已读
     * **/
    @FormUrlEncoded
    @POST("/account/message/readUserMesssageByIds")
    void readMsgByIds(@Field("device") String device,
                      @Field("token") String token,
                      @Field("ids") String id, Callback<ReadUserMsgResponse> cb);

    /**
     * 将用户某类型消息标记为已读
     **/
    @FormUrlEncoded
    @POST("/account/message/readUserMesssageByTypes")
    void readMsgByType(@Field("device") String device,
                       @Field("token") String token,
                       @Field("types") String types, Callback<ReadMsgByTypeBean> cv);
}
