/*
 * Issues a GET to an address given at call time and parses the reply as the generic ApiResponse
 * payload.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.net.callback.ApiResponse;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 使用完整URL地址的通用请求接口
 */
public interface UrlRequestApi {
    @GET
    Single<ApiResponse<SharedInstance>> fetchByUrl(@Url String url);
}
