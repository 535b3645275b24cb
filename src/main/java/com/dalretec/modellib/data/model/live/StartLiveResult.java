/*
 * Start-broadcast response: data becomes StartLiveInfo with the new room's ids, notice, red-packet
 * prompts, push address and share info. Its static toCommonInfo turns that into a LiveCommonInfo,
 * filling only the fields this response carries.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 开播时请求返回开播信息
 */
public class StartLiveResult implements Serializable {
    @SerializedName("data")
    public StartLiveInfo startLiveData;

    public static class StartLiveInfo implements Serializable {
        @SerializedName("ID")
        public String liveId; //直播间id
        @SerializedName("msgroomid")
        public String msgRoomId; //消息房间id
        @SerializedName("roomid")
        public String roomId; //聊天室id
        @SerializedName("notice")
        public String notice; //公告
        @SerializedName("redpack_goldnum_placeholder")
        public String redpackGoldNumPlaceholder; //红包金币预置语
        @SerializedName("redpack_num_placeholder")
        public String redpackNumPlaceholder; //红包数量预置语
        @SerializedName("redpack_remark_placeholder")
        public String redpackRemarkPlaceholder; //红包备注信息预置语
        @SerializedName("pushaddr")
        public String pushAddr; //开播地址
        @SerializedName("share")
        public LiveShareInfo shareInfo; //分享信息

        /**
         * 创建一个进场信息
         */
        public static LiveCommonInfo toCommonInfo(StartLiveInfo startData) {
            // A null input gives null out, so callers must null-check before using the record.
            if (startData != null) {
                LiveCommonInfo commonInfo = new LiveCommonInfo();
                commonInfo.liveId = startData.liveId;
                commonInfo.msgRoomId = startData.msgRoomId;
                commonInfo.roomId = startData.roomId;
                commonInfo.notice = startData.notice;
                commonInfo.redpackGoldNumPlaceholder = startData.redpackGoldNumPlaceholder;
                commonInfo.redpackNumPlaceholder = startData.redpackNumPlaceholder;
                commonInfo.redpackRemarkPlaceholder = startData.redpackRemarkPlaceholder;
                // The one push address goes to both playUrl and pushUrl through a chained
                // assignment; host profile, follow flag, role and category stay null or 0.
                commonInfo.pushUrl = commonInfo.playUrl = startData.pushAddr;
                return commonInfo;
            }
            return null;
        }
    }
}
