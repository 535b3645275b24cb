// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ChatRequest_Chatcell
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface v3 {
    ChatRequest_Chatcell_CellFrom v2();
    void a(ChatRequest_Chatcell_CellFrom cellFrom);
    ChatRequest_Chatcell_CellTo h1();
    void a(ChatRequest_Chatcell_CellTo cellTo);
}
