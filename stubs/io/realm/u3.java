// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ChatRequest
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.msg.BubbleMsgHolder;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;
import com.dalretec.modellib.data.model.*;

public interface u3 {
    ChatRequest_Chatcell O3();
    void a(ChatRequest_Chatcell chatcell);
    SendMsgInfo P0();
    void a(SendMsgInfo send_msg);
    int v0();
    void p(int videoVerified);
    ChatRequest_Guardian K0();
    void a(ChatRequest_Guardian guardian);
    String Z3();
    void S0(String chat_tips);
    String z2();
    void V1(String chatPlaceholder);
    String v1();
    void y1(String redpackNumPlaceholder);
    String D4();
    void D1(String redpackRemarkPlaceholder);
    String e1();
    void p2(String redpackNumDouble);
    String M1();
    void u0(String redpackNumDescribe);
    String H3();
    void W1(String redpackGoldnumPlaceholder);
    String a();
    void a(String requestId);
    String S2();
    void b1(String redpackNumDefaultDescribe);
    BubbleMsgHolder w4();
    void a(BubbleMsgHolder body);
    String m3();
    void q0(String chatScreen);
    String R3();
    void Y0(String chatTop);
    RealmList u1();
    void F(RealmList topTips);
    RealmList C1();
    void o(RealmList topGifts);
    String p3();
    void O0(String chatTipsStyle);
}
