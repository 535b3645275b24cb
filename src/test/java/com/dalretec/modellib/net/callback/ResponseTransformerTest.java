/*
 * Pushes hand-built ApiResponse values through ResponseTransformer's adapter, then checks what
 * subscribers receive and which messages reach MessageDispatcher's handler. Code 0 yields the
 * data, and any other code fails with the server's info text. Codes 202 and 207 also post a popup
 * message carrying the response's content or its error dialog. setUp installs a handler that
 * copies each message into popups and clears the cache so no account exists; tearDown removes the
 * handler.
 */
package com.dalretec.modellib.net.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalretec.modellib.ModelTestEnv;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.net.ApiError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseTransformerTest {

    private final List<Message> popups = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ModelTestEnv.init();
        ModelRepository.clearCache();
        ModelTestEnv.dropMemoryCache();
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles a Message after handleMessage returns,
                // clearing what and obj before the test could read them.
                popups.add(Message.obtain(msg));
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the handler so later tests do not post into this list.
        MessageDispatcher.setHandler(null);
        ModelTestEnv.reset();
    }

    /**
     * Builds a response from the given code, text and data; other fields stay unset unless a test
     * fills them.
     */
    private static <T> ApiResponse<T> reply(int code, String info, T data) {
        ApiResponse<T> response = new ApiResponse<>();
        response.code = code;
        response.info = info;
        response.data = data;
        return response;
    }

    /** What an ApiSingleObserver hands its subclass. */
    private static class Result<T> extends ApiSingleObserver<T> {
        /**
         * Hold the value passed to onSuccess or the message passed to onError; both stay null
         * until one is called.
         */
        T data;
        String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    }

    private static <T> Result<T> run(ApiResponse<T> response, Class<T> type) {
        Result<T> result = new Result<>();
        Single.just(response).compose(ResponseTransformer.<T>getAdapter(type)).subscribe(result);
        // Idling delivers any popup message the adapter posted before the test looks at popups.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void codeZeroUnwrapsTheData() {
        Result<String> result = run(reply(0, "ok", "payload"), String.class);
        assertEquals("payload", result.data);
        assertNull(result.error);
    }

    @Test
    public void otherCodeFailsWithTheServersTextAndNoPopup() {
        Throwable[] error = new Throwable[1];
        // A raw subscriber sees the failure as an ApiError that keeps the server code, here 500.
        Single.just(reply(500, "余额不足", (String) null))
                .compose(ResponseTransformer.<String>getAdapter(String.class))
                .subscribe(data -> { }, e -> error[0] = e);
        assertEquals(500, ((ApiError) error[0]).getCode());

        // ApiSingleObserver turns the same failure into the server's info text.
        Result<String> result = run(reply(500, "余额不足", (String) null), String.class);
        assertEquals("余额不足", result.error);
        assertTrue(popups.isEmpty());
    }

    @Test
    public void code202PostsItsContentAndButtonAndStillFails() {
        ApiResponse<String> response = reply(202, "请先认证", null);
        // content is what the popup carries, while info is what the caller's onError receives.
        response.content = "完成认证后才能视频";
        Result<String> result = run(response, String.class);

        assertEquals("请先认证", result.error);
        assertEquals(1, popups.size());
        assertEquals(202, popups.get(0).what);
        // The popup's obj is an ErrorButtonInfo built from the response's content.
        assertEquals("完成认证后才能视频", ((ErrorButtonInfo) popups.get(0).obj).content);
    }

    @Test
    public void code207PostsTheErrorDialog() {
        ApiResponse<String> response = reply(207, "提示", null);
        response.dataErr = new ErrorDialogInfo();
        Result<String> result = run(response, String.class);

        assertEquals("提示", result.error);
        assertEquals(207, popups.get(0).what);
        // For 207 the response's own dataErr instance is posted.
        assertSame(response.dataErr, popups.get(0).obj);
    }

    @Test
    public void sessionExpiryWithoutCachedAccountReachesTheCaller() {
        // setUp cleared the cached account, so a 301 cannot lead to a login and the server's text
        // reaches onError.
        Result<String> result = run(reply(301, "登录已过期", (String) null), String.class);
        assertEquals("登录已过期", result.error);
    }

    @Test
    public void apiSubscriberHandsOnTheServersText() {
        String[] error = new String[1];
        Single.just(reply(400, "参数错误", (String) null))
                .compose(ResponseTransformer.<String>getAdapter(String.class))
                .toFlowable()
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onError(String message) {
                        error[0] = message;
                    }
                });
        assertEquals("参数错误", error[0]);
    }
}
