// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ModuleInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface w4 {
    int P1();
    String b();
    void b(String name);
    void g(String title);
    String m();
    void p(String type);
    void w(int cols);
    String x();
}
