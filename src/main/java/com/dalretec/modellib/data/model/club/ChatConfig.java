/*
 * Holds a room's chat settings as Gson reads them from JSON. Each public field is filled from the
 * key named in its @SerializedName, and a key that is absent leaves the field null.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.BubbleMsgHolder;

public class ChatConfig {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("chat_tips")
    public String chatTips;
    @SerializedName("chat_placeholder")
    public String chatPlaceholder;
    @SerializedName("redpack_show")
    public String redpackShow;
    @SerializedName("redpack_goldnum_placeholder")
    public String redpackGoldnumPlaceholder;
    @SerializedName("redpack_num_placeholder")
    public String redpackNumPlaceholder;
    @SerializedName("redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;
    /**
     * Every redpack value, including this one, stays the raw string from JSON, so callers must
     * parse any number or flag themselves before using it in arithmetic or checks.
     */
    @SerializedName("redpack_num_double")
    public String redpackNumDouble;
    @SerializedName("redpack_num_describe")
    public String redpackNumDescribe;
    @SerializedName("redpack_num_default_describe")
    public String redpackNumDefaultDescribe;
    /**
     * The only nested object here; its contents follow BubbleMsgHolder's own key mapping.
     */
    @SerializedName("body")
    public BubbleMsgHolder body;
    @SerializedName("chat_screen")
    public String chatScreen;
    @SerializedName("chat_top")
    public String chatTop;
    @SerializedName("new_audit")
    public String newAudit;
    @SerializedName("club_type")
    public String clubType;
}
