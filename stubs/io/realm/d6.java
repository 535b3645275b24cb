// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.RoomItem
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface d6 {
    void A(RealmList roomIdList);
    long B3();
    int E0();
    String G2();
    String H4();
    void M0(String subtitleNew);
    void N0(String nimContent);
    String R1();
    void T0(String photoFrame);
    RealmList T2();
    String U1();
    void Z(String isTheir);
    void Z0(String roomId);
    void a2(String headcount);
    String b();
    void b(RealmList icons);
    void b(String name);
    RealmList b0();
    String c();
    void c(long nimTime);
    void c(String avatar);
    String c2();
    String e0();
    void f0(String dot);
    void h(String target);
    void i(int nimUnread);
    void k(int unread);
    void k(String subtitle);
    int m0();
    String n();
    void s2(String nameNew);
    String u();
    String x2();
    String z0();
}
