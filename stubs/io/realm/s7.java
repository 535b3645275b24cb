// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.gift.GiftInMsg
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.gift.*;

public interface s7 {
    String A();
    String b();
    int J();
    String H();
    void n(String id);
    void b(String name);
    void f(int price);
    void o(String src);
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
}
