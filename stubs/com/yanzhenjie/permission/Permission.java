// Stand-in for AndPermission 2.0.0-rc4 (com.yanzhenjie.permission.Permission): the dangerous
// permission groups and their names for the user.
package com.yanzhenjie.permission;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class Permission {

    public static final class Group {
        public static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS};
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
        public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL,
                Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS};
        public static final String[] SENSORS = {Manifest.permission.BODY_SENSORS};
        public static final String[] SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static final String[][] GROUPS = {Group.CALENDAR, Group.CAMERA, Group.CONTACTS, Group.LOCATION,
            Group.MICROPHONE, Group.PHONE, Group.SENSORS, Group.SMS, Group.STORAGE};
    private static final String[] GROUP_NAMES = {"日历", "相机", "通讯录", "位置", "麦克风", "电话", "传感器", "短信", "存储"};

    private Permission() {
    }

    /** The user-facing names of the groups these permissions belong to, each once, joined by "、". */
    public static String transformText(Context context, List<String> permissions) {
        // The context goes unused: the names come from the fixed table above, whereas the library
        // reads them from its string resources in the device's language.
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            for (int i = 0; i < GROUPS.length; i++) {
                for (String member : GROUPS[i]) {
                    if (member.equals(permission) && !names.contains(GROUP_NAMES[i])) {
                        names.add(GROUP_NAMES[i]);
                    }
                }
            }
        }
        return TextUtils.join("、", names);
    }
}
