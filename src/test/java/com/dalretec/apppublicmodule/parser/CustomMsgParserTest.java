/*
 * Feeds JSON strings to CustomMsgParser.parse and checks which message class comes back and which
 * fields are filled. Most commands arrive in the nested envelope built by wrapped(). The
 * chatroom-top command is read from the top level, and a gift message is parsed from its own
 * toJson output. An unknown command, or a body without any command, yields null.
 */
package com.dalretec.apppublicmodule.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalretec.apppublicmodule.msg.custommsg.AvCountDownMsg;
import com.dalretec.apppublicmodule.msg.custommsg.BarrageMsg;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CustomCmdMsg;
import com.dalretec.apppublicmodule.msg.custommsg.CustomMsgType;
import com.dalretec.apppublicmodule.msg.custommsg.EndcallMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.dalretec.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.dalretec.apppublicmodule.msg.custommsg.MaskVideoCloseMsg;
import com.dalretec.apppublicmodule.msg.custommsg.MsgPlacement;
import com.dalretec.apppublicmodule.msg.custommsg.PaymentMsg;
import com.dalretec.apppublicmodule.msg.custommsg.TipsTextMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomMsgParserTest {

    /**
     * Puts the command object under info with type 100; the argument must be a JSON object
     * literal, inserted as is.
     */
    private static String wrapped(String info) {
        return "{\"type\":100,\"info\":" + info + "}";
    }

    @Test
    public void giftMessageComesBackFromItsOwnJson() {
        GiftChatMsg sent = new GiftChatMsg();
        sent.from = "u1";
        sent.to = Collections.singletonList("u2");
        sent.number = 10;
        sent.multiAmount = 3;

        // Round trip: the parser must read back what GiftChatMsg.toJson writes, including the
        // recipient list and both counts.
        BaseCustomMsg parsed = CustomMsgParser.parse(sent.toJson());

        assertTrue(parsed instanceof GiftChatMsg);
        GiftChatMsg gift = (GiftChatMsg) parsed;
        assertEquals("gift", gift.cmd);
        assertEquals("u1", gift.from);
        assertEquals(Collections.singletonList("u2"), gift.to);
        assertEquals(10, gift.number);
        assertEquals(3, gift.multiAmount);
    }

    @Test
    public void callControlMessagesGetTheirClasses() {
        // The keys code and channelid fill code and channelId; the cast fails the test if another
        // class comes back.
        EndcallMsg end = (EndcallMsg) CustomMsgParser.parse(wrapped("{\"cmd\":\"endcall\",\"code\":501,\"channelid\":\"c9\"}"));
        assertEquals(501, end.code);
        assertEquals("c9", end.channelId);

        AvCountDownMsg countDown = (AvCountDownMsg) CustomMsgParser.parse(wrapped("{\"cmd\":\"COUNT_DOWN\",\"time\":30}"));
        assertEquals(30, countDown.time);

        BaseCustomMsg maskOff = CustomMsgParser.parse(wrapped("{\"cmd\":\"SCREENMASKOFF\",\"userid\":\"u3\"}"));
        // assertSame on the class rejects a subclass; userid fills userId.
        assertSame(MaskVideoCloseMsg.class, maskOff.getClass());
        assertEquals("u3", ((MaskVideoCloseMsg) maskOff).userId);
    }

    @Test
    public void textBarragePrizeAndPaymentFamilies() {
        // The msg key fills message.
        TipsTextMsg tips = (TipsTextMsg) CustomMsgParser.parse(wrapped("{\"cmd\":\"TIPS_TEXT\",\"msg\":\"hi\"}"));
        assertEquals("hi", tips.message);
        BaseCustomMsg barrage = CustomMsgParser.parse(wrapped("{\"cmd\":\"DANMU_GENERAL\",\"giftbarrage\":{\"isGift\":false}}"));
        assertTrue(barrage instanceof BarrageMsg);
        // The barrage keeps its command string in cmd after parsing.
        assertEquals(CustomMsgType.DANMU_GENERAL, barrage.cmd);
        // The nested reward object is parsed too, including its gold.
        GiftPrizeMsg prize = (GiftPrizeMsg) CustomMsgParser.parse(wrapped("{\"cmd\":\"GIFT_WINNING\",\"from\":\"u5\",\"reward\":{\"giftid\":\"g1\",\"gold\":50}}"));
        assertEquals(50, prize.reward.gold);
        PaymentMsg payment = (PaymentMsg) CustomMsgParser.parse(wrapped("{\"cmd\":\"payment\",\"goldcoin\":120}"));
        assertEquals(120, payment.goldCoin);
    }

    @Test
    public void pinnedMessageIsReadFlat() {
        // Here cmd sits at the top level beside an empty info object, and the result is still a
        // MsgPlacement.
        BaseCustomMsg top = CustomMsgParser.parse("{\"cmd\":\"chatroom_top\",\"info\":{}}");
        assertTrue(top instanceof MsgPlacement);
    }

    @Test
    public void knownCommandWithoutFieldsAndUnknownCommand() {
        BaseCustomMsg reconnect = CustomMsgParser.parse(wrapped("{\"cmd\":\"Living_Reconnect\"}"));
        // A known command with no fields of its own comes back as a plain CustomCmdMsg carrying
        // that command.
        assertSame(CustomCmdMsg.class, reconnect.getClass());
        assertEquals(CustomMsgType.LIVING_RECONNECT, reconnect.cmd);

        assertNull(CustomMsgParser.parse(wrapped("{\"cmd\":\"something_else\"}")));
        // A body with neither type nor cmd also returns null instead of throwing.
        assertNull(CustomMsgParser.parse("{\"businessID\":\"av_call\"}"));
    }
}
