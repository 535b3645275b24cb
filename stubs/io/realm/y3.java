// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ChatRequest_Guardian
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface y3 {
    int p0();
    void E(int isAngel);
    String i();
    void f(String description);
    int u0();
    void r(int guardScore);
    String I();
    void K(String button);
}
