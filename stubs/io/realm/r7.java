// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.dynamic.DynamicBlogList
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.dynamic.*;

public interface r7 {
    String M0();
    RealmList h3();
    void O(String id);
    void p(RealmList blogs);
}
