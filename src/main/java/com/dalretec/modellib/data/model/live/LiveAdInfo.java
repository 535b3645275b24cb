/*
 * Realm-persisted, Gson-mapped activity record attached to a live room, mixing banner data (type,
 * image, link, show time) with scoreboard data (results, details, name, data, rank texts and two
 * competing sides). Almost every value is kept as a string, including colours and the start and
 * end times, so callers parse them themselves; only data is an int. The our and enemy sides are
 * nested PkUserInfo records. Every accessor below reads or writes one public field directly, with
 * no conversion or validation.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.w7;

import java.io.Serializable;

public class LiveAdInfo extends RealmObject implements Serializable, w7 {
    @SerializedName("type")
    public String type;
    @SerializedName("img")
    public String img;
    @SerializedName("url")
    public String url;
    @SerializedName("results")
    public String results;
    /**
     * Each color field is a separate string paired with the text field before it by JSON key only;
     * nothing here checks its format.
     */
    @SerializedName("results_color")
    public String resultsColor;
    @SerializedName("details")
    public String details;
    @SerializedName("details_color")
    public String detailsColor;
    /**
     * Start and end times arrive as strings rather than numbers, so any ordering or countdown
     * needs parsing by the caller.
     */
    @SerializedName("starttime_total")
    public String starttimeTotal;
    @SerializedName("endtime_total")
    public String endtimeTotal;
    @SerializedName("showtime")
    public String showtime;
    @SerializedName("name")
    public String name;
    @SerializedName("name_color")
    public String nameColor;
    /**
     * data is the only numeric field and stays 0 when the key is absent, which is
     * indistinguishable from a real score of 0.
     */
    @SerializedName("data")
    public int data;
    @SerializedName("data_color")
    public String dataColor;
    @SerializedName("data_name")
    public String dataName;
    @SerializedName("data_name_color")
    public String dataNameColor;
    @SerializedName("rank_name")
    public String rankName;
    @SerializedName("rank_color")
    public String rankColor;
    @SerializedName("rank_top")
    public String rankTop;
    @SerializedName("rank_top_color")
    public String rankTopColor;
    /**
     * our and enemy share the PkUserInfo type; either is null when the response omits it, so
     * readers must null-check both.
     */
    @SerializedName("our")
    public PkUserInfo our;
    @SerializedName("enemy")
    public PkUserInfo enemy;

    // Realm 代理接口的字段读写方法
    @Override
    public String j3() {
        // Getters map j3 to dataName, X1 to enemy, y3 to nameColor, D to data, L3 to
        // dataNameColor, c1 to detailsColor and l3 to details.
        return this.dataName;
    }

    @Override
    public PkUserInfo X1() {
        return this.enemy;
    }

    @Override
    public String y3() {
        return this.nameColor;
    }

    @Override
    public int D() {
        return this.data;
    }

    @Override
    public String L3() {
        return this.dataNameColor;
    }

    @Override
    public String c1() {
        return this.detailsColor;
    }

    @Override
    public String l3() {
        return this.details;
    }

    @Override
    public String m4() {
        return this.endtimeTotal;
    }

    @Override
    public String C3() {
        return this.img;
    }

    /**
     * b() with no argument returns name; the same name with a String argument is the name setter
     * and with a PkUserInfo argument the enemy setter.
     */
    @Override
    public String b() {
        return this.name;
    }

    @Override
    public PkUserInfo W3() {
        return this.our;
    }

    @Override
    public String t3() {
        return this.rankTop;
    }

    @Override
    public String q3() {
        return this.rankTopColor;
    }

    @Override
    public String u2() {
        return this.rankName;
    }

    @Override
    public String a1() {
        return this.resultsColor;
    }

    @Override
    public String w3() {
        return this.results;
    }

    @Override
    public String p4() {
        return this.showtime;
    }

    @Override
    public String V0() {
        return this.rankColor;
    }

    @Override
    public String y4() {
        return this.starttimeTotal;
    }

    /**
     * x() returns type and t() returns url; Q0 below returns dataColor, the same names PkUserInfo
     * uses for its score colour.
     */
    @Override
    public String x() {
        return this.type;
    }

    @Override
    public String t() {
        return this.url;
    }

    @Override
    public String Q0() {
        return this.dataColor;
    }

    @Override
    public void Z1(String str) {
        this.dataName = str;
    }

    /**
     * b is overloaded, so the argument type picks the field: b(PkUserInfo) sets enemy while
     * b(String) sets name.
     */
    @Override
    public void b(PkUserInfo pkUserInfo) {
        this.enemy = pkUserInfo;
    }

    @Override
    public void u1(String str) {
        this.nameColor = str;
    }

    @Override
    public void n(int i) {
        this.data = i;
    }

    @Override
    public void e2(String str) {
        this.dataNameColor = str;
    }

    @Override
    public void p0(String str) {
        this.detailsColor = str;
    }

    @Override
    public void v0(String str) {
        this.details = str;
    }

    @Override
    public void f2(String str) {
        this.endtimeTotal = str;
    }

    @Override
    public void n0(String str) {
        this.img = str;
    }

    @Override
    public void b(String str) {
        this.name = str;
    }

    /**
     * a(PkUserInfo) sets our, the counterpart of b(PkUserInfo) for enemy.
     */
    @Override
    public void a(PkUserInfo pkUserInfo) {
        this.our = pkUserInfo;
    }

    @Override
    public void G0(String str) {
        this.rankTop = str;
    }

    @Override
    public void S1(String str) {
        this.rankTopColor = str;
    }

    @Override
    public void e1(String str) {
        this.rankName = str;
    }

    @Override
    public void j0(String str) {
        this.resultsColor = str;
    }

    @Override
    public void l1(String str) {
        this.results = str;
    }

    @Override
    public void m1(String str) {
        this.showtime = str;
    }

    @Override
    public void z0(String str) {
        this.rankColor = str;
    }

    @Override
    public void j2(String str) {
        this.starttimeTotal = str;
    }

    @Override
    public void p(String str) {
        this.type = str;
    }

    @Override
    public void l(String str) {
        this.url = str;
    }

    @Override
    public void e0(String str) {
        this.dataColor = str;
    }
}
