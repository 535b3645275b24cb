// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.dynamic.BlogLabelInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.dynamic.*;

public interface m7 {
    String C();
    String b();
    void b(String name);
    String b0();
    String e();
    void j(String icon);
    void m2(String level);
    void t(String value);
    void t0(String icons);
    String w();
}
