// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.RoomListInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface h6 {
    RealmList D1();
    void d(RealmList topList);
    void u(RealmList data);
    RealmList z3();
}
