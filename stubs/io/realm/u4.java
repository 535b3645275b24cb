// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.GoodsInfo
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface u4 {
    String A();
    String C0();
    String D0();
    String G0();
    String J();
    void J(String payModes);
    void N(String titleColor);
    void R(String couId);
    void S(String priceText);
    void T(String appstoreBuyId);
    void V(String currency);
    void d0(String subtitleColor);
    String e();
    void f(String description);
    void g(String title);
    String g0();
    void g0(String usable);
    void h(String target);
    String h0();
    void h0(String price);
    String i();
    String i0();
    void j(String icon);
    void k(String subtitle);
    String m();
    String n();
    void n(String id);
    String n0();
    String t0();
    String u();
}
