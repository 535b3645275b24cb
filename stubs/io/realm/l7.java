// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.dynamic.BlogCommentInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.dynamic.*;

public interface l7 {
    void B0(String praisesNum);
    BlogLabelInfo E();
    BlogLabelInfo F();
    void F(String vip);
    String G();
    String L1();
    String P2();
    String R2();
    void U(String dateline);
    void U0(String blogId);
    void X0(String replyToFloor);
    String Y2();
    String a();
    void a(BlogLabelInfo charm);
    void a(RealmList tags);
    void a(String userId);
    void b(int gender);
    void b(BlogLabelInfo tuhao);
    void b2(String replyToUserId);
    String c();
    void c(String avatar);
    void c1(String replyToContent);
    String d();
    void d(String nickName);
    String d1();
    void d1(String replyToNickname);
    void e(String userName);
    String e2();
    String f0();
    void f1(String floor);
    String h();
    void i(String content);
    void k0(String isPraises);
    String l2();
    int p();
    String r4();
    String s();
    void s(String age);
    void s0(String replyToDateline);
    String s2();
    String t4();
    void w0(String replyToId);
    RealmList y();
    String z();
}
