// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.gift.GiftReward
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.gift.*;

public interface u7 {
    String U0();
    void F1(String giftId);
    String Y0();
    void q1(String winning);
    int k0();
    void j(int gold);
    String A2();
    void L1(String style);
    String F1();
    void g1(String sign);
    String M();
    void x(String image);
}
