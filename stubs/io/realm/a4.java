// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface a4 {
    String v();
    void m(String text);
    String B();
    void q(String tag);
}
