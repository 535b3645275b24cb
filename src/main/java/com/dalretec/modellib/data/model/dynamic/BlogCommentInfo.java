/*
 * Models one comment on a blog post, including a copy of the comment it replies to (id, content,
 * floor, user id, nickname and time). Gson reads it, Realm stores it, and Serializable lets it
 * pass through Java serialization. Each l7 override touches exactly one field, and the plain
 * getters and setBlogId at the end reach some of the same fields. The tuhao and charm labels are
 * nested BlogLabelInfo objects, and tags is a Realm list of ImageInfo3.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l7;

import java.io.Serializable;

public class BlogCommentInfo extends RealmObject implements Serializable, l7 {

    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    @SerializedName("avatar")
    public String avatar;
    /**
     * All reply fields are strings filled straight from JSON; nothing here checks them against
     * another comment, and absent keys leave them null.
     */
    @SerializedName("replyto_id")
    public String replyToId;
    @SerializedName("blog_id")
    public String blogId;
    @SerializedName("content")
    public String content;
    @SerializedName("floor")
    public String floor;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("ispraises")
    public String isPraises;
    @SerializedName("praises_num")
    public String praisesNum;
    @SerializedName("replyto_content")
    public String replyToContent;
    @SerializedName("replyto_floor")
    public String replyToFloor;
    @SerializedName("replyto_userid")
    public String replyToUserId;
    @SerializedName("replyto_nickname")
    public String replyToNickname;
    @SerializedName("replyto_dateline")
    public String replyToDateline;
    /**
     * tuhao and charm share the BlogLabelInfo type. F() returns tuhao and E() returns charm, while
     * the setters are b(BlogLabelInfo) for tuhao and a(BlogLabelInfo) for charm.
     */
    @SerializedName("tuhao")
    public BlogLabelInfo tuhao;
    @SerializedName("charm")
    public BlogLabelInfo charm;
    @SerializedName("tags")
    public RealmList<ImageInfo3> tags;
    @SerializedName("vip")
    public String vip;

    public BlogCommentInfo() {
        // Only a Realm proxy subclass gets its context injected; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public void B0(String praisesNum) {
        this.praisesNum = praisesNum;
    }

    @Override
    public BlogLabelInfo E() {
        return charm;
    }

    @Override
    public BlogLabelInfo F() {
        return tuhao;
    }

    @Override
    public void F(String vip) {
        this.vip = vip;
    }

    @Override
    public String G() {
        return vip;
    }

    @Override
    public String L1() {
        return replyToNickname;
    }

    @Override
    public String P2() {
        return praisesNum;
    }

    @Override
    public String R2() {
        return replyToId;
    }

    @Override
    public void U(String dateline) {
        this.dateline = dateline;
    }

    @Override
    public void U0(String blogId) {
        this.blogId = blogId;
    }

    @Override
    public void X0(String replyToFloor) {
        this.replyToFloor = replyToFloor;
    }

    @Override
    public String Y2() {
        return replyToFloor;
    }

    @Override
    public String a() {
        return userId;
    }

    /**
     * The three a overloads write different fields by argument type: BlogLabelInfo to charm,
     * RealmList to tags and String to userId.
     */
    @Override
    public void a(BlogLabelInfo charm) {
        this.charm = charm;
    }

    @Override
    public void a(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void a(String userId) {
        this.userId = userId;
    }

    /**
     * b(int) sets gender and b(BlogLabelInfo) sets tuhao.
     */
    @Override
    public void b(int gender) {
        this.gender = gender;
    }

    @Override
    public void b(BlogLabelInfo tuhao) {
        this.tuhao = tuhao;
    }

    @Override
    public void b2(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    @Override
    public String c() {
        return avatar;
    }

    @Override
    public void c(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void c1(String replyToContent) {
        this.replyToContent = replyToContent;
    }

    @Override
    public String d() {
        return nickName;
    }

    @Override
    public void d(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String d1() {
        return replyToContent;
    }

    /**
     * d1() returns replyToContent, but d1(String) sets replyToNickname; replyToContent is written
     * through c1 instead.
     */
    @Override
    public void d1(String replyToNickname) {
        this.replyToNickname = replyToNickname;
    }

    @Override
    public void e(String userName) {
        this.userName = userName;
    }

    @Override
    public String e2() {
        return replyToUserId;
    }

    @Override
    public String f0() {
        return dateline;
    }

    @Override
    public void f1(String floor) {
        this.floor = floor;
    }

    @Override
    public String h() {
        return userName;
    }

    @Override
    public void i(String content) {
        this.content = content;
    }

    @Override
    public void k0(String isPraises) {
        this.isPraises = isPraises;
    }

    @Override
    public String l2() {
        return floor;
    }

    /**
     * gender is an int, so a comment without a gender key reads back as 0.
     */
    @Override
    public int p() {
        return gender;
    }

    @Override
    public String r4() {
        return isPraises;
    }

    @Override
    public String s() {
        return content;
    }

    /**
     * s() returns content, but s(String) sets age; content is set through i(String).
     */
    @Override
    public void s(String age) {
        this.age = age;
    }

    @Override
    public void s0(String replyToDateline) {
        this.replyToDateline = replyToDateline;
    }

    @Override
    public String s2() {
        return blogId;
    }

    @Override
    public String t4() {
        return replyToDateline;
    }

    @Override
    public void w0(String replyToId) {
        this.replyToId = replyToId;
    }

    @Override
    public RealmList y() {
        return tags;
    }

    @Override
    public String z() {
        return age;
    }

    /**
     * commentId is declared after the accessors and has no l7 override. getCommentId is the only
     * method that returns it and no method here sets it, so only Gson or direct field access fills
     * it.
     */
    @SerializedName("id")
    public String commentId;

    public String getCommentId() {
        return commentId;
    }

    /**
     * Reads userId, the same field a() returns.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Returns nickName, the same field d() reads.
     */
    public String getNickname() {
        return nickName;
    }

    /**
     * Writes the same blogId field as U0(String), so s2() sees a value set by either call.
     */
    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }
}
