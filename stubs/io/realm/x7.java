// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.live.PkUserInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.live.*;

public interface x7 {
    String d();
    String R0();
    int D();
    String Q0();
    String a();
    void d(String str);
    void M(String str);
    void n(int i);
    void e0(String str);
    void a(String str);
}
