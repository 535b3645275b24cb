// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ContactItem
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface f6 {
    int E0();
    void Z(String isTheir);
    String a();
    void a(String userId);
    String b();
    void b(String name);
    String e();
    String e0();
    void f0(String dot);
    void h(String target);
    void i(int nimUnread);
    void j(String icon);
    void k(int unread);
    int m0();
    String n();
    String z0();
}
