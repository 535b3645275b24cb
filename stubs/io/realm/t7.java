// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.gift.Gift
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.gift.*;

public interface t7 {
    String A();
    String P();
    String b();
    int J();
    String M();
    String x();
    void n(String id);
    void b(String name);
    void r(String desc);
    void f(int price);
    void x(String image);
    void p(String type);
    String d0();
    void P(String animType);
    String O0();
    void b0(String specialZip);
    String F0();
    void W(String specialZipMd5);
    String l0();
    void I(String frameZip);
    String I0();
    void L(String frameZipMd5);
    String N0();
    void a0(String frameNum);
    String D3();
    void h1(String multi);
    int Y3();
    void b0(int multiAmount);
    String B();
    void q(String tag);
    String w1();
    void z1(String tips);
    String R();
    void h2(String kesong);
}
