/*
 * Exposes the app's user, profile, login, red packet, gift, room and upload endpoints as RxJava
 * Single and Flowable streams, and keeps some results locally. Most methods create the UserApi
 * service through ApiGenerator and unwrap the reply with ResponseTransformer.getAdapter. Many of
 * them first build a signature with AppUtil.buildSignature from the same values they send. Profile
 * update methods patch the profile held by UserCacheManager only after the server call succeeds.
 * Seat content is written to Realm by fetchSeat and read back by watchSeat, and loadSeat can chain
 * the two. Network work starts on subscription, but timestamps and signatures are computed when a
 * method is called.
 */
package com.dalretec.modellib.api;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pingan.baselibs.AppContext;
import com.dalretec.modellib.data.model.ApiResponse;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.ChatSessionList;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.GiftItem;
import com.dalretec.modellib.data.model.ItemListResp;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.RedPacketDetail;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.ResultInfo;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserCounts;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserListResp;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.VipRecharge;
import com.dalretec.modellib.data.model.gift.GiftCategory;
import com.dalretec.modellib.data.model.gift.GiftWrapper;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.UserApi;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SharedInstance;
import com.dalretec.modellib.util.AppUtil;
import com.dalretec.modellib.util.ProfileUpdateNotifier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Single;
import io.reactivex.Flowable;
import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * Repository centralizing API calls and local caching for models.
 */
public class ModelRepository {

    public interface ResultCodes {
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
        int VALUE_THREE = 3;
    }

    /**
     * Static fields that clearCache resets to null; getCachedUser and getCachedProfile read
     * UserCacheManager, not these fields.
     */
    private static UserAccount cachedUser;
    private static UserProfile cachedProfile;

    /**
     * Stores the account through setAppConfig, the same slot getCachedUser reads back;
     * loginByEmpty calls this on success.
     */
    public static void cacheUser(UserAccount account) {
        UserCacheManager.getInstance().setAppConfig(account);
    }

