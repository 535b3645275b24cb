/*
 * Serializes two custom messages and reads the JSON back to check where the command sits. A
 * GuardMsg is nested under the info key beside the custom type. A chatroom-top command is written
 * at the top level, with no info key.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseCustomMsgTest {

    @Test
    public void commandIsWrappedInInfoWithCustomType() {
        GuardMsg msg = new GuardMsg();
        msg.user1 = new GuardMsg.UserInfo();
        msg.user1.guardScore = 12;
        // The guardScore field is expected under the lowercase key guardscore, inside user1.
        JsonObject json = JsonParser.parseString(msg.toJson()).getAsJsonObject();
        assertEquals(BaseCustomMsg.CUSTOM_TYPE, json.get(BaseCustomMsg.TYPE_KEY).getAsInt());
        JsonObject info = json.getAsJsonObject(BaseCustomMsg.INFO_KEY);
        assertEquals("guard", info.get("cmd").getAsString());
        assertEquals(12, info.getAsJsonObject("user1").get("guardscore").getAsInt());
    }

    @Test
    public void chatroomTopIsWrittenFlat() {
        BaseCustomMsg msg = new CustomCmdMsg(CustomMsgType.CHATROOM_TOP);
        JsonObject json = JsonParser.parseString(msg.toJson()).getAsJsonObject();
        assertEquals(CustomMsgType.CHATROOM_TOP, json.get("cmd").getAsString());
        assertFalse(json.has(BaseCustomMsg.INFO_KEY));
    }
}
