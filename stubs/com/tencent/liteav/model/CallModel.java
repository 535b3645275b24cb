package com.tencent.liteav.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the TRTC calling component's CallModel: one call signal (dial, cancel, reject,
 * timeout, hang up, line busy, accept) as it travels between the two users in an IM custom
 * message's JSON, marked by businessID "av_call".
 */
public class CallModel {

    public static final String BUSINESS_ID = "av_call";

    public static final int VIDEO_CALL_ACTION_DIALING = 1;
    public static final int VIDEO_CALL_ACTION_SPONSOR_CANCEL = 2;
    public static final int VIDEO_CALL_ACTION_REJECT = 3;
    public static final int VIDEO_CALL_ACTION_SPONSOR_TIMEOUT = 4;
    public static final int VIDEO_CALL_ACTION_HANGUP = 5;
    public static final int VIDEO_CALL_ACTION_LINE_BUSY = 6;
    public static final int VIDEO_CALL_ACTION_ACCEPT = 7;

    private static final Gson GSON = new Gson();

    @SerializedName("businessID")
    public String businessId = BUSINESS_ID;
    @SerializedName("call_id")
    public String callId;
    @SerializedName("room_id")
    public int roomId;
    /** 1 audio, 2 video. */
    @SerializedName("call_type")
    public int callType;
    @SerializedName("action")
    public int action;
    @SerializedName("invited_list")
    public List<String> invitedList;
    /** Seconds the call lasted, on a hang up. */
    @SerializedName("duration")
    public int duration;
    @SerializedName("room_info")
    public String roomInfo;
    @SerializedName("room_extra")
    public String roomExtra;
    /** Who sent the signal: taken from the message, not written into the JSON. */
    public transient String sender;

    public byte[] toBytes() {
        return GSON.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The call signal a message carries, or null when it carries none.
     */
    public static CallModel convert2VideoCallData(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return null;
        }
        V2TIMCustomElem elem = message.getCustomElem();
        CallModel model = elem == null ? null : fromBytes(elem.getData());
        if (model != null) {
            model.sender = message.getSender();
        }
        return model;
    }

    static CallModel fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            CallModel model = GSON.fromJson(new String(data, StandardCharsets.UTF_8), CallModel.class);
            if (model == null || !BUSINESS_ID.equals(model.businessId) || model.action == 0) {
                return null;
            }
            return model;
        } catch (RuntimeException e) {
            return null;
        }
    }

}
