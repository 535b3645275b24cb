package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Part of the Tencent IM SDK stand-in: what the IM service does for the app's backend before a
 * one-to-one message goes out (its "C2C.CallbackBeforeSendMsg" callback). A custom message is
 * posted as that callback's JSON to the backend at the system property api.base
 * (/im/callback.php); an answer with a non-zero ErrorCode refuses the message, and the sender gets
 * that code and ErrorInfo. Without api.base, or when the backend can't be reached, the message
 * passes, as the IM service lets it pass when the callback fails.
 */
final class V2TIMServerCallback {

    /** Why the backend refused a message. */
    static final class Refusal {
        final int code;
        final String info;

        Refusal(int code, String info) {
            this.code = code;
            this.info = info;
        }
    }

    private V2TIMServerCallback() {
    }

    /** Null when the message may go out. */
    static Refusal beforeSendMsg(String from, String to, V2TIMMessage message) {
        String base = System.getProperty("api.base");
        // Only custom messages are posted; the IM service runs this callback for every message
        // type.
        if (base == null || from == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        try {
            JSONObject content = new JSONObject().put("Data", new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            JSONObject body = new JSONObject()
                    .put("CallbackCommand", "C2C.CallbackBeforeSendMsg")
                    .put("From_Account", from)
                    .put("To_Account", to)
                    .put("MsgTime", System.currentTimeMillis() / 1000)
                    .put("MsgBody", new JSONArray().put(new JSONObject().put("MsgType", "TIMCustomElem").put("MsgContent", content)));
            HttpURLConnection http = (HttpURLConnection) new URL(base + "/im/callback.php?CallbackCommand=C2C.CallbackBeforeSendMsg")
                    .openConnection();
            http.setRequestMethod("POST");
            http.setConnectTimeout(2000);
            http.setReadTimeout(5000);
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            }
            JSONObject answer = new JSONObject(new String(reply.toByteArray(), StandardCharsets.UTF_8));
            int code = answer.optInt("ErrorCode", 0);
            return code == 0 ? null : new Refusal(code, answer.optString("ErrorInfo"));
        } catch (Exception unreachable) {
            return null;
        }
    }
}
