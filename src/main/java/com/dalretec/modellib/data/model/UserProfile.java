/*
 * Holds the full profile of one user, parsed from JSON by Gson and cached by Realm under a primary
 * key that the constructor fixes at 1. Many fields link to other Realm objects, such as level
 * infos, guardian, guard stats, tag lists, the album and growth badges. delete walks several of
 * those links before it removes the profile itself. clone gives a shallow copy that shares those
 * linked objects, and TypeConstants defines the codes 0 to 2.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import com.dalretec.modellib.data.model.dynamic.DynamicSection;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserProfile extends RealmObject implements Deletable, Cloneable {

    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("nickname")
    public String nickName;
    /**
     * birthday is kept as the raw string that was sent, with no date parsing here.
     */
    @SerializedName("birthday")
    public String birthday;
    /**
     * gender, age, status, vip and the other int fields read as 0 when their key is missing from
     * the JSON.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("status")
    public int status;
    @SerializedName("avatar_l")
    public String avatarLarge;
    @SerializedName("age")
    public int age;

    @SerializedName("tuhao")
    public LevelInfo tuhao;
    @SerializedName("charm")
    public LevelInfo charm;

    @SerializedName("management")
    public UserStatus management;
    @SerializedName("club_freeze_action")
    public String clubFreezeAction;

    /**
     * delete removes the elements of this list. tagsName and tagsVip below are not part of that
     * walk.
     */
    @SerializedName("tags")
    public RealmList<ImageInfo3> tags;
    @SerializedName("tags_name")
    public RealmList<ImageInfo3> tagsName;

    /**
     * Removed through GuardianInfo.delete, which also removes its icon.
     */
    @SerializedName("guardian")//守护天使
    public GuardianInfo guardian;
    @SerializedName("vip")
    public int vip;

    /**
     *  start 收费设置
     */
    @SerializedName("video_rate_text")
    public String videoRateText;
    /**
     * videoRate and audioRate hold numbers, while the matching text fields hold strings taken as
     * sent. Nothing in this class keeps each pair in step.
     */
    @SerializedName("video_rate")
    public int videoRate;
    @SerializedName("audio_rate")
    public int audioRate;
    @SerializedName("audio_rate_text")
    public String audioRateText;
    /**
     * end
     */

    /**
     * start 相册照片 & 音视频认证
     */
    @SerializedName("album_photo")//图片
    public SectionList albumPhoto;

    @SerializedName("video_verify_tip")//视频认证
    public int videoVerifyTip;

    /**
     * Realm primary key with no SerializedName, so Gson reads it only from a cacheVersion key.
     * Expose has an effect only when Gson is built with excludeFieldsWithoutExposeAnnotation.
     * Because the constructor sets it to 1, copyToRealm of a second profile with that key throws,
     * while copyToRealmOrUpdate replaces the stored one.
     */
    @Expose
    @PrimaryKey
    public int cacheVersion;
    /**
     * end
     */

    @SerializedName("isfollowed")
    public int isFollowed;
    /**
     * A single GuardInfo row that delete removes directly with deleteFromRealm.
     */
    @SerializedName("guardstat")
    public GuardInfo guardStat;
    @SerializedName("profile")
    public RealmList<KeyValuePair> profile;
    @SerializedName("medals")
    public MedalWall medals;
    @SerializedName("city")
    public String city;
    @SerializedName("blocked")//是否被拉黑
    public int blocked;
    @SerializedName("blog")
    public DynamicSection blog;
    @SerializedName("live")
    public LiveRoom live;
    @SerializedName("lastlogin")
    public String lastLogin;
    @SerializedName("distance")
    public String distance;
    @SerializedName("setinfo")//个人资料完成度
    public int setInfo;
    @SerializedName("avatar_video_pictures")
    public String avatarVideoPictures;
    @SerializedName("avatar_video")
    public String avatarVideo;
    @SerializedName("tags_vip")
    public RealmList<ImageInfo3> tagsVip;
    @SerializedName("video_verified")
    public int videoVerified;
    /**
     * Each BadgeImage in this list is a Realm row removed in delete. For an empty list,
     * deleteAllFromRealm simply removes nothing.
     */
    @SerializedName("growing")//成长线
    public RealmList<BadgeImage> growing;
    /**
     * An int field, so a non-numeric string under gift_num makes Gson fail the whole parse.
     */
    @SerializedName("gift_num")
    public int giftNum;

    /**
     * Children go before the profile because after deleteFromRealm this object is invalid and its
     * getters throw. Guardian and albumPhoto are removed through their own delete methods, and the
     * other links are single rows or lists removed directly. Links not named here, such as
     * profile, medals, blog and live, stay in Realm. The method must run inside a Realm write
     * transaction, because deleteFromRealm throws otherwise.
     */
    @Override
    public void delete(){
        if (getTuhao() != null)
            getTuhao().deleteFromRealm();
        if (getCharm() != null)
            getCharm().deleteFromRealm();
        if (getGuardian() != null)
            getGuardian().delete();
        if (getGuardStat() != null)
            getGuardStat().deleteFromRealm();
        // A null list is skipped, and deleteAllFromRealm() is called on the list when it is present.
        if (getGrowing() != null)
            getGrowing().deleteAllFromRealm();
        if (getTags() != null)
            getTags().deleteAllFromRealm();
        if (getAlbumPhoto() != null){
            getAlbumPhoto().delete();
        }
        deleteFromRealm();
    }

    /**
     * Makes a shallow copy through Object.clone, so the new profile shares every linked object and
     * list with this one. A LevelInfo changed through the clone therefore changes for both
     * profiles. The class implements Cloneable, so the catch is not reached, and if it were the
     * result would be null.
     */
    @Override
    public UserProfile clone() {
        UserProfile userProfile = null;
        try {
            userProfile = (UserProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return userProfile;
    }

    /**
     * Gson also calls this no-argument constructor, so a parsed profile keeps cacheVersion 1
     * unless the JSON sets that key.
     */
    public UserProfile() {
        // constant primary key
        cacheVersion = 1;
    }

    public int getSetInfo() {
        return setInfo;
    }

    public void setSetInfo(int setInfo) {
        this.setInfo = setInfo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatarVideoPictures() {
        return avatarVideoPictures;
    }

    public void setAvatarVideoPictures(String avatarVideoPictures) {
        this.avatarVideoPictures = avatarVideoPictures;
    }

    public String getAvatarVideo() {
        return avatarVideo;
    }

    public void setAvatarVideo(String avatarVideo) {
        this.avatarVideo = avatarVideo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }

    public void setAvatarLarge(String avatarLarge) {
        this.avatarLarge = avatarLarge;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public GuardInfo getGuardStat() {
        return guardStat;
    }

    public void setGuardStat(GuardInfo guardStat) {
        this.guardStat = guardStat;
    }

    public RealmList<KeyValuePair> getProfile() {
        return profile;
    }

    public void setProfile(RealmList<KeyValuePair> profile) {
        this.profile = profile;
    }

    public LevelInfo getCharm() {
        return charm;
    }

    public void setCharm(LevelInfo charm) {
        this.charm = charm;
    }

    public LevelInfo getTuhao() {
        return tuhao;
    }

    public void setTuhao(LevelInfo tuhao) {
        this.tuhao = tuhao;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public MedalWall getMedals() {
        return medals;
    }

    public void setMedals(MedalWall medals) {
        this.medals = medals;
    }

    public DynamicSection getBlog() {
        return blog;
    }

    public void setBlog(DynamicSection blog) {
        this.blog = blog;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public LiveRoom getLive() {
        return live;
    }

    public void setLive(LiveRoom live) {
        this.live = live;
    }

    public GuardianInfo getGuardian() {
        return guardian;
    }

    public void setGuardian(GuardianInfo guardian) {this.guardian = guardian;}

    public UserStatus getManagement() {
        return management;
    }

    public void setManagement(UserStatus management) {
        this.management = management;
    }

    public String getClubFreezeAction() {
        return clubFreezeAction;
    }

    public void setClubFreezeAction(String clubFreezeAction) {
        this.clubFreezeAction = clubFreezeAction;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public SectionList getAlbumPhoto() {
        return albumPhoto;
    }

    public void setAlbumPhoto(SectionList albumPhoto) {
        this.albumPhoto = albumPhoto;
    }

    public int getVideoVerifyTip() {
        return videoVerifyTip;
    }

    public void setVideoVerifyTip(int videoVerifyTip) {
        this.videoVerifyTip = videoVerifyTip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RealmList<ImageInfo3> getTagsVip() {
        return tagsVip;
    }

    public void setTagsVip(RealmList<ImageInfo3> tagsVip) {
        this.tagsVip = tagsVip;
    }

    public int getVideoVerified() {
        return videoVerified;
    }

    public void setVideoVerified(int videoVerified) {
        this.videoVerified = videoVerified;
    }

    public int getCacheVersion() {
        return cacheVersion;
    }

    public void setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public String getVideoRateText() {
        return videoRateText;
    }

    public void setVideoRateText(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    public int getVideoRate() {
        return videoRate;
    }

    public void setVideoRate(int videoRate) {
        this.videoRate = videoRate;
    }

    public int getAudioRate() {
        return audioRate;
    }

    public void setAudioRate(int audioRate) {
        this.audioRate = audioRate;
    }

    public String getAudioRateText() {
        return audioRateText;
    }

    public void setAudioRateText(String audioRateText) {
        this.audioRateText = audioRateText;
    }

    public RealmList<BadgeImage> getGrowing() {
        return growing;
    }

    public void setGrowing(RealmList<BadgeImage> growing) {
        this.growing = growing;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Three layout codes, 0, 1 and 2. A layoutType missing from the JSON stays 0, which equals
     * TYPE_FIRST.
     */
    public interface TypeConstants {
        int TYPE_FIRST = 0;
        int TYPE_SECOND = 1;
        int TYPE_THIRD = 2;
    }

    /** The home list layout chosen for this user. */
    @SerializedName("layout_type")
    public int layoutType;

    /**
     * There is no setter, because Gson fills layoutType by reflection and this getter is the only
     * accessor.
     */
    public int getLayoutType() {
        return layoutType;
    }
}
