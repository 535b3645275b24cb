/*
 * Report reason offered to the user, built from the key/value entries of the cached session
 * configuration.
 */
package com.dalretec.modellib.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报理由，列表取自 /sys/init.php 下发的 reportlist
 */
public class ChoiceOption {
    public String code;
    public String title;

    public ChoiceOption(String code, String title) {
        this.code = code;
        this.title = title;
    }

    /**
     * Builds a new list on every call, so later changes to the cached session show up the next
     * time it is called.
     */
    public static List<ChoiceOption> getOptions() {
        List<ChoiceOption> options = new ArrayList<>();
        AppConfig config = com.dalretec.modellib.base.UserCacheManager.getInstance().getSessionInfo();
        // Without a cached session or a report list, the result is an empty list, never null.
        if (config != null && config.getReportList() != null) {
            for (ConfigEntry entry : config.getReportList()) {
                options.add(new ChoiceOption(entry.key, entry.value));
            }
        }
        return options;
    }

    /** ArrayAdapter shows this text. */
    @Override
    public String toString() {
        // May return null when the entry's value was absent.
        return title;
    }
}
