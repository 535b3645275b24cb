/*
 * Keeps a chat request's settings in Realm, keyed by requestId. It holds send rules, guardian
 * data, cell positions, chat tips, red-packet placeholder texts, a message body and two lists of
 * top tips and top gifts. Gson fills it from the snake_case JSON keys. Every override is a bare
 * getter or setter on one field. delete() removes the nested sendMsg, guardian and chatCell
 * objects before the request itself, so the request's getters can still reach them.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.msg.BubbleMsgHolder;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.u3;

import java.io.Serializable;

public class ChatRequest extends RealmObject implements Deletable, Serializable, u3 {

    /**
     * Expose together with @PrimaryKey on the id; it has no SerializedName, so it is matched by its own
     * field name.
     */
    @Expose
    @PrimaryKey
    public String requestId;
    /**
     * sendMsg is declared as SendMsgInfo, and delete() calls SendMsgInfo's own delete(), not
     * deleteFromRealm().
     */
    @SerializedName("send_msg")
    public SendMsgInfo sendMsg;
    @SerializedName("video_verified")
    public int videoVerified;
    /**
     * guardian is a separate RealmObject with no delete() of its own, so ChatRequest.delete()
     * removes it with deleteFromRealm().
     */
    @SerializedName("guardian")
    public ChatRequest_Guardian guardian;
    /**
     * chatCell owns two position objects, and its delete() cascades to them.
     */
    @SerializedName("chatcell")
    public ChatRequest_Chatcell chatCell;
    @SerializedName("chat_tips")
    public String chatTips;
    @SerializedName("chat_tips_style")
    public String chatTipsStyle;
    @SerializedName("chat_placeholder")
    public String chatPlaceholder;
    @SerializedName("redpack_goldnum_placeholder")
    public String redpackGoldnumPlaceholder;
    @SerializedName("redpack_num_placeholder")
    public String redpackNumPlaceholder;
    @SerializedName("redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;
    /**
     * redpackNumDouble comes from JSON as a String, even though its name suggests a number.
     */
    @SerializedName("redpack_num_double")
    public String redpackNumDouble;
    @SerializedName("redpack_num_describe")
    public String redpackNumDescribe;
    @SerializedName("redpack_num_default_describe")
    public String redpackNumDefaultDescribe;
    @SerializedName("body")
    public BubbleMsgHolder body;
    @SerializedName("chat_screen")
    public String chatScreen;
    @SerializedName("chat_top")
    public String chatTop;
    /**
     * Both lists hold RealmObjects. The overrides u1/F and C1/o take and return the raw RealmList
     * type.
     */
    @SerializedName("top_tips")
    public RealmList<Top_tips> topTips;
    @SerializedName("topgifts")
    public RealmList<Gift> topGifts;

    /**
     * Three overloads named a(...) set chatCell, sendMsg and guardian, told apart only by
     * parameter type. Two more set body and requestId, and the no-argument a() returns requestId.
     */
    @Override
    public ChatRequest_Chatcell O3() {
        return chatCell;
    }

    @Override
    public void a(ChatRequest_Chatcell chatcell) {
        this.chatCell = chatcell;
    }

    @Override
    public SendMsgInfo P0() {
        return sendMsg;
    }


    @Override
    public void a(SendMsgInfo send_msg) {
        this.sendMsg = send_msg;
    }

    @Override
    public int v0() {
        return videoVerified;
    }

    @Override
    public void p(int videoVerified) {
        this.videoVerified = videoVerified;
    }

    @Override
    public ChatRequest_Guardian K0() {
        return guardian;
    }

    @Override
    public void a(ChatRequest_Guardian guardian) {
        this.guardian = guardian;
    }

    @Override
    public String Z3() {
        return chatTips;
    }

    @Override
    public void S0(String chat_tips) {
        this.chatTips = chat_tips;
    }

    @Override
    public String z2() {
        return chatPlaceholder;
    }

    @Override
    public void V1(String chatPlaceholder) {
        this.chatPlaceholder = chatPlaceholder;
    }

    @Override
    public String v1() {
        return redpackNumPlaceholder;
    }

    @Override
    public void y1(String redpackNumPlaceholder) {
        this.redpackNumPlaceholder = redpackNumPlaceholder;
    }

    @Override
    public String D4() {
        return redpackRemarkPlaceholder;
    }

    @Override
    public void D1(String redpackRemarkPlaceholder) {
        this.redpackRemarkPlaceholder = redpackRemarkPlaceholder;
    }

    @Override
    public String e1() {
        return redpackNumDouble;
    }

    @Override
    public void p2(String redpackNumDouble) {
        this.redpackNumDouble = redpackNumDouble;
    }

    @Override
    public String M1() {
        return redpackNumDescribe;
    }

    @Override
    public void u0(String redpackNumDescribe) {
        this.redpackNumDescribe = redpackNumDescribe;
    }

    @Override
    public String H3() {
        return redpackGoldnumPlaceholder;
    }

    @Override
    public void W1(String redpackGoldnumPlaceholder) {
        this.redpackGoldnumPlaceholder = redpackGoldnumPlaceholder;
    }

    /**
     * a() is the getter for the primary key requestId. It is also the only no-argument a in the
     * class.
     */
    @Override
    public String a() {
        return requestId;
    }

    @Override
    public void a(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String S2() {
        return redpackNumDefaultDescribe;
    }

    @Override
    public void b1(String redpackNumDefaultDescribe) {
        this.redpackNumDefaultDescribe = redpackNumDefaultDescribe;
    }

    @Override
    public BubbleMsgHolder w4() {
        return body;
    }

    @Override
    public void a(BubbleMsgHolder body) {
        this.body = body;
    }

    @Override
    public String m3() {
        return chatScreen;
    }

    @Override
    public void q0(String chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public String R3() {
        return chatTop;
    }

    @Override
    public void Y0(String chatTop) {
        this.chatTop = chatTop;
    }

    @Override
    public RealmList u1() {
        return topTips;
    }

    @Override
    public void F(RealmList topTips) {
        this.topTips = topTips;
    }

    @Override
    public RealmList C1() {
        return topGifts;
    }

    @Override
    public void o(RealmList topGifts) {
        this.topGifts = topGifts;
    }

    @Override
    public String p3() {
        return chatTipsStyle;
    }

    @Override
    public void O0(String chatTipsStyle) {
        this.chatTipsStyle = chatTipsStyle;
    }

    /**
     * Deletes in child-first order: sendMsg, then guardian, then chatCell, and this request last.
     * The children are reached through this object's getters. Once deleteFromRealm() has run on a
     * managed object, its fields can no longer be read, so the request must be removed after its
     * children.
     */
    @Override
    public void delete() {
        // Each child is null-checked, so a request that lacks any of them still deletes without a
        // NullPointerException.
        if (P0() != null) {
            P0().delete();
        }
        if (K0() != null) {
            K0().deleteFromRealm();
        }
        // The chat cell's delete() also removes its cellFrom and cellTo positions.
        if (O3() != null) {
            O3().delete();
        }
        // Removes this request last, after every child it references has been deleted.
        deleteFromRealm();
    }
}
