/*
 * Keeps one lazily created instance that parses the stored USER_NOTIFY JSON into a NotifySettings2
 * object.
 */
package cn.valtaren.tim_lib.notify;

import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.NotifySettings2;

public class NotifySettings{
    private static NotifySettings instance;
    public NotifySettings() {
        // The stored value is read only here, so later changes are not seen by an existing
        // instance.
        userNotify = JsonUtils.fromJson(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.USER_NOTIFY, ""),
                NotifySettings2.class);
    }

    public static NotifySettings getInstance() {
        if (instance == null) {
            synchronized (NotifySettings.class) {
                if (instance == null) {
                    instance = new NotifySettings();
                }
            }
        }
        return instance;
    }

    private NotifySettings2 userNotify;


}
