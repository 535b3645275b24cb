package com.pingan.baselibs.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {

    /** This device's own phone number; null when there is no SIM number or no permission to read it. */
    public static String getPhone(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            // Without a permission to read the phone state or number this throws
            // SecurityException, which is read as null.
            return manager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
