package com.mellalix.payment.kit;

import java.util.Map;

import okhttp3.ResponseBody;

import p6.Call;

import r6.Body;
import r6.Field;
import r6.FormUrlEncoded;
import r6.POST;

public interface PWERetrofitApiService {
    /**
     * Sent form-encoded: the access key, a status code and a cancellation reason.
     */
    @FormUrlEncoded
    @POST("retryCancelled")
    Call<String> userCancelRequest(
            @Field("access_key") String accessKey,
            @Field("status") int status,
            @Field("cancellation_reason") String cancellationReason
    );

    /**
     * The map is serialized as the JSON request body by a registered converter.
     */
    @POST("mobile-app/user-cancel/")
    Call<ResponseBody> autoCollectCancelRequest(
            @Body Map<String, Object> postData
    );
}
