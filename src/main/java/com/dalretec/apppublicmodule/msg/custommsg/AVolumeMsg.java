/*
 * Carries a volume report list between a sender and a receiver. The caller supplies the command,
 * so one class can serve any cmd passed to the constructor.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.voice.VoiceVolumeInfo;

import java.util.List;

/*
 * AVolume消息
 */
public class AVolumeMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String fromUser;// 发送者

    @SerializedName("to")
    public String toUser;// 接收者

    @SerializedName("usersReport")
    public List<VoiceVolumeInfo> usersReport;

    public AVolumeMsg(String cmd) {
        super(cmd);
    }
}
