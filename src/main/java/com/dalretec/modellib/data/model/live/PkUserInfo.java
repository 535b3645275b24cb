/*
 * Realm-persisted, Gson-mapped side of a score panel: user id, nickname, score and their display
 * colours. LiveAdInfo holds two of these as our and enemy, and every accessor reads or writes one
 * field directly.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.x7;

import java.io.Serializable;

public class PkUserInfo extends RealmObject implements Serializable, x7 {
    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("nickname_color")
    public String nicknameColor;
    /**
     * score is an int that stays 0 whenever its key is not matched in the JSON.
     */
    @SerializedName("data ")
    public int score;
    @SerializedName("data_color")
    public String scoreColor;

    // Realm 代理接口的字段读写方法
    @Override
    public String d() {
        // Accessors pair up as d for nickname, R0 and M for nicknameColor, D and n for score, Q0
        // and e0 for scoreColor, a for userId; D, n, Q0 and e0 are also the names LiveAdInfo uses
        // for data and dataColor.
        return this.nickname;
    }

    @Override
    public String R0() {
        return this.nicknameColor;
    }

    @Override
    public int D() {
        return this.score;
    }

    @Override
    public String Q0() {
        return this.scoreColor;
    }

    @Override
    public String a() {
        return this.userId;
    }

    @Override
    public void d(String str) {
        this.nickname = str;
    }

    @Override
    public void M(String str) {
        this.nicknameColor = str;
    }

    @Override
    public void n(int i) {
        this.score = i;
    }

    @Override
    public void e0(String str) {
        this.scoreColor = str;
    }

    @Override
    public void a(String str) {
        this.userId = str;
    }
}
