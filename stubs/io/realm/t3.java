// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ButtonInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface t3 {
    void m(String text);
    String v();
    void P(int delay);
    int Z0();
    void q(String tag);
    String B();
    void c2(String textColor);
    String s1();
    void w1(String backgroundColor);
    String f3();
    void l2(String clickClose);
    String V3();
}
