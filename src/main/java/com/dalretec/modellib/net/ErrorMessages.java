/*
 * Maps a request failure to a Chinese message for the user, checking the exception type from most
 * specific to least and falling back to a generic text.
 */
package com.dalretec.modellib.net;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user.
 */
public class ErrorMessages {

    public static String getErrorMessage(Throwable e) {
        if (e instanceof ApiError) {
            // The server's own message for the code.
            return TextUtils.isEmpty(e.getMessage()) ? "请求失败(" + ((ApiError) e).getCode() + ")" : e.getMessage();
        }
        // The timeout and connection checks must stay above the IOException check, because these
        // types are IOExceptions and would otherwise get the generic network text.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        // The HTTP status from the response is shown, for example 502 as "服务器错误(502)".
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "未知错误";
    }
}
