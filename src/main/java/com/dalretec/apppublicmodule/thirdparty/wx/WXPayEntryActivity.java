/*
 * Runs a WeChat Pay purchase as an activity: it reads a Product from the launching intent, has
 * ChargeApi create an order, and sends the returned pay arguments to the WeChat SDK as a PayReq.
 * The SDK handle sits in a static field, so a later launch or new intent can pass the payment
 * result through handleIntent to onResp. onResp shows a toast, opens ChargeCoinActivity on
 * success, and finishes. onDestroy unregisters and clears the shared handle.
 */
package com.dalretec.apppublicmodule.thirdparty.wx;

import android.content.Intent;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ChargeApi;
import com.dalretec.modellib.data.model.PayInfo;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.util.log.Logger;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public static final String PRODUCT_EXTRA = "product";

    /**
     * Static so it outlives the activity instance that sent the request; init and onNewIntent use
     * a non-null handle to tell a result delivery from a fresh purchase.
     */
    private static IWXAPI wxApi = null;

    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    /**
     * Needs loadingDialog created first, as init does. A missing product ends the activity with a
     * parameter-error toast before any network call.
     */
    private void startPay() {
        Product product = (Product) getIntent().getSerializableExtra(PRODUCT_EXTRA);
        if (product == null) {
            ToastUtil2.showToast(R.string.param_error);
            finish();
            return;
        }
        if (!isFinishing()) loadingDialog.show();
        ChargeApi.createOrder(product.productId, "wxpay", 1, null, null)
                .subscribe(new ApiSingleObserver<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo) {
                        // The handle is built from the app id returned with the order and
                        // registered before the request is sent.
                        wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), payInfo.wxpayArgs.appId, true);
                        wxApi.registerApp(payInfo.wxpayArgs.appId);

                        PayReq request = new PayReq();
                        request.appId = payInfo.wxpayArgs.appId;
                        request.partnerId = payInfo.wxpayArgs.partnerId;
                        request.prepayId = payInfo.wxpayArgs.prepayId;
                        request.packageValue = payInfo.wxpayArgs.packageName;
                        request.nonceStr = payInfo.wxpayArgs.nonceStr;
                        request.timeStamp = payInfo.wxpayArgs.timestamp;
                        request.sign = payInfo.wxpayArgs.sign;
                        // A false return means the request was not handed to WeChat, so the
                        // attempt is treated as failed here.
                        if (!wxApi.sendReq(request)) {
                            loadingDialog.dismiss();
                            ToastUtil2.showToast(R.string.pay_failed);
                            finish();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(R.string.pay_failed);
                        finish();
                    }
                });
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
        // If a handle exists and handleIntent accepts the intent, the result goes to onResp and no
        // new order is created; otherwise a purchase starts.
        if (wxApi != null && wxApi.handleIntent(getIntent(), this)) return;
        startPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared handle means the next launch starts a new order.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        } else {
            // Without a handle the intent cannot be decoded, so the activity just closes.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // ignore
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errorCode = baseResp.errCode;

        Logger.log("onPayFinish, errCode = %s", errorCode);
        // Only pay responses get a toast; other types still dismiss and finish below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (errorCode) {
                // 0 is success and reopens ChargeCoinActivity with CLEAR_TOP, -2 is cancellation,
                // any other code is failure.
                case 0:
                    ToastUtil2.showToast(R.string.pay_success);
                    startActivity(new Intent(this, ChargeCoinActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    break;
                case -2:
                    ToastUtil2.showToast(R.string.pay_cancel);
                    break;
                default:
                    ToastUtil2.showToast(R.string.pay_failed);
                    break;
            }
        }
        loadingDialog.dismiss();
        finish();
    }
}
