/*
 * Carries what a client needs to start a payment: a pay mode string and one argument set per
 * channel. There is a signed string for Alipay, a unionpay_tn string, and nested objects for
 * WeChat Pay and Huawei Pay. Gson fills only the parts present in the reply, and the rest stay
 * null.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 支付信息
 */
public class PayInfo {

    @SerializedName("paymode")
    public String payMode; // 支付方式

    @SerializedName("alipay_sign")
    public String alipaySign;

    @SerializedName("unionpay_tn")
    public String unionpayTn;

    @SerializedName("wxpay_args")
    public WxPayArgs wxpayArgs;

    /**
     * Despite the key name huaweipay_sign, this holds the full Huawei argument object rather than
     * a single signature.
     */
    @SerializedName("huaweipay_sign")
    public HuaweiPayArgs huaweipaySign;

    public static class WxPayArgs {
        @SerializedName("appid")
        public String appId;

        @SerializedName("partnerid")
        public String partnerId;

        @SerializedName("prepayid")
        public String prepayId;

        /**
         * The JSON key is package, a Java keyword, so the field needs a different name.
         */
        @SerializedName("package")
        public String packageName;

        @SerializedName("noncestr")
        public String nonceStr;

        @SerializedName("timestamp")
        public String timestamp;

        @SerializedName("sign")
        public String sign;
    }

    public static class HuaweiPayArgs {
        @SerializedName("productName")
        public String productName;

        @SerializedName("productDesc")
        public String productDesc;

        @SerializedName("merchantId")
        public String merchantId;

        @SerializedName("applicationID")
        public String applicationId;

        @SerializedName("amount")
        public String amount;

        @SerializedName("requestId")
        public String requestId;

        /**
         * This is the only non-string field in this class, and it stays 0 when its key is missing.
         */
        @SerializedName("sdkChannel")
        public int sdkChannel;

        @SerializedName("url")
        public String url;

        @SerializedName("merchantName")
        public String merchantName;

        @SerializedName("serviceCatalog")
        public String serviceCatalog;

        @SerializedName("extReserved")
        public String extReserved;

        @SerializedName("currency")
        public String currency;

        @SerializedName("country")
        public String country;

        @SerializedName("sign")
        public String sign;

        @SerializedName("appid")
        public String appId;
    }
}
