// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.Top_tips
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface q6 {
    String k1();
    void L0(String color);
    String v();
    void m(String text);
}
