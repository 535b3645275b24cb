// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface x3 {
    long o();
    void a(long position);
}
