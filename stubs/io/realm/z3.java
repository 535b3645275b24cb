// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.ChatRequest_SendMsg
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface z3 {
    int o0();
    void e(int allowed);
    String s();
    void i(String content);
    int R();
    void t(int limit);
    ChatRequest_SendMsg_Button I();
    void a(ChatRequest_SendMsg_Button button);
}
