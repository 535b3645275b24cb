/*
 * Maps model classes to their generated Realm proxy implementations for the io.realm runtime. A
 * static block builds a fixed, read-only set of model classes, and getModelClasses hands that set
 * out. getClazzImpl turns a simple class name into a Class object by exact string comparison, and
 * newInstance turns a Class object into a new proxy instance. newInstance loads the realm, row and
 * column info into the BaseRealm object context before it constructs the proxy, and clears the
 * context in a finally block, so the context is filled only while that call runs. Both lookups end
 * in an exception from a RealmProxyMediator helper when nothing matches.
 */
package io.realm;

import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.Top_tips;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftReward;
import com.dalretec.modellib.data.model.live.AnchorInfo;
import com.dalretec.modellib.data.model.live.LiveAdInfo;
import com.dalretec.modellib.data.model.live.PkUserInfo;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;
import com.dalretec.modellib.data.model.msg.SendMsgBtnInfo;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import io.realm.annotations.RealmModule;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every lookup in this class walks a fixed if-chain that compares whole strings or Class objects.
 * The static set, the name chain in getClazzImpl and the class chain in newInstance are three
 * separate literal lists, none derived from another. Supporting a new model class therefore means
 * editing each list that should know about it.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Assigned exactly once, during class initialization, and never reassigned. It holds the
     * read-only view built in the static block, so every getModelClasses call returns this same
     * instance rather than a fresh copy.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // The initial capacity of 71 equals the number of add calls that follow. HashMap rounds
        // the requested capacity up to a power of two, 128, which gives a resize threshold of 128
        // × 0.75 = 96, so filling the set never triggers a rehash.
        Set<Class<? extends RealmModel>> classes = new HashSet<Class<? extends RealmModel>>(71);
        // Some entries use fully qualified class literals and others use the imports above, but
        // both forms resolve to the same Class objects. A class literal added twice would simply
        // be ignored by the set, with no error and no change in size.
        classes.add(com.dalretec.modellib.data.model.RichContent.class);
        classes.add(com.dalretec.modellib.data.model.GalleryItem.class);
        classes.add(ButtonInfo.class);
        classes.add(ChatRequest.class);
        classes.add(ChatRequest_Chatcell.class);
        classes.add(ChatRequest_Chatcell_CellFrom.class);
        classes.add(ChatRequest_Chatcell_CellTo.class);
        classes.add(ChatRequest_Guardian.class);
        classes.add(ChatRequest_SendMsg.class);
        classes.add(ChatRequest_SendMsg_Button.class);
        classes.add(BlogCommentInfo.class);
        classes.add(BlogLabelInfo.class);
        // Classes from the dynamic, gift, live and msg subpackages go into the same flat set. The
        // set stores Class objects, not names, so two classes that share a simple name but sit in
        // different packages would still be two distinct entries.
        classes.add(com.dalretec.modellib.data.model.dynamic.DynamicSection.class);
        classes.add(DynamicModel.class);
        classes.add(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class);
        classes.add(com.dalretec.modellib.data.model.Category.class);
        classes.add(com.dalretec.modellib.data.model.PopupAd.class);
        classes.add(com.dalretec.modellib.data.model.UserListItem.class);
        classes.add(Gift.class);
        classes.add(GiftInMsg.class);
        classes.add(GiftReward.class);
        classes.add(com.dalretec.modellib.data.model.ImageInfo3.class);
        classes.add(com.dalretec.modellib.data.model.AppConfig.class);
        classes.add(com.dalretec.modellib.data.model.ServerConfig.class);
        classes.add(com.dalretec.modellib.data.model.VideoInfo.class);
        classes.add(com.dalretec.modellib.data.model.ShotConfig.class);
        classes.add(com.dalretec.modellib.data.model.IconEntry.class);
        classes.add(com.dalretec.modellib.data.model.GoodsInfo.class);
        classes.add(com.dalretec.modellib.data.model.ModuleInfo.class);
        classes.add(com.dalretec.modellib.data.model.AppUpdate.class);
        classes.add(com.dalretec.modellib.data.model.ChatContact.class);
        classes.add(com.dalretec.modellib.data.model.ChatSessionList.class);
        classes.add(com.dalretec.modellib.data.model.KeyValuePair.class);
        // The live-package classes AnchorInfo, LiveAdInfo and PkUserInfo appear here by their
        // imported names, so this position in the list carries no package prefix even though the
        // classes are not in the base model package.
        classes.add(AnchorInfo.class);
        classes.add(LiveAdInfo.class);
        classes.add(PkUserInfo.class);
        classes.add(com.dalretec.modellib.data.model.UserAccount.class);
        classes.add(com.dalretec.modellib.data.model.MedalBadge.class);
        classes.add(com.dalretec.modellib.data.model.MedalWall.class);
        classes.add(ComMsgExtData.class);
        classes.add(SendMsgBtnInfo.class);
        classes.add(SendMsgInfo.class);
        classes.add(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class);
        classes.add(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class);
        classes.add(com.dalretec.modellib.data.model.ImageInfo.class);
        classes.add(com.dalretec.modellib.data.model.CounterRecord.class);
        classes.add(com.dalretec.modellib.data.model.WalletInfo.class);
        classes.add(com.dalretec.modellib.data.model.WithdrawAccount.class);
        classes.add(com.dalretec.modellib.data.model.UserInfo3.class);
        classes.add(com.dalretec.modellib.data.model.MediaItem.class);
        classes.add(Product.class);
        classes.add(com.dalretec.modellib.data.model.ProductList2.class);
        classes.add(com.dalretec.modellib.data.model.ApiResponse.class);
        classes.add(com.dalretec.modellib.data.model.RoomItem.class);
        classes.add(com.dalretec.modellib.data.model.ContactItem.class);
        classes.add(com.dalretec.modellib.data.model.RoomListInfo.class);
        classes.add(com.dalretec.modellib.data.model.ConfigEntry.class);
        classes.add(com.dalretec.modellib.data.model.AdRecord.class);
        classes.add(com.dalretec.modellib.data.model.ChatSetting.class);
        classes.add(com.dalretec.modellib.data.model.ChatMessage.class);
        classes.add(Top_tips.class);
        classes.add(com.dalretec.modellib.data.model.ApiResult.class);
        classes.add(com.dalretec.modellib.data.model.SectionList.class);
        classes.add(com.dalretec.modellib.data.model.UserProfile.class);
        classes.add(com.dalretec.modellib.data.model.BadgeImage.class);
        classes.add(com.dalretec.modellib.data.model.GuardianInfo.class);
        classes.add(com.dalretec.modellib.data.model.ImageInfo2.class);
        classes.add(com.dalretec.modellib.data.model.GuardInfo.class);
        classes.add(com.dalretec.modellib.data.model.LiveRoom.class);
        classes.add(com.dalretec.modellib.data.model.LevelInfo.class);
        classes.add(com.dalretec.modellib.data.model.UserStatus.class);
        // The mutable local set is wrapped and then goes out of scope, so nothing can change its
        // contents once class initialization finishes. Callers that try add, remove or clear on
        // the returned set get UnsupportedOperationException from the unmodifiable wrapper.
        modelClasses = Collections.unmodifiableSet(classes);
    }

    /**
     * Resolves a simple class name, with no package, to its model class by testing each known name
     * in turn with String.equals. The first match returns at once. For example, "GiftReward"
     * returns the GiftReward class from the gift package after the earlier names fail to match. A
     * name matching none of the branches never yields null and instead reaches the throw at the
     * end.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Runs before any comparison, so whatever this helper rejects is handled there and never
        // reaches the equals chain below.
        io.realm.internal.RealmProxyMediator.checkClassName(className);
        // The comparison is exact and case-sensitive. "bannerinfo" or "BannerInfo " with a
        // trailing space matches nothing and falls through to the exception, and a
        // package-qualified name such as "io.x.BannerInfo" fails the same way.
        if (className.equals("BannerInfo")) {
            return com.dalretec.modellib.data.model.BannerInfo.class;
        }
        if (className.equals("BannerInfo_Gallery")) {
            return com.dalretec.modellib.data.model.BannerInfo_Gallery.class;
        }
        if (className.equals("ButtonInfo")) {
            return ButtonInfo.class;
        }
        if (className.equals("ChatRequest")) {
            return ChatRequest.class;
        }
        if (className.equals("ChatRequest_Chatcell")) {
            return ChatRequest_Chatcell.class;
        }
        if (className.equals("ChatRequest_Chatcell_CellFrom")) {
            return ChatRequest_Chatcell_CellFrom.class;
        }
        if (className.equals("ChatRequest_Chatcell_CellTo")) {
            return ChatRequest_Chatcell_CellTo.class;
        }
        if (className.equals("ChatRequest_Guardian")) {
            return ChatRequest_Guardian.class;
        }
        if (className.equals("ChatRequest_SendMsg")) {
            return ChatRequest_SendMsg.class;
        }
        if (className.equals("ChatRequest_SendMsg_Button")) {
            return ChatRequest_SendMsg_Button.class;
        }
        if (className.equals("BlogCommentInfo")) {
            return BlogCommentInfo.class;
        }
        if (className.equals("BlogLabelInfo")) {
            return BlogLabelInfo.class;
        }
        // Classes from the dynamic package are matched by simple name alone, because the package
        // never appears in the compared string. "DynamicInfo" resolves to
        // com.dalretec.modellib.data.model.dynamic.DynamicInfo.
        if (className.equals("DynamicInfo")) {
            return com.dalretec.modellib.data.model.dynamic.DynamicInfo.class;
        }
        if (className.equals("DynamicModel")) {
            return DynamicModel.class;
        }
        if (className.equals("DynamicResult")) {
            return com.dalretec.modellib.data.model.dynamic.DynamicResult.class;
        }
        if (className.equals("FeeRate")) {
            return com.dalretec.modellib.data.model.FeeRate.class;
        }
        if (className.equals("FloatAdInfo")) {
            return com.dalretec.modellib.data.model.FloatAdInfo.class;
        }
        if (className.equals("Friend")) {
            return com.dalretec.modellib.data.model.Friend.class;
        }
        if (className.equals("Gift")) {
            return Gift.class;
        }
        if (className.equals("GiftInMsg")) {
            return GiftInMsg.class;
        }
        if (className.equals("GiftReward")) {
            return GiftReward.class;
        }
        if (className.equals("IconInfo")) {
            return com.dalretec.modellib.data.model.IconInfo.class;
        }
        if (className.equals("InitConfig")) {
            return com.dalretec.modellib.data.model.InitConfig.class;
        }
        // Because equals tests the whole string rather than a prefix, this branch does not capture
        // the longer names below it. "InitConfig_Config_LiveModeSecondary" fails here and matches
        // only the branch two tests later, so the order of these related names does not change the
        // result.
        if (className.equals("InitConfig_Config")) {
            return com.dalretec.modellib.data.model.InitConfig_Config.class;
        }
        // Underscores are part of the name being compared, not separators that are split out. The
        // whole string must match in one piece, including each segment joined by an underscore,
        // for this class to be returned.
        if (className.equals("InitConfig_Config_LiveModeSecondary")) {
            return com.dalretec.modellib.data.model.InitConfig_Config_LiveModeSecondary.class;
        }
        if (className.equals("InitConfig_Config_Pron")) {
            return com.dalretec.modellib.data.model.InitConfig_Config_Pron.class;
        }
        if (className.equals("InitConfig_Icon")) {
            return com.dalretec.modellib.data.model.InitConfig_Icon.class;
        }
        if (className.equals("InitConfig_Product")) {
            return com.dalretec.modellib.data.model.InitConfig_Product.class;
        }
        if (className.equals("InitConfig_Tab")) {
            return com.dalretec.modellib.data.model.InitConfig_Tab.class;
        }
        if (className.equals("InitConfig_Upgrade")) {
            return com.dalretec.modellib.data.model.InitConfig_Upgrade.class;
        }
        if (className.equals("Intmate_Items")) {
            return com.dalretec.modellib.data.model.Intmate_Items.class;
        }
        if (className.equals("Intmate_msg")) {
            return com.dalretec.modellib.data.model.Intmate_msg.class;
        }
        if (className.equals("LabelInfo")) {
            return com.dalretec.modellib.data.model.LabelInfo.class;
        }
        // Live-package classes are looked up by their bare simple names, exactly like the
        // base-package names around them. A caller never passes "live.AnchorInfo"; only
        // "AnchorInfo" resolves.
        if (className.equals("AnchorInfo")) {
            return AnchorInfo.class;
        }
        if (className.equals("LiveAdInfo")) {
            return LiveAdInfo.class;
        }
        if (className.equals("PkUserInfo")) {
            return PkUserInfo.class;
        }
        if (className.equals("LoginInfo")) {
            return com.dalretec.modellib.data.model.LoginInfo.class;
        }
        if (className.equals("MedalModel")) {
            return com.dalretec.modellib.data.model.MedalModel.class;
        }
        if (className.equals("MedalsInfo")) {
            return com.dalretec.modellib.data.model.MedalsInfo.class;
        }
        if (className.equals("ComMsgExtData")) {
            return ComMsgExtData.class;
        }
        if (className.equals("SendMsgBtnInfo")) {
            return SendMsgBtnInfo.class;
        }
        if (className.equals("SendMsgInfo")) {
            return SendMsgInfo.class;
        }
        if (className.equals("TeamMsgBodyInfo")) {
            return com.dalretec.modellib.data.model.msg.TeamMsgBodyInfo.class;
        }
        if (className.equals("TeamMsgInfo")) {
            return com.dalretec.modellib.data.model.msg.TeamMsgInfo.class;
        }
        if (className.equals("MsgIconInfo")) {
            return com.dalretec.modellib.data.model.MsgIconInfo.class;
        }
        if (className.equals("MsgToFriendNumCache")) {
            return com.dalretec.modellib.data.model.MsgToFriendNumCache.class;
        }
        if (className.equals("MyAccount")) {
            return com.dalretec.modellib.data.model.MyAccount.class;
        }
        if (className.equals("MyAccount_Withdraw")) {
            return com.dalretec.modellib.data.model.MyAccount_Withdraw.class;
        }
        if (className.equals("PlacementSenduser")) {
            return com.dalretec.modellib.data.model.PlacementSenduser.class;
        }
        if (className.equals("Plist")) {
            return com.dalretec.modellib.data.model.Plist.class;
        }
        // Product comes from the base model package through an import, so this branch differs from
        // the fully qualified branches around it only in how the source spells the class.
        if (className.equals("Product")) {
            return Product.class;
        }
        if (className.equals("QuickListResult")) {
            return com.dalretec.modellib.data.model.QuickListResult.class;
        }
        if (className.equals("RandomName")) {
            return com.dalretec.modellib.data.model.RandomName.class;
        }
        if (className.equals("RecentHeaderInfo")) {
            return com.dalretec.modellib.data.model.RecentHeaderInfo.class;
        }
        if (className.equals("RecentTopInfo")) {
            return com.dalretec.modellib.data.model.RecentTopInfo.class;
        }
        if (className.equals("RecentTopResult")) {
            return com.dalretec.modellib.data.model.RecentTopResult.class;
        }
        if (className.equals("Reportlist")) {
            return com.dalretec.modellib.data.model.Reportlist.class;
        }
        if (className.equals("SearchResult")) {
            return com.dalretec.modellib.data.model.SearchResult.class;
        }
        if (className.equals("SystemSettings")) {
            return com.dalretec.modellib.data.model.SystemSettings.class;
        }
        if (className.equals("TeamMsgContentInfo")) {
            return com.dalretec.modellib.data.model.TeamMsgContentInfo.class;
        }
        if (className.equals("Top_tips")) {
            return Top_tips.class;
        }
        if (className.equals("UrlResult")) {
            return com.dalretec.modellib.data.model.UrlResult.class;
        }
        if (className.equals("UserAlbumInfo")) {
            return com.dalretec.modellib.data.model.UserAlbumInfo.class;
        }
        if (className.equals("UserInfo")) {
            return com.dalretec.modellib.data.model.UserInfo.class;
        }
        if (className.equals("UserInfo_Growing")) {
            return com.dalretec.modellib.data.model.UserInfo_Growing.class;
        }
        if (className.equals("UserInfo_Guardian")) {
            return com.dalretec.modellib.data.model.UserInfo_Guardian.class;
        }
        if (className.equals("UserInfo_Guardian_Icon")) {
            return com.dalretec.modellib.data.model.UserInfo_Guardian_Icon.class;
        }
        if (className.equals("UserInfo_Guardstat")) {
            return com.dalretec.modellib.data.model.UserInfo_Guardstat.class;
        }
        if (className.equals("UserInfo_Live")) {
            return com.dalretec.modellib.data.model.UserInfo_Live.class;
        }
        if (className.equals("UserLabelInfo")) {
            return com.dalretec.modellib.data.model.UserLabelInfo.class;
        }
        // This is the last of 71 name tests. An unknown name is therefore compared against every
        // one of them before the method gives up, so the lookup cost grows linearly with the
        // number of branches.
        if (className.equals("UserManagerInfo")) {
            return com.dalretec.modellib.data.model.UserManagerInfo.class;
        }
        // The helper's exception is thrown here, not returned, so getClazzImpl either returns a
        // class from the chain above or ends exceptionally.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(className);
    }

    /**
     * Creates the generated proxy for clazz. The proxy constructors take no arguments, so the
     * realm, row, column info, default-value flag and excluded fields reach the new object only
     * through the object context that is filled before construction. Dispatch compares Class
     * objects in a fixed chain, and each match returns a new, distinct proxy instance.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and reused for both setting and clearing, so the finally
        // block clears the same object that this call filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any constructor runs. If the cast
            // of baseRealm to BaseRealm throws ClassCastException here, the finally block still
            // runs, so clear is called on every exit from the try.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation happens after the context is set. If this check throws, no proxy is built
            // and the finally block empties the context the line above filled.
            io.realm.internal.RealmProxyMediator.checkClass(clazz);
            // Class.equals compares identity, so only the exact class object matches a branch. A
            // subclass of one of these model classes matches none of them and reaches the final
            // else.
            if (clazz.equals(com.dalretec.modellib.data.model.BannerInfo.class)) {
                // clazz.cast returns the proxy typed as E and throws ClassCastException at runtime
                // if the proxy is not an instance of clazz. Proxy names join the model's package
                // and class name with underscores and end in RealmProxy.
                return clazz.cast(new com_dalretec_modellib_data_model_BannerInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.BannerInfo_Gallery.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_BannerInfo_GalleryRealmProxy());
            } else if (clazz.equals(ButtonInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ButtonInfoRealmProxy());
            } else if (clazz.equals(ChatRequest.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequestRealmProxy());
            } else if (clazz.equals(ChatRequest_Chatcell.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy());
            } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy());
            } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy());
            } else if (clazz.equals(ChatRequest_Guardian.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy());
            } else if (clazz.equals(ChatRequest_SendMsg.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy());
            } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy());
            } else if (clazz.equals(BlogCommentInfo.class)) {
                // Here is the naming rule applied to a subpackage. BlogCommentInfo in
                // com.dalretec.modellib.data.model.dynamic maps to
                // com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy, with the
                // subpackage segment kept in the proxy name.
                return clazz.cast(new com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy());
            } else if (clazz.equals(BlogLabelInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_dynamic_DynamicInfoRealmProxy());
            } else if (clazz.equals(DynamicModel.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicResult.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_dynamic_DynamicResultRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.FeeRate.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_FeeRateRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.FloatAdInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_FloatAdInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.Friend.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_FriendRealmProxy());
            } else if (clazz.equals(Gift.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_gift_GiftRealmProxy());
            } else if (clazz.equals(GiftInMsg.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy());
            } else if (clazz.equals(GiftReward.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.IconInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_IconInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfigRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Config.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_ConfigRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Config_LiveModeSecondary.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_Config_LiveModeSecondaryRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Config_Pron.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_Config_PronRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Icon.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_IconRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Product.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_ProductRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Tab.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_TabRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.InitConfig_Upgrade.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_InitConfig_UpgradeRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.Intmate_Items.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_Intmate_ItemsRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.Intmate_msg.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_Intmate_msgRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.LabelInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_LabelInfoRealmProxy());
            } else if (clazz.equals(AnchorInfo.class)) {
                // The live subpackage shows up in the proxy name as a "live_" segment before
                // AnchorInfo, even though the class literal in the condition is the short imported
                // name.
                return clazz.cast(new com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy());
            } else if (clazz.equals(LiveAdInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy());
            } else if (clazz.equals(PkUserInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.LoginInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_LoginInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.MedalModel.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_MedalModelRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.MedalsInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_MedalsInfoRealmProxy());
            } else if (clazz.equals(ComMsgExtData.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy());
            } else if (clazz.equals(SendMsgBtnInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy());
            } else if (clazz.equals(SendMsgInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.msg.TeamMsgBodyInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_msg_TeamMsgBodyInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.msg.TeamMsgInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_msg_TeamMsgInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.MsgIconInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_MsgIconInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.MsgToFriendNumCache.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_MsgToFriendNumCacheRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.MyAccount.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_MyAccountRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.MyAccount_Withdraw.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_MyAccount_WithdrawRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.PlacementSenduser.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_PlacementSenduserRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.Plist.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_PlistRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ProductRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.QuickListResult.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_QuickListResultRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.RandomName.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_RandomNameRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.RecentHeaderInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_RecentHeaderInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.RecentTopInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_RecentTopInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.RecentTopResult.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_RecentTopResultRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.Reportlist.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_ReportlistRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.SearchResult.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_SearchResultRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.SystemSettings.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_SystemSettingsRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.TeamMsgContentInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_TeamMsgContentInfoRealmProxy());
            } else if (clazz.equals(Top_tips.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_Top_tipsRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UrlResult.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UrlResultRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserAlbumInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserAlbumInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo_Growing.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserInfo_GrowingRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo_Guardian.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserInfo_GuardianRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo_Guardian_Icon.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserInfo_Guardian_IconRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo_Guardstat.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserInfo_GuardstatRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo_Live.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserInfo_LiveRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserLabelInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserLabelInfoRealmProxy());
            } else if (clazz.equals(com.dalretec.modellib.data.model.UserManagerInfo.class)) {
                return clazz.cast(new com_dalretec_modellib_data_model_UserManagerInfoRealmProxy());
            } else {
                // The throw sits inside the try, so even when no branch matches, the finally block
                // runs and the context is cleared before the exception propagates.
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every return and every exception above. The realm, row and column info set
            // for this call therefore do not stay in the context after newInstance exits.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built once in the static initializer. The same instance comes
     * back on every call and no copy is made, so callers must not expect to change it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }
}
