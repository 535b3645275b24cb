/*
 * Checks that ChatMessageParser turns received IM messages into parsed custom messages and
 * chat-list summaries, and that it passes server replies on to MessageDispatcher. Each message
 * test builds a message, delivers it as if it came from a peer, then asserts on both
 * parseCustomMessage and getMessageSummary. The dispatcher test installs a main-looper Handler and
 * drains the looper before asserting. Before each test the SDK is initialised and logged in, and
 * after each test the dispatcher's handler is cleared so a handler set by one test is not left in
 * place for the next.
 */
package cn.valtaren.tim_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.net.callback.MessageDispatcher;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.model.CallModel;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessageParserTest {

    @Before
    public void loginIm() {
        // The SDK is initialised before login is called, and the test user "me" is the receiver of
        // every message that fromPeer delivers.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 0, null, null);
        V2TIMManager.getInstance().login("me", "sig", null);
    }

    @After
    public void clearDispatcher() {
        MessageDispatcher.setHandler(null);
    }

    private static V2TIMMessage fromPeer(V2TIMMessage message) {
        // Marks the message as received from the user "peer", shown as "Peer", so the parser sees
        // an incoming message rather than one this user sent; the same object is returned for
        // chaining.
        V2TIMManager.getInstance().receiveFromPeer("peer", "Peer", null, message, false);
        return message;
    }

    private static V2TIMMessage custom(String json) {
        // Custom message payloads are raw bytes, so the JSON is encoded as UTF-8 to keep the
        // Chinese text intact.
        return fromPeer(V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void textMessageIsSummarisedByItsText() {
        V2TIMMessage message = fromPeer(V2TIMManager.getMessageManager().createTextMessage("你好"));
        // A plain text message is summarised by its own text, and parseCustomMessage returns null
        // for it because it carries no custom payload.
        assertEquals("你好", ChatMessageParser.getMessageSummary(message));
        assertNull(ChatMessageParser.parseCustomMessage(message));
    }

    @Test
    public void customTextMessageIsParsedAndSummarised() {
        CommonTextMsg text = new CommonTextMsg();
        text.msg = "在吗";
        // Round trip: the message is serialised with toJson, sent as a custom payload, and must
        // come back as a CommonTextMsg carrying the same text.
        V2TIMMessage message = custom(text.toJson());
        BaseCustomMsg parsed = ChatMessageParser.parseCustomMessage(message);
        assertTrue(parsed instanceof CommonTextMsg);
        assertEquals("在吗", ((CommonTextMsg) parsed).msg);
        assertEquals("在吗", ChatMessageParser.getMessageSummary(message));
    }

    @Test
    public void giftMessageIsParsedWithAnEmptySummary() {
        GiftChatMsg gift = new GiftChatMsg();
        gift.number = 3;
        V2TIMMessage message = custom(gift.toJson());
        BaseCustomMsg parsed = ChatMessageParser.parseCustomMessage(message);
        assertTrue(parsed instanceof GiftChatMsg);
        assertEquals(3, ((GiftChatMsg) parsed).number);
        // A gift parses with its count of 3 intact, but its summary is the empty string.
        assertEquals("", ChatMessageParser.getMessageSummary(message));
    }

    @Test
    public void callSignalIsNoCustomMessageAndAHangUpShowsTheDuration() {
        CallModel hangup = new CallModel();
        hangup.callId = "c1";
        hangup.callType = 1;
        hangup.action = CallModel.VIDEO_CALL_ACTION_HANGUP;
        hangup.duration = 65;
        // The call signal's bytes are turned into a String only so custom() can encode them back
        // to the same UTF-8 bytes.
        V2TIMMessage message = custom(new String(hangup.toBytes(), StandardCharsets.UTF_8));
        assertNull(ChatMessageParser.parseCustomMessage(message));
        // The expected text comes from DateTimeUtil.formatSecondsTo00(65) rather than a literal,
        // so the test follows whatever format that helper gives for 65 seconds.
        assertEquals(DateTimeUtil.formatSecondsTo00(65), ChatMessageParser.getMessageSummary(message));
    }

    @Test
    public void unknownCustomCommandIsSummarisedAsCustomMessage() {
        // Type 100 with a cmd the parser does not know: nothing is parsed, and the summary falls
        // back to the fixed custom-message label.
        V2TIMMessage message = custom("{\"type\":100,\"info\":{\"cmd\":\"no_such_cmd\"}}");
        assertNull(ChatMessageParser.parseCustomMessage(message));
        assertEquals("【自定义消息】", ChatMessageParser.getMessageSummary(message));
    }

    @Test
    public void serverReplyInTheImRangeReachesTheDispatcher() {
        final List<Message> dispatched = new ArrayList<>();
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the looper recycles the original once
                // handleMessage returns and its fields would then be reset.
                dispatched.add(Message.obtain(msg));
            }
        });
        // Code 100 lies outside the range the parser forwards, so nothing is dispatched for it;
        // only the two later calls reach the handler.
        ChatMessageParser.dispatchImResponse(100, "{\"code\":202,\"content\":\"out of range\"}");
        // A 202 reply is dispatched with what set to 202 and obj set to an ErrorButtonInfo that
        // carries the content text.
        ChatMessageParser.dispatchImResponse(120300, "{\"code\":202,\"content\":\"金币不足\"}");
        // A 200 reply is dispatched with obj set to the plain info string rather than an
        // ErrorButtonInfo.
        ChatMessageParser.dispatchImResponse(120301, "{\"code\":200,\"info\":\"已完成\"}");
        // The parser posts to the handler, so nothing reaches the list until the main looper is
        // drained here.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, dispatched.size());
        assertEquals(202, dispatched.get(0).what);
        assertEquals("金币不足", ((ErrorButtonInfo) dispatched.get(0).obj).content);
        assertEquals(200, dispatched.get(1).what);
        assertEquals("已完成", dispatched.get(1).obj);
    }
}
