package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager: the user profiles known on this device
 * (the logged-in user's own, and those of peers whose messages arrived), held in memory.
 */
public class TIMFriendshipManager {
    /** The SDK's "not logged in" error code. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The cached profile of a user, or null when none is known. */
    public synchronized TIMUserProfile queryUserProfile(String identifier) {
        return identifier == null ? null : profiles.get(identifier);
    }

    public TIMUserProfile querySelfProfile() {
        return queryUserProfile(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * Profiles of the given users; a user not seen yet gets a profile with its id only. There is no
     * server, so forceUpdate changes nothing. A null callback only fills the cache.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                if (!TextUtils.isEmpty(id)) {
                    result.add(obtain(id));
                }
            }
        }
        if (callBack != null) {
            callBack.onSuccess(result);
        }
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(self)) {
            if (callBack != null) {
                callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        TIMUserProfile profile = obtain(self);
        if (callBack != null) {
            callBack.onSuccess(profile);
        }
    }

    /** Sets the logged-in user's nickname and/or avatar (keys TIM_PROFILE_TYPE_KEY_NICK / _FACEURL). */
    public void modifySelfProfile(HashMap<String, Object> values, TIMCallBack callBack) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(self)) {
            if (callBack != null) {
                callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        Object nick = values == null ? null : values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK);
        Object face = values == null ? null : values.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL);
        cacheUserProfile(self, nick == null ? null : nick.toString(), face == null ? null : face.toString());
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** Records what a message told about a user; empty values leave the known ones. */
    public synchronized void cacheUserProfile(String identifier, String nickName, String faceUrl) {
        if (TextUtils.isEmpty(identifier)) {
            return;
        }
        TIMUserProfile profile = obtain(identifier);
        if (!TextUtils.isEmpty(nickName)) {
            profile.setNickName(nickName);
        }
        if (!TextUtils.isEmpty(faceUrl)) {
            profile.setFaceUrl(faceUrl);
        }
    }

    private synchronized TIMUserProfile obtain(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        if (profile == null) {
            profile = new TIMUserProfile(identifier);
            profiles.put(identifier, profile);
        }
        return profile;
    }
}
