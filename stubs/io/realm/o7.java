// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.dynamic.DynamicSection
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.dynamic.*;

public interface o7 {
    RealmList W1();
    void g(String title);
    void h(RealmList list);
    void k(String subtitle);
    String m();
    String u();
}
