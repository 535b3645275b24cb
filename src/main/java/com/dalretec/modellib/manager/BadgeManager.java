/*
 * Process-wide cache of badge images keyed by name. syncIcons replaces the whole map from the
 * session's icon entries. getBadge fills the map lazily from the cached session the first time it
 * finds it empty.
 */
package com.dalretec.modellib.manager;

import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.IconEntry;
import com.dalretec.modellib.data.model.ImageInfo3;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 徽章图标：由会话配置（AppConfig 的 icons）同步，按名称取图
 */
public class BadgeManager {
    /**
     * Volatile, so double-checked locking never hands out a half-built instance.
     */
    private static volatile BadgeManager instance;
    private final Map<String, ImageInfo3> badges = new ConcurrentHashMap<>();

    public static BadgeManager getInstance() {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager();
                }
            }
        }
        return instance;
    }

    /** Replaces the known badges with the given entries; null clears them. */
    public void syncIcons(List<IconEntry> entries) {
        // Clearing first means names missing from the new list stop resolving.
        badges.clear();
        if (entries == null) {
            return;
        }
        for (IconEntry entry : entries) {
            // Entries with a null key or value are skipped because ConcurrentHashMap throws on
            // nulls. When a key appears twice, the later entry wins.
            if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                badges.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The badge image for the name, or null; reads the cached session when nothing is synced yet. */
    public ImageInfo3 getBadge(String name) {
        if (name == null) {
            return null;
        }
        // An empty map triggers a re-read of the session, so while the session has no icons, every
        // call reads it again.
        if (badges.isEmpty()) {
            AppConfig session = UserCacheManager.getInstance().getSessionInfo();
            if (session != null) {
                syncIcons(session.getIconList());
            }
        }
        return badges.get(name);
    }
}