    /**
     * Fetches the content for one position and, on success, replaces the stored Realm record for
     * that position before the value reaches the subscriber. That stored copy is what watchSeat
     * later reads, so loadSeat with force set shows the result of the last successful fetch first.
     */
    public static Single<RichContent> fetchSeat(final int seat) {
        return ApiGenerator.createService(UserApi.class)
                .getBanners(seat)
                .compose(ResponseTransformer.getAdapter(RichContent.class))
                .doOnSuccess(new Consumer<RichContent>() {
                    @Override
                    public void accept(RichContent model) throws Exception {
                        Realm realm = Realm.getDefaultInstance();
                        // The old row matching pos is removed before the new one is written, and
                        // the position is set on the new model so the same pos query in watchSeat
                        // finds it.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RichContent old = realm.where(RichContent.class).equalTo("pos", seat).findFirst();
                                if (old != null) old.deleteFromStore();
                                model.setPos(seat);
                                realm.copyToRealmOrUpdate(model);
                            }
                        });
                        realm.close();
                    }
                });
    }

    /**
     * The caller supplies the signature and nonce; unlike fetchRedPacketDetail, nothing is signed
     * here.
     */
    public static Single<RedPacketInfo> openRedPacket(String s_redpacket_id, String money, String a_signature, String nonce) {
        return ApiGenerator.createService(UserApi.class)
                .putRedPackets(s_redpacket_id, money, a_signature, nonce)
                .compose(ResponseTransformer.getAdapter(RedPacketInfo.class));
    }

    /**
     * Reads the account stored by cacheUser; the static cachedUser field is not consulted.
     */
    public static UserAccount getCachedUser() {
        return UserCacheManager.getInstance().getAppConfig();
    }

    /**
     * Returns the profile held by UserCacheManager; the update methods below call this to decide
     * whether there is a cached copy to patch.
     */
    public static UserProfile getCachedProfile() {
        return UserCacheManager.getInstance().getProfile();
    }

    /**
     * Clears the cache manager that getCachedUser/getCachedProfile read, and the static fields.
     */
    public static void clearCache() {
        UserCacheManager.getInstance().clear();
        cachedUser = null;
        cachedProfile = null;
        // executeTransaction is synchronous, so the rows are gone before close runs and before
        // clearCache returns; only the first UserAccount and the first UserProfile row are
        // deleted.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                UserAccount account = r.where(UserAccount.class).findFirst();
                if (account != null) account.deleteFromRealm();
                UserProfile profile = r.where(UserProfile.class).findFirst();
                if (profile != null) profile.deleteFromRealm();
            }
        });
        realm.close();
    }

    /**
     * 刷新用户资料并保存到本地缓存
     */
    public static Single<UserProfile> refreshProfile(final String userId) {
        // Reuses fetchProfileById, so the lookup is by user id only, with the account argument
        // null.
        return fetchProfileById(userId)
                .doOnSuccess(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile profile) throws Exception {
                        // 更新本地缓存
                        cacheProfile(profile);
                        // Listeners are notified after cacheProfile returns, so a listener that
                        // reads getCachedProfile gets the fresh value.
                        ProfileUpdateNotifier.notifyUpdated();
                    }
                });
    }

    /**
     * The timestamp is in seconds and is taken once, so the signature and the request carry the
     * same value; for example 1700000000123 ms becomes 1700000000. It is taken when this method is
     * called, so a stream subscribed much later sends that earlier time.
     */
    public static Single<RedPacketDetail> fetchRedPacketDetail(String s_redpacket_id) {
        long _timestamp = System.currentTimeMillis() / 1000;
        String pairs = AppUtil.buildSignature("redpacket_id", s_redpacket_id,
                "timestamp", _timestamp);

        return ApiGenerator.createService(UserApi.class)
                .getRedPacket(s_redpacket_id, _timestamp, pairs)
                .compose(ResponseTransformer.getAdapter(RedPacketDetail.class));
    }

    /**
     * Same seconds timestamp and signing steps as fetchRedPacketDetail, with the user id signed
     * under userid; the Single is turned into a Flowable that emits one item or an error.
     */
    public static Flowable<GiftWrapper> fetchGiftInfo(String user_id) {
        long _timestamp = System.currentTimeMillis() / 1000;
        String pairs = AppUtil.buildSignature("userid", user_id, "timestamp", _timestamp);
        return ApiGenerator.createService(UserApi.class)
                .accost(user_id, _timestamp, pairs)
                .compose(ResponseTransformer.getAdapter(GiftWrapper.class))
                .toFlowable();
    }

    /**
     * Sends the user id to the getGuardInfo endpoint and unwraps the reply as a GiftItem.
     */
    public static Single<GiftItem> fetchUserStatus(String user_id) {
        return ApiGenerator.createService(UserApi.class)
                .getGuardInfo(user_id)
                .compose(ResponseTransformer.getAdapter(GiftItem.class));
    }

    /**
     * Sends the device token to openBox; checkRandomBox below does the same with checkBoxOpen but
     * hands getAdapter a TypeToken Type instead of a Class.
     */
    public static Flowable<RandomBoxPrizeResult> drawRandomBox(String device_token) {
        return ApiGenerator.createService(UserApi.class)
                .openBox(device_token)
                .compose(ResponseTransformer.getAdapter(RandomBoxPrizeResult.class))
                .toFlowable();
    }

    public static Flowable<RandomBoxCheckInfo> checkRandomBox(String device_token) {
        return ApiGenerator.createService(UserApi.class)
                .checkBoxOpen(device_token)
                .compose(ResponseTransformer.getAdapter(new TypeToken<RandomBoxCheckInfo>() {
                }.getType()))
                .toFlowable();
    }

    /**
     * fetchProfileById and fetchProfileByAccount call the same getViewInfoBrief endpoint, each
     * with null in the other argument, so one lookup key is set per request.
     */
    public static Single<UserProfile> fetchProfileById(String user_id) {
        return ApiGenerator.createService(UserApi.class)
                .getViewInfoBrief(user_id, null)
                .compose(ResponseTransformer.getAdapter(UserProfile.class));
    }

    public static Single<UserProfile> fetchProfileByAccount(String account) {
        return ApiGenerator.createService(UserApi.class)
                .getViewInfoBrief(null, account)
                .compose(ResponseTransformer.getAdapter(UserProfile.class));
    }

    /**
     * The nickname is the first positional argument of updateProfile, the rest null. The cached
     * profile is patched only after success and only if one exists; with no cached profile the
     * reply is passed on and nothing is stored.
     */
    public static Single<UserUpdateResp> updateNickname(final String nickname) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(nickname, null, null, null, null, null, null)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setNickName(nickname);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    /**
     * The birth date is the second positional argument of updateProfile.
     */
    public static Single<UserUpdateResp> updateBirthday(final String bothdate) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, bothdate, null, null, null, null, null)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    /**
     * The icon URL is the fifth positional argument of updateProfile.
     */
    public static Single<UserUpdateResp> updateAvatar(final String iconUrl) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, null, null, null, iconUrl, null, null)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    /**
     * The account value goes in the first positional argument, the slot updateNickname uses, and
     * on success is written to the cached profile with setNickName.
     */
    public static Single<UserUpdateResp> updateAccount(final String account) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(account, null, null, null, null, null, null)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setNickName(account);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    /**
     * The signature text is the fourth positional argument of updateProfile.
     */
    public static Single<UserUpdateResp> updateSignText(final String signText) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, null, null, signText, null, null, null)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // Same rule as updateNickname: the cached signature changes only after
                        // success, and only when a profile is cached.
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setSignText(signText);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    /**
     * Posts the file as a multipart part named image and returns the URL under iconurl_l in the
     * reply map. If that key is missing, map.get yields null, which RxJava 2 turns into a
     * NullPointerException error on the returned Single.
     */
    public static Single<String> uploadAvatar(String file_path) {
        File file = new File(file_path);
        Uri file_uri = Uri.fromFile(file);
        ContentResolver cR = AppContext.getApp().getContentResolver();
        String mimeType = cR.getType(file_uri);
        if (mimeType == null) mimeType = "image/*";
        // OkHttp reads the file only when the body is written, so a missing or unreadable path
        // shows up as an error of the returned stream, not as an exception here.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return ApiGenerator.createService(UserApi.class)
                .uploadFile(filePart)
                .compose(ResponseTransformer.getAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl_l");
                    }
                });
    }

    /**
     * Same upload steps as uploadAvatar, but posted to uploadDatingPhoto and read from the iconurl
     * key.
     */
    public static Single<String> uploadImage(String file_path) {
        File file = new File(file_path);
        Uri file_uri = Uri.fromFile(file);
        ContentResolver cR = AppContext.getApp().getContentResolver();
        String mimeType = cR.getType(file_uri);
        if (mimeType == null) mimeType = "image/*";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return ApiGenerator.createService(UserApi.class)
                .uploadDatingPhoto(filePart)
                .compose(ResponseTransformer.getAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl");
                    }
                });
    }

    public static Single<String> uploadVideo(String file_path) {
        File file = new File(file_path);
        Uri file_uri = Uri.fromFile(file);
        ContentResolver cR = AppContext.getApp().getContentResolver();
        String mimeType = cR.getType(file_uri);
        if (mimeType == null) mimeType = "video/*";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("video", file.getName(), requestBody);

        return ApiGenerator.createService(UserApi.class)
                .uploadImageVideo(filePart)
                .compose(ResponseTransformer.getAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .map(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        return map.get("iconurl");
                    }
                });
    }

    public static Single<VipRecharge> getVipRecharge(String userid) {
        return ApiGenerator.createService(UserApi.class).getVipRecharge(userid)
                .compose(ResponseTransformer.getAdapter(VipRecharge.class));
    }

    /**
     * Goes through saveProfile with null as the second argument, so no session data is stored with
     * the profile.
     */
    public static void cacheProfile(UserProfile profile) {
        saveProfile(profile, null);
    }

    /**
     * The caller supplies the timestamp and signature; the account argument is null and the last
     * argument is fixed to group.
     */
    public static Single<UserProfile> fetchGroupProfile(String userid, String timestamp, String signature) {
        return ApiGenerator.createService(UserApi.class)
                .getViewInfo(userid, null, timestamp, signature, "group")
                .compose(ResponseTransformer.getAdapter(UserProfile.class));
    }

    /**
     * Single write path for profiles: updateUserProfile passes the reply's appConfig here, while
     * cacheProfile passes null.
     */
    public static void saveProfile(final UserProfile profile, final AppConfig appConfig) {
        UserCacheManager.getInstance().saveProfileAndSession(profile, appConfig);
    }

    /**
     * Both URLs go in one request, picture first, then video, and on success both are written to
     * the cached profile together.
     */
    public static Single<UserUpdateResp> updateMedia(final String videoPicturesUrl, final String imageVideoUrl) {
        return ApiGenerator.createService(UserApi.class)
                .updateMedia(videoPicturesUrl, imageVideoUrl)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // The cover picture and the video are written together, so the cached
                        // profile reflects both values from this request.
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setAvatarVideoPictures(videoPicturesUrl);
                            profile.setAvatarVideo(imageVideoUrl);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    /**
     * The id from getDeviceId is sent as device and is also signed. The login token is signed
     * under devicetoken. Each signed value must be the same one passed to openIdLogin, or the
     * signature no longer matches the request.
     */
    public static Single<UserAccount> loginByThirdParty(String logintoken, String type, String openid, String unionid, String name, int gender, String iconurl) {
        String devideToken = AppUtil.getDeviceId();
        String signature = AppUtil.buildSignature("devicetoken", logintoken, "gender", gender, "iconurl",
                iconurl, "name", name, "device", devideToken,
                "openid", openid, "unionid", unionid, "type", type);

        return ApiGenerator.createService(UserApi.class).openIdLogin(type, openid, unionid, name, gender, iconurl, logintoken, devideToken, signature).compose(ResponseTransformer.getAdapter(UserAccount.class));
    }

    /**
     * Unlike fetchRedPacketDetail, the timestamp is a string from the caller and is signed exactly
     * as given.
     */
    public static Flowable<UserListResp> getRedPacketState(String s_redpacket_id, String timestamp) {
        String signature = AppUtil.buildSignature("redpacket_id", s_redpacket_id, "timestamp", timestamp);
        return ApiGenerator.createService(UserApi.class).getRedPacketDetails(s_redpacket_id, timestamp, signature).compose(ResponseTransformer.getAdapter(UserListResp.class)).toFlowable();
    }

    /**
     * The area code is fixed to 0086. The password passes through encodePassword once, and that
     * encoded value is both signed and sent. The caller's token goes out as devicetoken, while the
     * id from getDeviceId goes out as device.
     */
    public static Single<UserAccount> loginByMobileAndUserId(String mobile, String userid, String password, String devideToken) {
        String devideTokenCustom = AppUtil.getDeviceId();
        String secret = AppUtil.encodePassword(password);
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", mobile, "userid", userid, "password", secret,
                "device", devideTokenCustom, "devicetoken", devideToken);
        return ApiGenerator.createService(UserApi.class).login("0086", mobile, userid, secret, devideToken, devideTokenCustom, signature).compose(ResponseTransformer.getAdapter(UserAccount.class));
    }

    /**
     * Posts to the register endpoint with the same fixed area code and encoded password; no id
     * from getDeviceId is added here.
     */
    public static Single<UserAccount> loginByPhoneCode(String mobile, String verifycode, String password, String devideToken) {
        String secret = AppUtil.encodePassword(password);
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", mobile, "verifycode", verifycode, "password", secret,
                "devicetoken", devideToken);
        return ApiGenerator.createService(UserApi.class).register("0086", mobile, verifycode, devideToken, secret, signature).compose(ResponseTransformer.getAdapter(UserAccount.class));
    }

    /**
     * Sends the user id to the addFollow endpoint.
     */
    public static Single<SharedInstance> fetchStatus(final String user_id) {
        return ApiGenerator.createService(UserApi.class).addFollow(user_id).compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * Sends the user id to the deleteFollow endpoint.
     */
    public static Single<SharedInstance> requestCode(final String user_id) {
        return ApiGenerator.createService(UserApi.class).deleteFollow(user_id).compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * Signs the login token, the caller's device token and the local device id, and sends all
     * three to quickLogin.
     */
    public static Single<UserAccount> loginByToken(String login_token, String device_token) {
        String devideToken = AppUtil.getDeviceId();
        String signature = AppUtil.buildSignature("logintoken", login_token, "devicetoken", device_token, "device", devideToken);
        return ApiGenerator.createService(UserApi.class).quickLogin(login_token, device_token, devideToken, signature).compose(ResponseTransformer.getAdapter(UserAccount.class));
    }

    /**
     * Mobile and devicetoken are empty strings in both the signature and the request, and the
     * password is sent as passed, without encodePassword. On success the account is stored with
     * cacheUser before the subscriber receives it.
     */
    public static Single<UserAccount> loginByEmpty(String user_id, String password) {
        String devideToken = AppUtil.getDeviceId();
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", "", "userid", user_id, "password", password, "device", devideToken, "devicetoken", "");
        return ApiGenerator.createService(UserApi.class).login("0086", "", user_id, password, "", devideToken, signature).compose(ResponseTransformer.getAdapter(UserAccount.class)).doOnSuccess(new Consumer<UserAccount>() {
            @Override
            public void accept(UserAccount userAccount) throws Exception {
                ModelRepository.cacheUser(userAccount);
            }
        });
    }

    /**
     * The local device id is sent under udid and signed with the fixed area code, the mobile
     * number and the verify type.
     */
    public static Single<SharedInstance> requestVerifyCode(final int verifyType, String str_mobile) {
        String str_udid = AppUtil.getDeviceId();
        String signature = AppUtil.buildSignature("areacode", "0086", "mobile", str_mobile, "type", verifyType, "udid", str_udid);
        return ApiGenerator.createService(UserApi.class).sendVerifyCode(verifyType, "0086", str_mobile, str_udid, signature).compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static Flowable<SupeiRoomInfo> fetchStatistics() {
        return ApiGenerator.createService(UserApi.class).getSupeiInfo().compose(ResponseTransformer.getAdapter(SupeiRoomInfo.class)).toFlowable();
    }

    public static Flowable<SharedInstance> submitCode(String mobile, String a_signature, String nonce) {
        return ApiGenerator.createService(UserApi.class).dealSupei(mobile, a_signature, nonce).compose(ResponseTransformer.getAdapter(SharedInstance.class)).toFlowable();
    }

    /**
     * The three ints are forwarded in order to getQingmiList; nothing here checks their ranges.
     */
    public static Flowable<ChatSessionList> fetchPage(int pageSize, int page_num, int page_size) {
        return ApiGenerator.createService(UserApi.class).getQingmiList(pageSize, page_num, page_size).compose(ResponseTransformer.getAdapter(ChatSessionList.class)).toFlowable();
    }

    /**
     * With force set, the stored copy from watchSeat comes first, then the network result. concat
     * subscribes to the fetch only after the Realm stream completes, so an empty or failed cache
     * read still leads to the fetch. Without force only the network result is emitted.
     */
    public static Flowable<RichContent> loadSeat(final int seat, boolean force) {
        if (force) {
            return Flowable.concat(watchSeat(seat), fetchSeat(seat).toFlowable());
        } else {
            return fetchSeat(seat).toFlowable();
        }
    }

    public static Flowable<ResultInfo> clearUnreadCount() {
        return ApiGenerator.createService(UserApi.class).clearUnreadCount().compose(ResponseTransformer.getAdapter(ApiResponse.class)).toFlowable();
    }

    public static Single<ApiResponse> fetchConfig() {
        return ApiGenerator.createService(UserApi.class).getRandomName().compose(ResponseTransformer.getAdapter(ApiResponse.class));
    }

    public static Single<UserCounts> fetchSettings() {
        return ApiGenerator.createService(UserApi.class).getGrowth().compose(ResponseTransformer.getAdapter(UserCounts.class));
    }

    public static Flowable<SupeiRoomInfo> fetchCount() {
        return ApiGenerator.createService(UserApi.class).getSupeiIndex().compose(ResponseTransformer.getAdapter(SupeiRoomInfo.class)).toFlowable();
    }

    /**
     * The list type is passed as a TypeToken so the adapter can produce a List of MsgUserInfo
     * rather than a raw list.
     */
    public static Flowable<List<MsgUserInfo>> fetchUserList(String logintoken, String type) {
        return ApiGenerator.createService(UserApi.class).getFollowList(logintoken, type).compose(ResponseTransformer.getAdapter(new TypeToken<List<MsgUserInfo>>(){}.getType())).toFlowable();
    }

    public static Flowable<ResultInfo> deleteQingmi(String user_id) {
        return ApiGenerator.createService(UserApi.class).deleteQingmi(user_id).compose(ResponseTransformer.getAdapter(ApiResponse.class)).toFlowable();
    }

    /**
     * Skips ResponseTransformer, so the subscriber gets the raw SharedInstance from downloadUrl.
     * This is the only method here that sets schedulers: the call runs on the io scheduler and
     * results arrive on the Android main thread.
     */
    public static Flowable<SharedInstance> fetchResultRx(String file_path) {
        return ApiGenerator.createService(UserApi.class)
                .downloadUrl(file_path)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller supplies the signature and nonce for quitSupei.
     */
    public static Flowable<SharedInstance> submitRecord(String logintoken, String a_signature, String nonce) {
        return ApiGenerator.createService(UserApi.class).quitSupei(logintoken, a_signature, nonce).compose(ResponseTransformer.getAdapter(SharedInstance.class)).toFlowable();
    }

    /**
     * The signature covers roomid, the fixed command video_joinroom_invite and supei_id. The
     * command appears only in the signature, and the login token is sent but not signed.
     */
    public static Flowable<FeeRateResponse> inviteToRoom(String roomid, String logintoken, String supei_id) {
        String a_signature = AppUtil.buildSignature("roomid", roomid, "cmd", "video_joinroom_invite", "supei_id", supei_id);
        return ApiGenerator.createService(UserApi.class).startSupei(supei_id, roomid, logintoken, a_signature).compose(ResponseTransformer.getAdapter(FeeRateResponse.class)).toFlowable();
    }

    /**
     * The tab argument is fixed to 1.
     */
    public static Flowable<List<UserListItem>> fetchMembers(String user_id, String logintoken, String nonce) {
        return ApiGenerator.createService(UserApi.class).getFollowListByTab(user_id, logintoken, "1", nonce).compose(ResponseTransformer.getAdapter(new TypeToken<List<UserListItem>>(){}.getType())).toFlowable();
    }

    /**
     * Sends the whole album as one JSON string.
     */
    public static Single<ItemListResp> setAlbumAll(String json) {
        return ApiGenerator.createService(UserApi.class).setAlbumAll(json).compose(ResponseTransformer.getAdapter(ItemListResp.class));
    }

    public static Flowable<RoomRef> fetchDetail(String type) {
        return ApiGenerator.createService(UserApi.class).createSupeiRoom(type).compose(ResponseTransformer.getAdapter(RoomRef.class)).toFlowable();
    }

    /**
     * person_id passes through encodePassword, is signed under passwd_one, and is sent to
     * resetPassword with the fixed area code.
     */
    public static Flowable<SharedInstance> verifyMobileCode(String mobile, String verifycode, String person_id) {
        String secret = AppUtil.encodePassword(person_id);
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", mobile, "verifycode", verifycode, "passwd_one", secret);
        return ApiGenerator.createService(UserApi.class).resetPassword("0086", mobile, verifycode, secret, signature).compose(ResponseTransformer.getAdapter(SharedInstance.class)).toFlowable();
    }

    /**
     * Both the current password and the nonce pass through encodePassword before sending; no
     * signature is built.
     */
    public static Single<SharedInstance> resetPassword(String currentPassword, String nonce) {
        String encryptedPwd = AppUtil.encodePassword(currentPassword);
        String encryptedNonce = AppUtil.encodePassword(nonce);
        return ApiGenerator.createService(UserApi.class).resetLoginPassword(encryptedPwd, encryptedNonce).compose(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    /**
     * Signs only the red packet id and the seconds timestamp; user_id is sent with the request but
     * is not in the signature.
     */
    public static Single<RedPacketDetail> fetchRedPacketDetailWithUser(String s_redpacket_id, String user_id) {
        long _timestamp = System.currentTimeMillis() / 1000;
        String pairs = AppUtil.buildSignature("redpacket_id", s_redpacket_id,
                "timestamp", _timestamp);
        return ApiGenerator.createService(UserApi.class)
                .openRedPacket(s_redpacket_id, _timestamp, pairs, user_id)
                .compose(ResponseTransformer.getAdapter(RedPacketDetail.class));
    }

    /**
     * Sends type, key, st_key, text, region and number as updateProfile's arguments, with the
     * fourth null. On success a cached profile gets type as nickname, key as birthday, st_key as
     * gender and text as both avatar sizes, and is saved with the reply's appConfig. region and
     * number are not cached. With no cached profile, only the appConfig is stored through
     * setSessionInfo.
     */
    public static Single<UserUpdateResp> updateUserProfile(String type, final String key, final Integer st_key, final String text, final String region, String number) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(type, key, st_key, null, text, region, number)
                .compose(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .doOnSuccess(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setNickName(type);
                            profile.setBirthday(key);
                            profile.setGender(st_key);
                            profile.setAvatar(text);
                            profile.setAvatarLarge(text);
                            saveProfile(profile, resp.appConfig);
                        } else {
                            UserCacheManager.getInstance().setSessionInfo(resp.appConfig);
                        }
                    }
                });
    }

    // Emits a detached copy of the stored seat record and closes the Realm once the stream ends.
    public static Flowable<RichContent> watchSeat(final int seat) {
        // A one-element array lets the callbacks below close the Realm and clear the reference
        // from inside anonymous classes.
        final Realm[] holder = new Realm[1];
        holder[0] = Realm.getDefaultInstance();
        return holder[0].where(RichContent.class)
                .equalTo("pos", seat)
                .findFirstAsync()
                .<RichContent>asFlowable()
                .filter(new Predicate<RichContent>() {
                    @Override
                    public boolean test(RichContent banner) throws Exception {
                        // findFirstAsync first emits an object that has not finished loading; only
                        // the loaded one passes, and firstElement then ends the stream after it.
                        return banner.isLoaded();
                    }
                })
                .firstElement()
                .toFlowable()
                .flatMap(new Function<RichContent, Publisher<RichContent>>() {
                    @Override
                    public Publisher<RichContent> apply(RichContent dbModel) throws Exception {
                        // A loaded object that is not valid means no row matched pos, which gives
                        // an empty stream instead of a value.
                        if (dbModel == null || !dbModel.isValid()) {
                            return Flowable.empty();
                        }
                        // copyFromRealm detaches the record so it stays usable after the Realm is
                        // closed below.
                        return Flowable.just(holder[0].copyFromRealm(dbModel));
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Realm errors have already become an empty stream, so this runs on normal
                        // completion; the null check means the close happens once even if cancel
                        // also fires.
                        if (holder[0] != null) {
                            holder[0].close();
                            holder[0] = null;
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Covers a dispose before the row has loaded, which ends the stream
                        // without terminate.
                        if (holder[0] != null) {
                            holder[0].close();
                            holder[0] = null;
                        }
                    }
                });
    }
}
