// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.dynamic.DynamicModel
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.dynamic.*;

public interface p7 {
    void C(int praised);
    void C(RealmList blogComments);
    BlogLabelInfo E();
    String E1();
    BlogLabelInfo F();
    void F(String vip);
    RealmList F2();
    String F3();
    String G();
    void G1(String blogId);
    void H(int praises);
    void I1(String videoUrl);
    int I2();
    int J2();
    String J4();
    void N1(String lastTime);
    String O2();
    String Q();
    void Q(int videoTime);
    void S(int shares);
    String X3();
    String Z();
    String a();
    void a(BlogLabelInfo charm);
    void a(RealmList tags);
    void a(String userId);
    void a(boolean isAdd);
    void b(int gender);
    void b(BlogLabelInfo tuhao);
    String c();
    void c(String avatar);
    void c0(int locked);
    String d();
    void d(String nickName);
    void d2(String pictures);
    void e(String userName);
    void f(String description);
    void g2(String acceptAv);
    String h();
    String i();
    boolean i1();
    String k3();
    String l4();
    int n2();
    void o(int isFollowed);
    void o2(String views);
    int p();
    void q(RealmList pictureList);
    int q0();
    void s(String age);
    int s4();
    void u(String city);
    void w(String videoRateText);
    int x3();
    RealmList y();
    void y0(String comments);
    RealmList y1();
    String z();
}
