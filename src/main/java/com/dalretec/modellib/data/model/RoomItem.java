/*
 * Represents one room row as Gson reads it and Realm stores it. It carries display text in two
 * forms (name/subtitle and nameNew/subtitleNew), an icon list, a list of room ids, and a second
 * unread/time/content set prefixed nim. Each d6 override reads or writes one field. The RealmList
 * parameters and returns are raw, so element types are not checked at compile time. A caller must
 * therefore pass lists of strings to keep icons and roomIdList matching their declared types.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.d6;
import io.realm.internal.RealmObjectProxy;

public class RoomItem extends RealmObject implements d6 {

    @SerializedName("name")
    public String name;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("roomid")
    public String roomId;
    /**
     * unread (k/m0) and nimUnread (i/E0) are separate counters; nothing here sums them.
     */
    @SerializedName("unread")
    public int unread;
    @SerializedName("dot")
    public String dot;
    @SerializedName("target")
    public String target;
    @SerializedName("is_their")
    public String isTheir;
    /**
     * headcount is a String, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("headcount")
    public String headcount;
    @SerializedName("photo_frame")
    public String photoFrame;
    @SerializedName("name_new")
    public String nameNew;
    @SerializedName("subtitle_new")
    public String subtitleNew;
    /**
     * Both icons and roomIdList are RealmList<String>. On a plain instance they stay null until
     * Gson or a setter fills them.
     */
    @SerializedName("icons")
    public RealmList<String> icons;
    @SerializedName("roomid_list")
    public RealmList<String> roomIdList;
    /**
     * nimTime is the only long field. The c(long) overload sets it, while c(String) sets avatar.
     */
    @SerializedName("nim_time")
    public long nimTime;
    @SerializedName("nim_content")
    public String nimContent;
    @SerializedName("nimUnread")
    public int nimUnread;

    public RoomItem() {
        // Context injection runs only for a Realm proxy subclass; a plain instance keeps default
        // values.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public void A(RealmList roomIdList) {
        this.roomIdList = roomIdList;
    }

    @Override
    public long B3() {
        return nimTime;
    }

    @Override
    public int E0() {
        return nimUnread;
    }

    @Override
    public String G2() {
        return subtitleNew;
    }

    @Override
    public String H4() {
        return headcount;
    }

    @Override
    public void M0(String subtitleNew) {
        this.subtitleNew = subtitleNew;
    }

    @Override
    public void N0(String nimContent) {
        this.nimContent = nimContent;
    }

    @Override
    public String R1() {
        return photoFrame;
    }

    @Override
    public void T0(String photoFrame) {
        this.photoFrame = photoFrame;
    }

    @Override
    public RealmList T2() {
        return roomIdList;
    }

    @Override
    public String U1() {
        return nimContent;
    }

    @Override
    public void Z(String isTheir) {
        this.isTheir = isTheir;
    }

    @Override
    public void Z0(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void a2(String headcount) {
        this.headcount = headcount;
    }

    @Override
    public String b() {
        return name;
    }

    /**
     * The b overloads split by argument type: a RealmList goes to icons and a String goes to name.
     */
    @Override
    public void b(RealmList icons) {
        this.icons = icons;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public RealmList b0() {
        return icons;
    }

    @Override
    public String c() {
        return avatar;
    }

    @Override
    public void c(long nimTime) {
        this.nimTime = nimTime;
    }

    @Override
    public void c(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String c2() {
        return roomId;
    }

    @Override
    public String e0() {
        return isTheir;
    }

    @Override
    public void f0(String dot) {
        this.dot = dot;
    }

    @Override
    public void h(String target) {
        this.target = target;
    }

    @Override
    public void i(int nimUnread) {
        this.nimUnread = nimUnread;
    }

    @Override
    public void k(int unread) {
        this.unread = unread;
    }

    /**
     * k(int) sets unread and k(String) sets subtitle, so the argument type alone picks the field.
     */
    @Override
    public void k(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int m0() {
        return unread;
    }

    @Override
    public String n() {
        return target;
    }

    @Override
    public void s2(String nameNew) {
        this.nameNew = nameNew;
    }

    @Override
    public String u() {
        return subtitle;
    }

    @Override
    public String x2() {
        return nameNew;
    }

    @Override
    public String z0() {
        return dot;
    }
}
