/*
 * One user row for a list screen. Gson fills it from JSON, Realm can store it, and as a
 * MultiItemEntity it tells a BaseRecyclerViewAdapterHelper multi-type adapter which layout to use
 * through getItemType. Level, tag and live-room links are separate Realm rows, and delete removes
 * tuhao, charm and the tags list before removing the item itself. The fields are public and
 * mirrored by getters and setters.
 */
package com.dalretec.modellib.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserListItem extends RealmObject implements Deletable, MultiItemEntity {

    /**
     * Has no SerializedName, so Gson sets it only from a JSON key named itemType. Otherwise it
     * stays 0 unless setItemType is called.
     */
    public int itemType;

    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public int gender;
    /**
     * age is an int here, while UserSummary keeps it as a String.
     */
    @SerializedName("age")
    public int age;
    @SerializedName("city")
    public String city;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("videoverify")
    public int videoVerify;
    @SerializedName("isliveing")
    public int isLiveing;
    /**
     * A String even for numbers, because Gson's string adapter accepts a JSON number here, so
     * goldcoin: 120 arrives as "120".
     */
    @SerializedName("goldcoin")
    public String goldCoin;
    @SerializedName("lastlogin")
    public String lastLogin;
    @SerializedName("distance")
    public String distance;
    /**
     * tuhao and charm are LevelInfo rows of their own, and delete removes each of them when
     * present.
     */
    @SerializedName("tuhao")
    public LevelInfo tuhao;
    @SerializedName("charm")
    public LevelInfo charm;
    @SerializedName("vip")
    public int vip;

    /**
     * Each ImageInfo3 in this list is a separate Realm row, and delete removes every element
     * before the item.
     */
    @SerializedName("tags")
    public RealmList<ImageInfo3> tags;
    @SerializedName("tags_name")
    public RealmList<ImageInfo3> tagsName;

    /**
     * A list of plain strings is stored inside this item's own row, so it is removed with the item
     * and needs no step in delete.
     */
    @SerializedName("tags_sift")
    public RealmList<String> tagsSift;

    @SerializedName("target")
    public String target;
    @SerializedName("new_target")//用户意向
    public String newTarget;
    @SerializedName("video_rate_text")//视频聊天费率信息
    public String videoRateText;

    @SerializedName("live")
    public LiveRoom live;

    @SerializedName("online")//在线状态
    public int online;

    /**
     * Both avatar video fields are single strings taken as sent, and they are null when their key
     * is absent.
     */
    @SerializedName("avatar_video_pictures")
    public String avatarVideoPictures;
    @SerializedName("avatar_video")
    public String avatarVideo;
    @SerializedName("city_online")
    public String cityOnline;

    /**
     * Children go first and the item last, because linked rows are reached through this object's
     * accessors, which throw once deleteFromRealm has run. A null link is skipped, and only tuhao,
     * charm and the tags list are removed together with the item. deleteFromRealm must run inside
     * a Realm write transaction.
     */
    @Override
    public void delete(){
        if (getTuhao() != null)
            getTuhao().deleteFromRealm();
        if (getCharm() != null)
            getCharm().deleteFromRealm();
        if (getTags() != null)
            getTags().deleteAllFromRealm();
        deleteFromRealm();
    }

    public void setAvatarVideoPictures(String avatarVideoPictures) {
        this.avatarVideoPictures = avatarVideoPictures;
    }

    public String getAvatarVideoPictures() {
        return avatarVideoPictures;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setAvatarVideo(String avatarVideo) {
        this.avatarVideo = avatarVideo;
    }

    public String getAvatarVideo() {
        return avatarVideo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityOnline(String cityOnline) {
        this.cityOnline = cityOnline;
    }

    public String getCityOnline() {
        return cityOnline;
    }

    public UserListItem() {
    }

    /**
     * Required by MultiItemEntity, and returns the stored itemType unchanged, which is 0 for an
     * item never given a type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public String getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(String goldCoin) {
        this.goldCoin = goldCoin;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public LevelInfo getTuhao() {
        return tuhao;
    }

    public void setTuhao(LevelInfo tuhao) {
        this.tuhao = tuhao;
    }

    public LevelInfo getCharm() {
        return charm;
    }

    public void setCharm(LevelInfo charm) {
        this.charm = charm;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public RealmList<ImageInfo3> getTags() {
        return tags;
    }

    public void setTags(RealmList<ImageInfo3> tags) {
        this.tags = tags;
    }

    public RealmList<ImageInfo3> getTagsName() {
        return tagsName;
    }

    public void setTagsName(RealmList<ImageInfo3> tagsName) {
        this.tagsName = tagsName;
    }

    public RealmList<String> getTagsSift() {
        return tagsSift;
    }

    public void setTagsSift(RealmList<String> tagsSift) {
        this.tagsSift = tagsSift;
    }

    public String getNewTarget() {
        return newTarget;
    }

    public void setNewTarget(String newTarget) {
        this.newTarget = newTarget;
    }

    /**
     * Changes the value that getItemType reports. On a managed Realm object this call must happen
     * inside a write transaction, as must every other setter here.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public int getVideoVerify() {
        return videoVerify;
    }

    public void setVideoVerify(int videoVerify) {
        this.videoVerify = videoVerify;
    }

    public String getVideoRateText() {
        return videoRateText;
    }

    public void setVideoRateText(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    public int getIsLiveing() {
        return isLiveing;
    }

    public void setIsLiveing(int isLiveing) {
        this.isLiveing = isLiveing;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public LiveRoom getLive() {
        return live;
    }

    public void setLive(LiveRoom live) {
        this.live = live;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}
