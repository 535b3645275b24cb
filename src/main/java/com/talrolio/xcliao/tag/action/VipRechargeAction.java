/*
 * create keeps the level query value, and execute fetches the VIP recharge data for that level
 * before starting the screen, with the result under the extra "vipRecharge". A missing level is
 * passed on as null.
 */
package com.talrolio.xcliao.tag.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalretec.apppublicmodule.VipRechargeActivity;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.VipRecharge;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.pingan.baselibs.utils.ToastUtil2;

/**
 * "huiyuan?level=...": loads the VIP page of that level (/pay/huiyuan.php) and opens the VIP
 * recharge screen with it.
 */
public class VipRechargeAction extends TagAction {
    private final String level;

    public static VipRechargeAction create(Activity activity, Uri uri) {
        return new VipRechargeAction(activity, uri.getQueryParameter("level"));
    }

    private VipRechargeAction(Activity activity, String level) {
        super(activity);
        this.level = level;
    }

    @Override
    public void execute() {
        // The answer arrives later, possibly after the activity has begun finishing, which is why
        // onSuccess checks isFinishing before starting the screen.
        ModelRepository.getVipRecharge(level).subscribe(new ApiSingleObserver<VipRecharge>() {
            @Override
            public void onSuccess(VipRecharge data) {
                if (!activity.isFinishing()) {
                    activity.startActivity(new Intent(activity, VipRechargeActivity.class).putExtra("vipRecharge", data));
                }
            }

            @Override
            public void onError(String message) {
                // A failure only shows the message as a toast; no screen is started.
                ToastUtil2.show(message);
            }
        });
    }
}
