/*
 * Declares Retrofit endpoints for listing prizes and managing the account's shipping addresses,
 * including attaching one to a prize. Every method posts device and token as form fields under
 * /account/setting/, adds its own fields and receives the parsed response through the trailing
 * Callback. A prize can get an address in two ways: bindingAddress links an existing address by
 * address_id, while bindingNewAddress sends name, sex, phone and address inline instead of an id.
 */
package com.dralanex.service;

import com.dralanex.bean.AddressListResponse;
import com.dralanex.bean.BindingNewAddressResponse;
import com.dralanex.bean.DelAddressResponse;
import com.dralanex.bean.PrizeBindingAddressResponse;
import com.dralanex.bean.PrizeListResponseBean;
import com.dralanex.bean.SaveAddressResponse;
import com.dralanex.bean.SetDefaultAddressResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 奖品及收货地址相关处理接口
 */
public interface PrizeService {
    @FormUrlEncoded @POST("/account/setting/prize/list")
    public void getPrizeList(
    		@Field("device") String deviceToken,
            @Field("token") String token,
            Callback<PrizeListResponseBean> retBack
    );

    @FormUrlEncoded @POST("/account/setting/address/list")
    public void getAddressList(
    		@Field("device") String deviceToken,
            @Field("token") String token,
            Callback<AddressListResponse> retBack
    );
    
    
    /**
     * prize_id and address_id are longs and are sent as their decimal text.
     */
    @FormUrlEncoded @POST("/account/setting/prize/binding")
    public void bindingAddress(
    		@Field("device") String deviceToken,
            @Field("token") String token,
            @Field("prize_id") long prize_id,
            @Field("address_id") long address_id,
            Callback<PrizeBindingAddressResponse> retBack
    );

    @FormUrlEncoded @POST("/account/setting/prize/new_binding")
    public void bindingNewAddress(
    		@Field("device") String deviceToken,
            @Field("token") String token,
            @Field("prize_id") long prize_id,
            @Field("name") String name,
            @Field("sex") String sex,
            @Field("mobile_phone") String mobile_phone,
            @Field("address") String address,
            Callback<BindingNewAddressResponse> retBack
    );

    /**
     * Unlike delAddress and setAddressDefault, id here is a String and comes before token, so
     * argument order differs from the other address calls.
     */
    @FormUrlEncoded @POST("/account/setting/address/save")
    public void saveAddress(
    		@Field("device") String deviceToken,
            @Field("id") String id,
            @Field("token") String token,
            @Field("name") String name,
            @Field("sex") String sex,
            @Field("mobile_phone") String mobile_phone,
            @Field("address") String address,
            Callback<SaveAddressResponse> retBack
    );

    /**
     * Identifies the address to delete by a long id.
     */
    @FormUrlEncoded @POST("/account/setting/address/del")
    public void delAddress(
    		@Field("device") String deviceToken,
            @Field("token") String token,
            @Field("id") long id,
            Callback<DelAddressResponse> retBack
    );

    /**
     * Sends the address's full contents along with its id, not the id alone.
     */
    @FormUrlEncoded @POST("/account/setting/address/setdefault")
    public void setAddressDefault(
    		@Field("device") String deviceToken,
            @Field("token") String token,
            @Field("id") long id,
            @Field("name") String name,
            @Field("sex") String sex,                          
            @Field("mobile_phone") String mobile_phone,
            @Field("address") String address,
            Callback<SetDefaultAddressResponse> retBack
    );
}
