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
import io.reactivex.i0;
import io.reactivex.j;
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

    private static UserAccount cachedUser;
    private static UserProfile cachedProfile;

    /**
     * Stores the account through the cache manager. The static fields of this class are not
     * changed.
     */
    public static void cacheUser(UserAccount account) {
        UserCacheManager.getInstance().setAppConfig(account);
    }

    public static i0<RichContent> fetchSeat(final int seat) {
        return ApiGenerator.createService(UserApi.class)
                .getBanners(seat)
                .a(ResponseTransformer.getAdapter(RichContent.class))
                .d(new Consumer<RichContent>() {
                    @Override
                    public void accept(RichContent model) throws Exception {
                        // The write runs only after a successful response. A failed request leaves
                        // the stored seat unchanged.
                        Realm realm = Realm.getDefaultInstance();
                        realm.b(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The stored copy for this seat is deleted before the new one is
                                // inserted, so each "pos" value keeps at most one record.
                                // watchSeat relies on this because it reads only the first match.
                                RichContent old = realm.where(RichContent.class).equalTo("pos", seat).findFirst();
                                if (old != null) old.deleteFromStore();
                                // The seat is stamped on the model before it is stored, so the
                                // stored record is tied to the seat that was asked for, whatever
                                // the response carried.
                                model.setType(seat);
                                realm.c(model);
                            }
                        });
                        // The Realm is closed once the write has run. This handler must not keep
                        // references to managed objects after this point.
                        realm.close();
                    }
                });
    }

    public static i0<RedPacketInfo> openRedPacket(String s_redpacket_id, String money, String a_signature, String nonce) {
        return ApiGenerator.createService(UserApi.class)
                .putRedPackets(s_redpacket_id, money, a_signature, nonce)
                .a(ResponseTransformer.getAdapter(RedPacketInfo.class));
    }

    /**
     * Reads from the cache manager, not from the static field.
     */
    public static UserAccount getCachedUser() {
        return UserCacheManager.getInstance().getAccount();
    }

    public static UserProfile getCachedProfile() {
        return UserCacheManager.getInstance().getProfile();
    }

    /**
     * Both static fields are set to null here. The Realm cleanup then removes only the first
     * stored UserAccount and the first stored UserProfile.
     */
    public static void clearCache() {
        cachedUser = null;
        cachedProfile = null;
        Realm realm = Realm.getDefaultInstance();
        // Both deletions run in a single transaction, so account and profile are removed together
        // or not at all.
        realm.a(new Realm.Transaction() {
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
    public static i0<UserProfile> refreshProfile(final String userId) {
        // The profile is cached first and listeners are notified afterwards, so they read the new
        // data.
        return fetchProfileById(userId)
                .d(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile profile) throws Exception {
                        // 更新本地缓存
                        cacheProfile(profile);
                        ProfileUpdateNotifier.notifyUpdated();
                    }
                });
    }

    public static i0<RedPacketDetail> fetchRedPacketDetail(String s_redpacket_id) {
        // The timestamp is in seconds, not milliseconds. For example, 12,345,678 ms becomes
        // 12,345. The same value is both signed and sent, so the two always match.
        long _timestamp = System.currentTimeMillis() / 1000;
        // The keys and values passed to buildSignature must match the parameters in the request.
        // The server checks the signature against them, so changing one without the other breaks
        // the request.
        String pairs = AppUtil.buildSignature("redpacket_id", s_redpacket_id,
                "timestamp", _timestamp);

        return ApiGenerator.createService(UserApi.class)
                .getRedPacket(s_redpacket_id, _timestamp, pairs)
                .a(ResponseTransformer.getAdapter(RedPacketDetail.class));
    }

    public static j<GiftWrapper> fetchGiftInfo(String user_id) {
        // Same seconds timestamp as fetchRedPacketDetail. The user id is signed under the key
        // "userid".
        long _timestamp = System.currentTimeMillis() / 1000;
        String pairs = AppUtil.buildSignature("userid", user_id, "timestamp", _timestamp);
        return ApiGenerator.createService(UserApi.class)
                .accost(user_id, _timestamp, pairs)
                .a(ResponseTransformer.getAdapter(GiftWrapper.class))
                .o();
    }

    public static i0<GiftItem> fetchUserStatus(String user_id) {
        return ApiGenerator.createService(UserApi.class)
                .getGuardInfo(user_id)
                .a(ResponseTransformer.getAdapter(GiftItem.class));
    }

    public static j<RandomBoxPrizeResult> drawRandomBox(String device_token) {
        return ApiGenerator.createService(UserApi.class)
                .openBox(device_token)
                .a(ResponseTransformer.getAdapter(RandomBoxPrizeResult.class))
                .o();
    }

    public static j<RandomBoxCheckInfo> checkRandomBox(String device_token) {
        return ApiGenerator.createService(UserApi.class)
                .checkBoxOpen(device_token)
                .a(ResponseTransformer.getTypeAdapter(new TypeToken<RandomBoxCheckInfo>() {
                }.getType()))
                .o();
    }

    public static i0<UserProfile> fetchProfileById(String user_id) {
        // Passing null for the account means the lookup is made by user id alone.
        return ApiGenerator.createService(UserApi.class)
                .getViewInfoBrief(user_id, null)
                .a(ResponseTransformer.getAdapter(UserProfile.class));
    }

    public static i0<UserProfile> fetchProfileByAccount(String account) {
        // Passing null for the user id means the lookup is made by account alone.
        return ApiGenerator.createService(UserApi.class)
                .getViewInfoBrief(null, account)
                .a(ResponseTransformer.getAdapter(UserProfile.class));
    }

    public static i0<UserUpdateResp> updateNickname(final String nickname) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, nickname, null, null, null, null, null)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // The local cache is updated only after the server accepts the change, and
                        // only if a profile is already cached. With no cached profile, nothing is
                        // written locally.
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setNickname(nickname);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    public static i0<UserUpdateResp> updateBirthday(final String bothdate) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, null, null, null, null, bothdate, null)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    public static i0<UserUpdateResp> updateEmail(final String email) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, null, null, null, email, null, null)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                    }
                });
    }

    public static i0<UserUpdateResp> updateAccount(final String account) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(account, null, null, null, null, null, null)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.nickName(account);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    public static i0<UserUpdateResp> updateLocation(final String location) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(null, null, null, location, null, null, null)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // Same rule as updateNickname: the cached location changes only after
                        // success, and only when a profile is cached.
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setLocation(location);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    public static i0<String> uploadAvatar(String file_path) {
        File file = new File(file_path);
        Uri file_uri = Uri.fromFile(file);
        ContentResolver cR = AppContext.getApp().getContentResolver();
        String mimeType = cR.getType(file_uri);
        // The content resolver may give no type for a plain file URI. In that case the generic
        // image type is used so the request still has a media type.
        if (mimeType == null) mimeType = "image/*";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        // The form field name "image" and the file name are what the upload endpoint receives.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return ApiGenerator.createService(UserApi.class)
                .uploadFile(filePart)
                .a(ResponseTransformer.getTypeAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .i(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // Only the "iconurl_l" entry is returned. If the response has no such key,
                        // the result is null.
                        return map.get("iconurl_l");
                    }
                });
    }

    public static i0<String> uploadImage(String file_path) {
        File file = new File(file_path);
        Uri file_uri = Uri.fromFile(file);
        ContentResolver cR = AppContext.getApp().getContentResolver();
        String mimeType = cR.getType(file_uri);
        // Same MIME fallback as uploadAvatar.
        if (mimeType == null) mimeType = "image/*";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return ApiGenerator.createService(UserApi.class)
                .uploadDatingPhoto(filePart)
                .a(ResponseTransformer.getTypeAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .i(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // Returns the "iconurl" entry of the response map.
                        return map.get("iconurl");
                    }
                });
    }

    public static i0<String> uploadVideo(String file_path) {
        File file = new File(file_path);
        Uri file_uri = Uri.fromFile(file);
        ContentResolver cR = AppContext.getApp().getContentResolver();
        String mimeType = cR.getType(file_uri);
        // Video files fall back to the generic video type and are sent under the form field
        // "video".
        if (mimeType == null) mimeType = "video/*";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("video", file.getName(), requestBody);

        return ApiGenerator.createService(UserApi.class)
                .uploadImageVideo(filePart)
                .a(ResponseTransformer.getTypeAdapter(new TypeToken<Map<String, String>>() {
                }.getType()))
                .i(new Function<Map<String, String>, String>() {
                    @Override
                    public String apply(Map<String, String> map) throws Exception {
                        // Returns the "iconurl" entry of the response map.
                        return map.get("iconurl");
                    }
                });
    }

    public static i0<VipRecharge> getVipRecharge(String userid) {
        return ApiGenerator.createService(UserApi.class).getVipRecharge(userid)
                .a(ResponseTransformer.getAdapter(VipRecharge.class));
    }

    public static void cacheProfile(UserProfile profile) {
        // Caches the profile with a null AppConfig. The effect of that null depends on
        // saveProfileAndSession.
        saveProfile(profile, null);
    }

    public static i0<UserProfile> fetchGroupProfile(String userid, String timestamp, String signature) {
        return ApiGenerator.createService(UserApi.class)
                .getViewInfo(userid, null, timestamp, signature, "group")
                .a(ResponseTransformer.getAdapter(UserProfile.class));
    }

    public static void saveProfile(final UserProfile profile, final AppConfig appConfig) {
        // Profile and session config are written together through the cache manager.
        UserCacheManager.getInstance().saveProfileAndSession(profile, appConfig);
    }

    public static i0<UserUpdateResp> updateMedia(final String voice, final String pictures) {
        return ApiGenerator.createService(UserApi.class)
                .updateMedia(voice, pictures)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // Voice and pictures are written together, so the cached profile reflects
                        // both values from this request.
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.setVoice(voice);
                            profile.setPictures(pictures);
                            cacheProfile(profile);
                        }
                    }
                });
    }

    public static i0<UserAccount> loginByThirdParty(String logintoken, String type, String openid, String unionid, String name, int gender, String iconurl) {
        String devideToken = AppUtil.getDeviceId();
        // Every parameter sent to openIdLogin goes into the signature, including the device id
        // read once at the start of the method. Reading the id a second time could let the signed
        // value differ from the sent value.
        String signature = AppUtil.buildSignature("devicetoken", logintoken, "gender", gender, "iconurl",
                iconurl, "name", name, "device", devideToken,
                "openid", openid, "unionid", unionid, "type", type);

        return ApiGenerator.createService(UserApi.class).openIdLogin(type, openid, unionid, name, gender, iconurl, logintoken, devideToken, signature).a(ResponseTransformer.getAdapter(UserAccount.class));
    }

    public static j<UserListResp> getRedPacketState(String s_redpacket_id, String timestamp) {
        String signature = AppUtil.buildSignature("redpacket_id", s_redpacket_id, "timestamp", timestamp);
        return ApiGenerator.createService(UserApi.class).getRedPacketDetails(s_redpacket_id, timestamp, signature).a(ResponseTransformer.getAdapter(UserListResp.class)).o();
    }

    public static i0<UserAccount> loginByMobileAndUserId(String mobile, String userid, String password, String devideToken) {
        String devideTokenCustom = AppUtil.getDeviceId();
        // The password is encoded before signing, and the same encoded value is sent. The
        // signature therefore covers exactly what the server receives.
        String secret = AppUtil.encodePassword(password);
        // The area code "0086" appears both in the signature and in the request. Both places must
        // change together.
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", mobile, "userid", userid, "password", secret,
                "device", devideTokenCustom, "devicetoken", devideToken);
        return ApiGenerator.createService(UserApi.class).login("0086", mobile, userid, secret, devideToken, devideTokenCustom, signature).a(ResponseTransformer.getAdapter(UserAccount.class));
    }

    public static i0<UserAccount> loginByPhoneCode(String mobile, String verifycode, String password, String devideToken) {
        // The encoded password is both signed and sent, the same way as in loginByMobileAndUserId.
        String secret = AppUtil.encodePassword(password);
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", mobile, "verifycode", verifycode, "password", secret,
                "devicetoken", devideToken);
        return ApiGenerator.createService(UserApi.class).register("0086", mobile, verifycode, devideToken, secret, signature).a(ResponseTransformer.getAdapter(UserAccount.class));
    }

    public static i0<SharedInstance> fetchStatus(final String user_id) {
        return ApiGenerator.createService(UserApi.class).addFollow(user_id).a(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static i0<SharedInstance> requestCode(final String user_id) {
        return ApiGenerator.createService(UserApi.class).deleteFollow(user_id).a(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static i0<UserAccount> loginByToken(String login_token, String device_token) {
        String devideToken = AppUtil.getDeviceId();
        String signature = AppUtil.buildSignature("logintoken", login_token, "devicetoken", device_token, "device", devideToken);
        return ApiGenerator.createService(UserApi.class).quickLogin(login_token, device_token, devideToken, signature).a(ResponseTransformer.getAdapter(UserAccount.class));
    }

    public static i0<UserAccount> loginByEmpty(String user_id, String password) {
        String devideToken = AppUtil.getDeviceId();
        // Mobile and devicetoken are signed with the same literals that are passed to login, so
        // the signature matches the request.
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", "", "userid", user_id, "password", password, "device", devideToken, "devicetoken", "");
        // After a successful login, the account is stored through cacheUser.
        return ApiGenerator.createService(UserApi.class).login("0086", "", user_id, password, "", devideToken, signature).a(ResponseTransformer.getAdapter(UserAccount.class)).d(new Consumer<UserAccount>() {
            @Override
            public void accept(UserAccount userAccount) throws Exception {
                ModelRepository.cacheUser(userAccount);
            }
        });
    }

    public static i0<SharedInstance> requestVerifyCode(final int verifyType, String str_mobile) {
        String str_udid = AppUtil.getDeviceId();
        // The verify type and the device id are signed with exactly the values passed to
        // sendVerifyCode.
        String signature = AppUtil.buildSignature("areacode", "0086", "mobile", str_mobile, "type", verifyType, "udid", str_udid);
        return ApiGenerator.createService(UserApi.class).sendVerifyCode(verifyType, "0086", str_mobile, str_udid, signature).a(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static j<SupeiRoomInfo> fetchStatistics() {
        return ApiGenerator.createService(UserApi.class).getSupeiInfo().a(ResponseTransformer.getAdapter(SupeiRoomInfo.class)).o();
    }

    public static j<SharedInstance> submitCode(String mobile, String a_signature, String nonce) {
        return ApiGenerator.createService(UserApi.class).dealSupei(mobile, a_signature, nonce).a(ResponseTransformer.getAdapter(SharedInstance.class)).o();
    }

    public static j<ChatSessionList> fetchPage(int pageSize, int page_num, int page_size) {
        return ApiGenerator.createService(UserApi.class).getQingmiList(pageSize, page_num, page_size).a(ResponseTransformer.getAdapter(ChatSessionList.class)).o();
    }

    /**
     * With force, the stored seat stream is combined with a network fetch. Without force, only the
     * network result is emitted, and that result also replaces the stored record.
     */
    public static j<RichContent> loadSeat(final int seat, boolean force) {
        if (force) {
            // fetchSeat writes to the same "pos" that watchSeat reads. The stored side therefore
            // returns whatever record is present when its query runs.
            return j.a(watchSeat(seat), fetchSeat(seat).o());
        } else {
            return fetchSeat(seat).o();
        }
    }

    public static j<ApiResponse> fetchBalance() {
        return ApiGenerator.createService(UserApi.class).clearUnreadCount().a(ResponseTransformer.getAdapter(ApiResponse.class)).o();
    }

    public static i0<ApiResponse> fetchConfig() {
        return ApiGenerator.createService(UserApi.class).getRandomName().a(ResponseTransformer.getAdapter(ApiResponse.class));
    }

    public static i0<UserCounts> fetchSettings() {
        return ApiGenerator.createService(UserApi.class).getGrowth().a(ResponseTransformer.getAdapter(UserCounts.class));
    }

    public static j<SupeiRoomInfo> fetchCount() {
        return ApiGenerator.createService(UserApi.class).getSupeiIndex().a(ResponseTransformer.getAdapter(SupeiRoomInfo.class)).o();
    }

    public static j<List<MsgUserInfo>> fetchUserList(String logintoken, String type) {
        return ApiGenerator.createService(UserApi.class).getFollowList(logintoken, type).a(ResponseTransformer.getTypeAdapter(new TypeToken<List<GiftCategory>>(){}.getType())).o();
    }

    public static j<ApiResponse> fetchWallet(String user_id) {
        return ApiGenerator.createService(UserApi.class).deleteQingmi(user_id).a(ResponseTransformer.getAdapter(ApiResponse.class)).o();
    }

    public static j<SharedInstance> fetchResultRx(String file_path) {
        return ApiGenerator.createService(UserApi.class)
                .downloadUrl(file_path)
                .c(io.reactivex.w0.b_2.b())
                .a(AndroidSchedulers.mainThread());
    }

    public static j<SharedInstance> submitRecord(String logintoken, String a_signature, String nonce) {
        return ApiGenerator.createService(UserApi.class).quitSupei(logintoken, a_signature, nonce).a(ResponseTransformer.getAdapter(SharedInstance.class)).o();
    }

    public static j<FeeRateResponse> inviteToRoom(String roomid, String logintoken, String supei_id) {
        // The command name is part of the signature, but it is not passed as a request parameter.
        String a_signature = AppUtil.buildSignature("roomid", roomid, "cmd", "video_joinroom_invite", "supei_id", supei_id);
        return ApiGenerator.createService(UserApi.class).startSupei(supei_id, roomid, logintoken, a_signature).a(ResponseTransformer.getAdapter(FeeRateResponse.class)).o();
    }

    public static j<List<UserListItem>> fetchMembers(String user_id, String logintoken, String nonce) {
        return ApiGenerator.createService(UserApi.class).getFollowListByTab(user_id, logintoken, "1", nonce).a(ResponseTransformer.getTypeAdapter(new TypeToken<List<UserListItem>>(){}.getType())).o();
    }

    public static i0<ItemListResp> fetchFollowStatus(String user_id) {
        return ApiGenerator.createService(UserApi.class).setAlbumAll(user_id).a(ResponseTransformer.getAdapter(ItemListResp.class));
    }

    public static j<RoomRef> fetchDetail(String type) {
        return ApiGenerator.createService(UserApi.class).createSupeiRoom(type).a(ResponseTransformer.getAdapter(RoomRef.class)).o();
    }

    public static j<SharedInstance> verifyMobileCode(String mobile, String verifycode, String person_id) {
        // The new password is encoded before signing and sending, so the signed and sent values
        // match.
        String secret = AppUtil.encodePassword(person_id);
        String signature = AppUtil.buildSignature("areacode", "0086",
                "mobile", mobile, "verifycode", verifycode, "passwd_one", secret);
        return ApiGenerator.createService(UserApi.class).resetPassword("0086", mobile, verifycode, secret, signature).a(ResponseTransformer.getAdapter(SharedInstance.class)).o();
    }

    public static i0<SharedInstance> resetPassword(String currentPassword, String nonce) {
        // The current password and the nonce are both encoded before they are sent.
        String encryptedPwd = AppUtil.encodePassword(currentPassword);
        String encryptedNonce = AppUtil.encodePassword(nonce);
        return ApiGenerator.createService(UserApi.class).resetLoginPassword(encryptedPwd, encryptedNonce).a(ResponseTransformer.getAdapter(SharedInstance.class));
    }

    public static i0<RedPacketDetail> fetchRedPacketDetailWithUser(String s_redpacket_id, String user_id) {
        // The user id is sent but not signed. Only the red packet id and the timestamp go into the
        // signature.
        long _timestamp = System.currentTimeMillis() / 1000;
        String pairs = AppUtil.buildSignature("redpacket_id", s_redpacket_id,
                "timestamp", _timestamp);
        return ApiGenerator.createService(UserApi.class)
                .openRedPacket(s_redpacket_id, _timestamp, pairs, user_id)
                .a(ResponseTransformer.getAdapter(RedPacketDetail.class));
    }

    public static i0<UserUpdateResp> updateUserProfile(String type, final String key, final Integer st_key, final String text, final String region, String number) {
        return ApiGenerator.createService(UserApi.class)
                .updateProfile(type, key, st_key, null, text, region, number)
                .a(ResponseTransformer.getAdapter(UserUpdateResp.class))
                .d(new Consumer<UserUpdateResp>() {
                    @Override
                    public void accept(UserUpdateResp resp) throws Exception {
                        // When a profile is cached, it is saved together with the session config
                        // from the response. When none is cached, only the session config is
                        // stored.
                        UserProfile profile = getCachedProfile();
                        if (profile != null) {
                            profile.nickName(type);
                            profile.setNickname(key);
                            profile.userId(st_key);
                            profile.setText(text);
                            profile.setRegion(text);
                            saveProfile(profile, resp.appConfig);
                        } else {
                            UserCacheManager.getInstance().setSessionInfo(resp.appConfig);
                        }
                    }
                });
    }

    // Emits a detached copy of the stored seat record and closes the Realm once the stream ends.
    public static j<RichContent> watchSeat(final int seat) {
        // The Realm sits in a one-element array so the callbacks can close it and clear it. This
        // instance stays open for the life of the stream, because the query result lives in it
        // until it is copied out.
        final Realm[] holder = new Realm[1];
        holder[0] = Realm.getDefaultInstance();
        return holder[0].where(RichContent.class)
                .equalTo("pos", seat)
                .findFirstAsync()
                .asFlowable()
                .c(new Predicate<RichContent>() {
                    @Override
                    public boolean test(RichContent banner) throws Exception {
                        return banner.isLoaded();
                    }
                })
                .n()
                .o()
                .p(new Function<RichContent, Publisher<RichContent>>() {
                    @Override
                    public Publisher<RichContent> apply(RichContent dbModel) throws Exception {
                        // A record that is missing or no longer valid, for example one deleted by
                        // fetchSeat's transaction, gives an empty stream instead of an error.
                        if (dbModel == null || !dbModel.isValid()) {
                            return j.R();
                        }
                        // copyFromRealm detaches the record from the Realm. Subscribers can then
                        // keep and read it after the Realm is closed in the callbacks below.
                        return j.m(holder[0].copyFromRealm(dbModel));
                    }
                })
                .f(j.R())
                .e(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (holder[0] != null) {
                            holder[0].close();
                            holder[0] = null;
                        }
                    }
                })
                .c(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (holder[0] != null) {
                            holder[0].close();
                            holder[0] = null;
                        }
                    }
                });
    }
}
