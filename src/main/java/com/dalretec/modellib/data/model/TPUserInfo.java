package com.dalretec.modellib.data.model;

import java.io.Serializable;

/**
 * 第三方登录（微信、QQ）返回的用户信息，可放入 Intent
 */
public interface TPUserInfo extends Serializable {
}
