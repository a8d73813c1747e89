/*
 * Declares the asynchronous Retrofit 1 calls for the project list, a loan's detail, an investment
 * agreement preview and the user's tags. Each reply is parsed into the bean named by its Callback.
 */
package com.dralanex.service;

import com.dralanex.bean.AgreementBeanResponse;
import com.dralanex.bean.ListPageData;
import com.dralanex.bean.LoanDetailResult;
import com.dralanex.bean.TagsBean;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ListPageService {
    // 项目列表
    @GET("/listpage")
    void getProjectListData(@Query("device") String device,
                            Callback<ListPageData> cb);

    /**
     * Overloads the GET above; when paging arguments are given, Java picks this POST instead. It
     * sends pagesize and page as decimal text, so 10 and 2 give pagesize=10&page=2. The value
     * passed as stoken goes out under the key token.
     */
    @FormUrlEncoded
    @POST("/listpage")
    void getProjectListData(@Field("device") String device,
                            @Field("pagesize") int pagesize,
                            @Field("page") int page,
                            @Field("token") String stoken,
                            Callback<ListPageData> cb);

    // 获取借款项目详情json
    @FormUrlEncoded
    @POST("/loan/detail")
    void getLoanDetail(@Field("device") String device, @Field("stoken") String stoken,
                       @Field("loan_id") String loan_id,
                       Callback<LoanDetailResult> cb);

    /**
     * The long id is written as decimal text. getTags, removeTag and addTag below share the
     * TagsBean reply type.
     */
    @FormUrlEncoded
    @POST("/invest/agreement/preview")
    void getAgreement(@Field("device") String device, @Field("id") long id, @Field("token") String token,
                      Callback<AgreementBeanResponse> cb);

    /**
     * 获取绑定过的标签
     *
     * @param cb
     */
    @FormUrlEncoded
    @POST("/user/binding-tags")
    void getTags(@Field("device") String device, @Field("token") String token,
                 Callback<TagsBean> cb);

    /**
     * 删除用户标签
     *
     * @param tag
     * @param cb
     */
    @FormUrlEncoded
    @POST("/user/tags/remove")
    void removeTag(@Field("device") String device, @Field("token") String token,
                   @Field("tag") String tag, Callback<TagsBean> cb);

    /**
     * 增加标签
     *
     * @param token
     * @param tag
     * @param cb
     */
    @FormUrlEncoded
    @POST("/user/tags/add")
    void addTag(@Field("device") String device, @Field("token") String token,
                @Field("tag") String tag, Callback<TagsBean> cb);
}
