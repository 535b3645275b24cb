/*
 * Sent as update_notice, this message carries the whole notice as a RoomCard object under the
 * notice_info key.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.room.RoomCard;

public class ClubNoticeMsg extends BaseCustomMsg {
    @SerializedName("notice_info")
    public RoomCard noticeInfo;

    public ClubNoticeMsg() {
        super("update_notice");
    }
}
