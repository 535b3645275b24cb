// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.live.AnchorInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.live.*;

public interface v7 {
    String e();
    int C();
    String m();
    String w();
    void j(String str);
    void d(int i);
    void g(String str);
    void t(String str);
}
