/*
 * Holds the whole application configuration sent by the server, parsed by Gson and stored as one
 * Realm row. It covers server settings, update info, tab lists, report entries, products, buttons,
 * switches and settings. Icons arrive as a JSON map that Realm cannot store, so getIconList copies
 * the map into IconEntry rows on first use and hands that list to BadgeManager. delete walks the
 * linked objects and removes them before this row itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import com.dalretec.modellib.manager.BadgeManager;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Iterator;
import java.util.Map;

/**
 * 应用配置
 */
public class AppConfig extends RealmObject implements Deletable {

    /**
     * This is the unique key, and every instance starts at 1, so only one stored AppConfig row is
     * expected unless setId changes it.
     */
    @PrimaryKey
    public int id;

    // 主配置信息
    @SerializedName("config")
    public ServerConfig config;

    // 应用更新信息
    @SerializedName("upgrade")
    public AppUpdate upgrade;

    // 全量包更新信息
    @SerializedName("full_version")
    public AppUpdate fullVersion;

    // 首页顶部栏标签
    @SerializedName("hometab")
    public RealmList<ModuleInfo> homeTabs;

    // 博客顶部栏标签
    @SerializedName("blogtab")
    public RealmList<ModuleInfo> blogTabs;

    // 举报列表
    @SerializedName("reportlist")
    public RealmList<ConfigEntry> reportList;

    // 直播顶部标签
    @SerializedName("livetab")
    public RealmList<ModuleInfo> liveTabs;

    // 直播应用上方标签
    @SerializedName("liveshowtab")
    public RealmList<ModuleInfo> liveShowTabs;

    // 商品列表
    @SerializedName("products")
    public RealmList<GoodsInfo> products;

    // 热门页按钮
    @SerializedName("hotcellbutton")
    public RealmList<String> hotCellButtons;

    // 功能开关
    @SerializedName("switch")
    public SwitchConfig switchConfig;

    // 应用设置
    @SerializedName("appsettings")
    public AppSettings appSettings;

    // 徽标map
    @Ignore
    @SerializedName("icons")
    private Map<String, ImageInfo3> iconMap;

    // map转为realmlist且持久化
    @Expose(deserialize = false, serialize = false)
    private RealmList<IconEntry> iconList;

    /**
     * Gson also uses this no-argument constructor, so parsed configs get id 1 as well.
     */
    public AppConfig() {
        setId(1);
    }

    /**
     * Derives the list lazily: it copies the map only when no list exists yet and the map has
     * entries, and otherwise keeps whatever list is there, possibly null. For example, a map {vip:
     * imgA, hot: imgB} with no list gives two entries keyed vip and hot, in the map's iteration
     * order. Later calls reuse that list even if the map has changed.
     */
    public RealmList<IconEntry> getIconList() {
        if (getIconEntries() == null) {
            // iconMap is marked Ignore, so it is never persisted. Only Gson sets it, as no method
            // here assigns it, so a config loaded back from Realm has no map.
            if (null != iconMap && !iconMap.isEmpty()) {
                setIconEntries(new RealmList<IconEntry>());
                for (Map.Entry<String, ImageInfo3> iconMapEntry : iconMap.entrySet()) {
                    getIconEntries().add(new IconEntry(iconMapEntry.getKey(), iconMapEntry.getValue()));
                }
            }
        }
        // 同步缓存中徽章对象引用关系
        BadgeManager.getInstance().syncIcons(getIconEntries());
        return getIconEntries();
    }

    /**
     * Removes the linked server config through its own delete, then the switch, settings, home
     * tabs, products, hot-cell buttons, and icon entries with their images. Any of these that is
     * null is skipped, and this row is removed last.
     */
    @Override
    public void delete() {
        if (null != getConfig()) {
            getConfig().delete();
        }
        if (null != switchConfig) {
            switchConfig.deleteFromRealm();
        }
        if (null != appSettings) {
            appSettings.deleteFromRealm();
        }
        if (null != getHomeTabs()) {
            getHomeTabs().deleteAllFromRealm();
        }
        if (null != getProducts()) {
            getProducts().deleteAllFromRealm();
        }
        if (null != getHotCellButtons()) {
            getHotCellButtons().deleteAllFromRealm();
        }
        // Each entry's image is deleted first, because once deleteAllFromRealm removes the
        // entries, their images can no longer be reached.
        if (null != getIconEntries()) {
            Iterator<IconEntry> iterator = getIconEntries().iterator();
            while (iterator.hasNext()) {
                iterator.next().delete();
            }
            getIconEntries().deleteAllFromRealm();
        }
        // This runs last because the steps above read fields through this object, and Realm
        // forbids that once the object is deleted.
        deleteFromRealm();
    }

    public ServerConfig getConfig() {
        return config;
    }

    public void setConfig(ServerConfig config) {
        this.config = config;
    }

    public AppUpdate getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(AppUpdate update) {
        this.upgrade = update;
    }

    public AppUpdate getFullVersion() {
        return fullVersion;
    }

    public void setFullVersion(AppUpdate fullVersion) {
        this.fullVersion = fullVersion;
    }

    public RealmList<ModuleInfo> getHomeTabs() {
        return homeTabs;
    }

    public void setHomeTabs(RealmList<ModuleInfo> homeTabs) {
        this.homeTabs = homeTabs;
    }

    public RealmList<ModuleInfo> getBlogTabs() {
        return blogTabs;
    }

    public void setBlogTabs(RealmList<ModuleInfo> blogTabs) {
        this.blogTabs = blogTabs;
    }

    public RealmList<ConfigEntry> getReportList() {
        return reportList;
    }

    public void setReportList(RealmList<ConfigEntry> reportList) {
        this.reportList = reportList;
    }

    public RealmList<ModuleInfo> getLiveTabs() {
        return liveTabs;
    }

    public void setLiveTabs(RealmList<ModuleInfo> liveTabs) {
        this.liveTabs = liveTabs;
    }

    public RealmList<ModuleInfo> getLiveShowTabs() {
        return liveShowTabs;
    }

    public void setLiveShowTabs(RealmList<ModuleInfo> tabs) {
        this.liveShowTabs = tabs;
    }

    public RealmList<GoodsInfo> getProducts() {
        return products;
    }

    public void setProducts(RealmList<GoodsInfo> goods) {
        this.products = goods;
    }

    public RealmList<String> getHotCellButtons() {
        return hotCellButtons;
    }

    public void setHotCellButtons(RealmList<String> buttons) {
        this.hotCellButtons = buttons;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIconEntries(RealmList<IconEntry> list) {
        this.iconList = list;
    }

    public RealmList<IconEntry> getIconEntries() {
        return iconList;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }
}
