/*
 * Unwraps ApiResponse envelopes from a Single. Requests run on the io scheduler, code 0 yields the
 * data, and results arrive on the Android main thread. Code 301 logs in again with the cached
 * account and resubscribes the original request through the same transformer. Codes 202, 303 and
 * 207 post a Message to MessageDispatcher before failing with ApiError, and any other code fails
 * with ApiError directly.
 */
package com.dalretec.modellib.net.callback;

import android.os.Message;

import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.net.ApiError;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ResponseTransformer<T> implements SingleTransformer<ApiResponse<T>, T> {
    /**
     * Holds one stateless instance per Type, created lazily by getAdapter; sharing works because
     * each apply builds its own ResponseMapper.
     */
    private static Map<Type, ResponseTransformer> adapters = new HashMap<>();

    private ResponseTransformer() {
    }

    public static <R> ResponseTransformer<R> getAdapter(Type type) {
        // The raw map yields an unchecked ResponseTransformer, so the caller's R is simply taken
        // to match the Type key.
        ResponseTransformer<R> adapter = adapters.get(type);
        if (adapter == null) {
            adapter = new ResponseTransformer<R>();
            adapters.put(type, adapter);
        }
        return adapter;
    }

    @Override
    public SingleSource<T> apply(final Single<ApiResponse<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io()).flatMap(new ResponseMapper(ResponseTransformer.this, upstream)).observeOn(AndroidSchedulers.mainThread());
    }

    class ResponseMapper implements Function<ApiResponse<T>, SingleSource<T>> {
        final ResponseTransformer transformer;
        final Single upstream;

        ResponseMapper(ResponseTransformer transformer, Single upstream) {
            this.transformer = transformer;
            this.upstream = upstream;
        }

        @Override
        public SingleSource<T> apply(@NonNull ApiResponse<T> response) throws Exception {
            int code = response.code;

            if (code == 0) {
                // In RxJava 2 Single.just rejects null, so a success envelope without data reaches
                // the subscriber as a NullPointerException error.
                return Single.just(response.data);
            } else if (code == 301) {
                UserAccount account = ModelRepository.getCachedUser();
                if (account == null) {
                    throw new ApiError(code, response.info);
                }

                // The retry subscribes to upstream again and passes it through the same
                // transformer, so a second 301 repeats the login before the next retry.
                return ModelRepository.loginByEmpty(account.getUserId(), account.getPassword())
                        .flatMap(new ReloginRetryMapper(ResponseMapper.this));
            } else if (code == 202 || code == 303 || code == 207) { //弹窗提示
                Message msg = new Message();
                msg.what = code;
                // Code 202 carries content and button, 207 carries data_err, and for 303 the
                // Message is sent with obj left null.
                if (code == 202) {
                    ErrorButtonInfo errorButtonInfo = new ErrorButtonInfo();
                    errorButtonInfo.content = response.content;
                    errorButtonInfo.button = response.button;
                    msg.obj = errorButtonInfo;
                } else if (code == 207) {
                    msg.obj = response.dataErr;
                }
                if (MessageDispatcher.getHandler() != null) {
                    MessageDispatcher.dispatchMessage(msg);
                }
                // The error is thrown even after dispatch, so the subscriber's onError still runs
                // for these codes.
                throw new ApiError(code, response.info);
            } else {
                throw new ApiError(code, response.info);
            }
        }

        class ReloginRetryMapper implements Function<UserAccount, SingleSource<T>> {
            final ResponseMapper outer;

            ReloginRetryMapper(ResponseMapper outer) {
                this.outer = outer;
            }

            @Override
            @SuppressWarnings("unchecked")
            public SingleSource<T> apply(UserAccount userAccount) throws Exception {
                // The logged-in UserAccount is not used; only the success of the login triggers
                // the re-run of the original request.
                return outer.upstream.compose(transformer);
            }
        }

    }
}
