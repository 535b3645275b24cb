// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.live.LiveAdInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.live.*;

public interface w7 {
    String j3();
    PkUserInfo X1();
    String y3();
    int D();
    String L3();
    String c1();
    String l3();
    String m4();
    String C3();
    String b();
    PkUserInfo W3();
    String t3();
    String q3();
    String u2();
    String a1();
    String w3();
    String p4();
    String V0();
    String y4();
    String x();
    String t();
    String Q0();
    void Z1(String str);
    void b(PkUserInfo pkUserInfo);
    void u1(String str);
    void n(int i);
    void e2(String str);
    void p0(String str);
    void v0(String str);
    void f2(String str);
    void n0(String str);
    void b(String str);
    void a(PkUserInfo pkUserInfo);
    void G0(String str);
    void S1(String str);
    void e1(String str);
    void j0(String str);
    void l1(String str);
    void m1(String str);
    void z0(String str);
    void j2(String str);
    void p(String str);
    void l(String str);
    void e0(String str);
}
