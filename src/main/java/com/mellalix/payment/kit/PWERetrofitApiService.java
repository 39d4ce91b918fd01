/*
 * Declares the two cancellation calls as Retrofit endpoints, resolved against the base URL given
 * to PWERetrofitclient.getClient. userCancelRequest posts form fields and reads the reply as a
 * String; autoCollectCancelRequest posts the map as a Gson JSON body and returns the raw body.
 */
package com.mellalix.payment.kit;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PWERetrofitApiService {
    @FormUrlEncoded
    @POST("retryCancelled")
    Call<String> userCancelRequest(
            @Field("access_key") String accessKey,
            @Field("status") int status,
            @Field("cancellation_reason") String cancellationReason
    );

    @POST("mobile-app/user-cancel/")
    Call<ResponseBody> autoCollectCancelRequest(
            @Body Map<String, Object> postData
    );
}
