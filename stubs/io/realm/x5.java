// Stand-in for the Realm proxy interface the annotation processor generates for com.dalretec.modellib.data.model.Product
// (Realm's engine is native): the accessors the model implements, so the model keeps compiling.
package io.realm;

import com.dalretec.modellib.data.model.*;

public interface x5 {
    String A();
    void n(String productId);
    String e();
    void j(String icon);
    String n0();
    void T(String appstoreBuyId);
    String G0();
    void J(String payModes);
    String m();
    void g(String title);
    String h0();
    void N(String titleColor);
    String u();
    void k(String subtitle);
    String D0();
    void d0(String subtitleColor);
    String i();
    void f(String description);
    String J();
    void h0(String price);
    String t0();
    void S(String priceText);
    String i0();
    void V(String currency);
    String n();
    void h(String target);
    String g0();
    void R(String couId);
    String C0();
    void g0(String usable);
}
