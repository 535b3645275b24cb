/*
 * View contract for a user list. Each loaded list is delivered to showUsers, and load failures go
 * to showError.
 */
package com.dalretec.apppublicmodule.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.data.model.MsgUserInfo;

import java.util.List;

public interface UserListView extends TipView {

    void showError(String message);

    void showUsers(List<MsgUserInfo> users);
}
