package com.tencent.liteav.login;

import java.io.Serializable;

/**
 * Stand-in for the TRTC calling component's UserModel: who takes part in a call. It travels in
 * intents as a Serializable extra.
 */
public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
