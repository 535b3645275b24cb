/*
 * Models one blog post for a feed: author details, text, pictures or video, counters, and the
 * attached comments as BlogCommentInfo objects. Gson fills it from JSON and Realm stores it. The
 * p7 overrides each read or write one field, and the named getters and setters after them reach
 * the same fields, so a change made through either path shows through the other. delete() is the
 * Deletable hook and removes the object from Realm, which works only for an instance that Realm
 * manages.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import com.dalretec.modellib.data.model.ImageInfo3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p7;

import java.io.Serializable;

public class DynamicModel extends RealmObject implements Deletable, Serializable, p7 {

    @SerializedName("blog_comment")
    public RealmList<BlogCommentInfo> blogComments;
    @SerializedName("accept_av")
    public String acceptAv;
    @SerializedName("blogid")
    public String blogId;
    /**
     * pictureList holds the pictures as a list, while pictures is a separate single string; no
     * method here keeps the two in step.
     */
    @SerializedName("picturelist")
    public RealmList<String> pictureList;
    @SerializedName("video_url")
    public String videoUrl;
    @SerializedName("video_time")
    public int videoTime;
    @SerializedName("pictures")
    public String pictures;
    @SerializedName("description")
    public String description;
    @SerializedName("city")
    public String city;
    @SerializedName("lasttime")
    public String lastTime;
    /**
     * getPraiseCount returns praises and getPraised returns praised. These are separate ints, and
     * no method here updates one when the other is set.
     */
    @SerializedName("praises")
    public int praises;
    @SerializedName("praised")
    public int praised;
    @SerializedName("views")
    public String views;
    @SerializedName("shares")
    public int shares;
    @SerializedName("isfollowed")
    public int isFollowed;
    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("video_rate_text")
    public String videoRateText;
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    /**
     * comments is a String, while blogComments is the list. Setting one through setCommentCount or
     * setComments does not touch the other.
     */
    @SerializedName("comments")
    public String comments;
    /**
     * isAdd is the only boolean, read by i1() and written by a(boolean); an absent key leaves it
     * false.
     */
    @SerializedName("isAdd")
    public boolean isAdd;
    /**
     * locked is an int written by c0 and read by n2; its values are not interpreted anywhere here.
     */
    @SerializedName("locked")
    public int locked;
    @SerializedName("tuhao")
    public BlogLabelInfo tuhao;
    @SerializedName("charm")
    public BlogLabelInfo charm;
    @SerializedName("vip")
    public String vip;
    @SerializedName("tags")
    public RealmList<ImageInfo3> tags;

    public DynamicModel() {
        // Only a Realm proxy subclass gets its context injected; a plain new instance skips the
        // call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegates to RealmObject.deleteFromRealm, which Realm allows only for a managed object
     * inside a write transaction. Afterwards the managed object is invalid, and reading it through
     * Realm fails.
     */
    @Override
    public void delete() {
        deleteFromRealm();
    }

    // Realm proxy accessors

    @Override
    public void C(int praised) {
        this.praised = praised;
    }

    /**
     * C(int) sets praised and C(RealmList) sets blogComments; the argument type alone decides
     * which.
     */
    @Override
    public void C(RealmList blogComments) {
        this.blogComments = blogComments;
    }

    @Override
    public BlogLabelInfo E() {
        return charm;
    }

    @Override
    public String E1() {
        return pictures;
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
    public RealmList F2() {
        return blogComments;
    }

    @Override
    public String F3() {
        return acceptAv;
    }

    @Override
    public String G() {
        return vip;
    }

    @Override
    public void G1(String blogId) {
        this.blogId = blogId;
    }

    @Override
    public void H(int praises) {
        this.praises = praises;
    }

    @Override
    public void I1(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int I2() {
        return praised;
    }

    @Override
    public int J2() {
        return videoTime;
    }

    @Override
    public String J4() {
        return comments;
    }

    @Override
    public void N1(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String O2() {
        return videoUrl;
    }

    @Override
    public String Q() {
        return city;
    }

    /**
     * Q() returns city, but Q(int) sets videoTime.
     */
    @Override
    public void Q(int videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public void S(int shares) {
        this.shares = shares;
    }

    @Override
    public String X3() {
        return lastTime;
    }

    @Override
    public String Z() {
        return videoRateText;
    }

    @Override
    public String a() {
        return userId;
    }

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
     * The a overloads go to charm, tags, userId or isAdd depending on the argument type.
     */
    @Override
    public void a(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public void b(int gender) {
        this.gender = gender;
    }

    @Override
    public void b(BlogLabelInfo tuhao) {
        this.tuhao = tuhao;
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
    public void c0(int locked) {
        this.locked = locked;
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
    public void d2(String pictures) {
        this.pictures = pictures;
    }

    @Override
    public void e(String userName) {
        this.userName = userName;
    }

    @Override
    public void f(String description) {
        this.description = description;
    }

    @Override
    public void g2(String acceptAv) {
        this.acceptAv = acceptAv;
    }

    @Override
    public String h() {
        return userName;
    }

    @Override
    public String i() {
        return description;
    }

    @Override
    public boolean i1() {
        return isAdd;
    }

    @Override
    public String k3() {
        return views;
    }

    @Override
    public String l4() {
        return blogId;
    }

    @Override
    public int n2() {
        return locked;
    }

    @Override
    public void o(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    @Override
    public void o2(String views) {
        this.views = views;
    }

    @Override
    public int p() {
        return gender;
    }

    @Override
    public void q(RealmList pictureList) {
        this.pictureList = pictureList;
    }

    @Override
    public int q0() {
        return isFollowed;
    }

    @Override
    public void s(String age) {
        this.age = age;
    }

    @Override
    public int s4() {
        return shares;
    }

    /**
     * u(String) sets city, which Q() returns.
     */
    @Override
    public void u(String city) {
        this.city = city;
    }

    @Override
    public void w(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    @Override
    public int x3() {
        return praises;
    }

    @Override
    public RealmList y() {
        return tags;
    }

    @Override
    public void y0(String comments) {
        this.comments = comments;
    }

    @Override
    public RealmList y1() {
        return pictureList;
    }

    @Override
    public String z() {
        return age;
    }


    /**
     * Writes the same blogComments field as C(RealmList), but with the element type in the
     * signature.
     */
    public void setComments(RealmList<BlogCommentInfo> blogComments) {
        this.blogComments = blogComments;
    }

    /**
     * Writes the same field as q(RealmList); the typed parameter keeps non-string lists out at
     * compile time.
     */
    public void setImages(RealmList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Returns lastTime, kept as a string exactly as received.
     */
    public String getTime() {
        return lastTime;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public RealmList<String> getImages() {
        return pictureList;
    }

    public RealmList<ImageInfo3> getTags() {
        return tags;
    }

    /**
     * Returns tuhao, the same object F() returns.
     */
    public BlogLabelInfo getWealth() {
        return tuhao;
    }

    public BlogLabelInfo getCharm() {
        return charm;
    }

    public int getPraised() {
        return praised;
    }

    /**
     * Writes praised, the same field C(int) writes, so I2() and getPraised() both read back either
     * value.
     */
    public void setPraised(int praised) {
        this.praised = praised;
    }

    public int getPraiseCount() {
        return praises;
    }

    /**
     * Writes praises, which x3() and getPraiseCount read.
     */
    public void setPraiseCount(int praises) {
        this.praises = praises;
    }

    /**
     * Returns the comments string, not the blogComments list; J4() reads the same field.
     */
    public String getCommentCount() {
        return comments;
    }

    public void setCommentCount(String comments) {
        this.comments = comments;
    }
}
