/*
 * Payment methods, each with the wire value used in orders and in pay_modes plus label and icon
 * resources. fromValue maps a server string back to a constant.
 */
package com.dalretec.modellib.enumdata;

import com.pingan.baselibs.R;

/**
 * 支付方式：value 是订单接口和商品 pay_modes 中的取值
 */
public enum PayWayEnum {
    WxPay("wxpay", R.string.pay_way_wx, R.drawable.ic_pay_way_wx),
    AliPay("alipay", R.string.pay_way_ali, R.drawable.ic_pay_way_ali),
    HwPay("hwpay", R.string.pay_way_hw, R.drawable.ic_pay_way_hw);

    private final String value;
    private final int labelRes;
    private final int iconRes;

    PayWayEnum(String value, int labelRes, int iconRes) {
        this.value = value;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public String getValue() {
        return value;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The way for a pay_modes value, or null when it is not one of them. */
    public static PayWayEnum fromValue(String value) {
        for (PayWayEnum way : values()) {
            // The input is trimmed and matched case-sensitively. For example, " alipay " returns
            // AliPay, "AliPay" returns null, and null matches nothing and also returns null.
            if (way.value.equals(value == null ? null : value.trim())) {
                return way;
            }
        }
        return null;
    }
}
