/*
 * Ties 71 Realm model classes to their schema data and to their stored table names. The static
 * initializer fills the read-only set a once. a() builds a fresh map from each class to the
 * OsObjectSchemaInfo from a static call on a matching class. b() finds a class's table name by
 * comparing it against each class in turn. The set, the map and the chain list the same classes in
 * the same order, so adding or removing a model means editing all three. Nothing changes after
 * class loading, and every call of a() allocates its own map.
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
import io.realm.internal.OsObjectSchemaInfo;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Extends the library's RealmProxyMediator, and a() and b() override its methods, so callers
 * holding the base type reach this class's schema map and table names through those two methods.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    // All model classes handled by this module
    private static final Set<Class<? extends RealmModel>> a;
    static {
        // An initial capacity of 71 gives the HashSet a backing table of 128 buckets, with a
        // resize threshold of 96 at the default 0.75 load factor. All 71 additions therefore fit
        // without rehashing. Adding more than 25 further classes would cause one resize and change
        // nothing else.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new HashSet<>(71);
        // Each add registers one model class. Because the set holds Class objects, a duplicate add
        // would be silently ignored and leave the set smaller than the number of add lines. Every
        // class added here also needs an entry in a() and a branch in b(); without the branch, b()
        // throws for that class.
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RichContent.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.GalleryItem.class);
        // Imported classes are written by simple name and the rest are fully qualified. Both forms
        // name the same Class object, so set membership, map keys and the equals checks in b()
        // agree however an entry is spelled.
        modelClassesToBuild.add(ButtonInfo.class);
        modelClassesToBuild.add(ChatRequest.class);
        modelClassesToBuild.add(ChatRequest_Chatcell.class);
        modelClassesToBuild.add(ChatRequest_Chatcell_CellFrom.class);
        modelClassesToBuild.add(ChatRequest_Chatcell_CellTo.class);
        modelClassesToBuild.add(ChatRequest_Guardian.class);
        modelClassesToBuild.add(ChatRequest_SendMsg.class);
        modelClassesToBuild.add(ChatRequest_SendMsg_Button.class);
        modelClassesToBuild.add(BlogCommentInfo.class);
        modelClassesToBuild.add(BlogLabelInfo.class);
        // Classes from the dynamic, gift, live and msg subpackages sit in the same flat set as the
        // top-level models. Package makes no difference to how any of the three lookups treats
        // them.
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.DynamicSection.class);
        modelClassesToBuild.add(DynamicModel.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.Category.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.PopupAd.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserListItem.class);
        modelClassesToBuild.add(Gift.class);
        modelClassesToBuild.add(GiftInMsg.class);
        modelClassesToBuild.add(GiftReward.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ImageInfo3.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.AppConfig.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ServerConfig.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.VideoInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ShotConfig.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.IconEntry.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.GoodsInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ModuleInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.AppUpdate.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatContact.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatSessionList.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.KeyValuePair.class);
        modelClassesToBuild.add(AnchorInfo.class);
        modelClassesToBuild.add(LiveAdInfo.class);
        modelClassesToBuild.add(PkUserInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserAccount.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.MedalBadge.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.MedalWall.class);
        modelClassesToBuild.add(ComMsgExtData.class);
        modelClassesToBuild.add(SendMsgBtnInfo.class);
        modelClassesToBuild.add(SendMsgInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ImageInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.CounterRecord.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.WalletInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.WithdrawAccount.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserInfo3.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.MediaItem.class);
        modelClassesToBuild.add(Product.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ProductList2.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ApiResponse.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RoomItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ContactItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RoomListInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ConfigEntry.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.AdRecord.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatSetting.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatMessage.class);
        modelClassesToBuild.add(Top_tips.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ApiResult.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.SectionList.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserProfile.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.BadgeImage.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.GuardianInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ImageInfo2.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.GuardInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.LiveRoom.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.LevelInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserStatus.class);
        // Collections.unmodifiableSet makes any add or remove through a throw
        // UnsupportedOperationException. The underlying HashSet is referenced only inside this
        // block, so the contents are fixed once the class has loaded and cannot drift from the map
        // or the chain at run time.
        a = Collections.unmodifiableSet(modelClassesToBuild);
    }

    // Schema info of every model class
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // A new HashMap is built on every call, so a caller may change the returned map without
        // affecting later calls. Capacity 71 again rounds to 128 buckets with a threshold of 96,
        // so the 71 puts below never rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(71);
        // Each put pairs a model class with the schema info from a static call on a matching
        // class. The key set here equals the set a. A put whose key is already present would
        // replace the earlier value instead of adding a second entry, leaving one class without
        // its own info.
        infoMap.put(com.dalretec.modellib.data.model.RichContent.class, p3.L4());
        infoMap.put(com.dalretec.modellib.data.model.GalleryItem.class, r3.L4());
        infoMap.put(ButtonInfo.class, com_dalretec_modellib_data_model_ButtonInfoRealmProxy.L4());
        infoMap.put(ChatRequest.class, com_dalretec_modellib_data_model_ChatRequestRealmProxy.L4());
        infoMap.put(ChatRequest_Chatcell.class, com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.L4());
        infoMap.put(ChatRequest_Chatcell_CellFrom.class, com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.L4());
        infoMap.put(ChatRequest_Chatcell_CellTo.class, com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.L4());
        infoMap.put(ChatRequest_Guardian.class, com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.L4());
        infoMap.put(ChatRequest_SendMsg.class, com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.L4());
        infoMap.put(ChatRequest_SendMsg_Button.class, com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.L4());
        infoMap.put(BlogCommentInfo.class, com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.L4());
        infoMap.put(BlogLabelInfo.class, com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.L4());
        infoMap.put(com.dalretec.modellib.data.model.dynamic.DynamicSection.class, n7.L4());
        infoMap.put(DynamicModel.class, com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.L4());
        infoMap.put(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class, q7.L4());
        // Category is keyed to the value from b4 here, and b() separately resolves the same class
        // to "FeeRate". The map key and the table name come from independent code, so a change to
        // the class must be made in both places.
        infoMap.put(com.dalretec.modellib.data.model.Category.class, b4.L4());
        infoMap.put(com.dalretec.modellib.data.model.PopupAd.class, d4.L4());
        infoMap.put(com.dalretec.modellib.data.model.UserListItem.class, f4.L4());
        infoMap.put(Gift.class, com_dalretec_modellib_data_model_gift_GiftRealmProxy.L4());
        infoMap.put(GiftInMsg.class, com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.L4());
        infoMap.put(GiftReward.class, com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.L4());
        infoMap.put(com.dalretec.modellib.data.model.ImageInfo3.class, h4.L4());
        infoMap.put(com.dalretec.modellib.data.model.AppConfig.class, j4.M4());
        infoMap.put(com.dalretec.modellib.data.model.ServerConfig.class, l4.L4());
        infoMap.put(com.dalretec.modellib.data.model.VideoInfo.class, n4.L4());
        infoMap.put(com.dalretec.modellib.data.model.ShotConfig.class, p4.L4());
        infoMap.put(com.dalretec.modellib.data.model.IconEntry.class, r4.L4());
        infoMap.put(com.dalretec.modellib.data.model.GoodsInfo.class, t4.L4());
        infoMap.put(com.dalretec.modellib.data.model.ModuleInfo.class, v4.L4());
        infoMap.put(com.dalretec.modellib.data.model.AppUpdate.class, x4.L4());
        infoMap.put(com.dalretec.modellib.data.model.ChatContact.class, z4.L4());
        infoMap.put(com.dalretec.modellib.data.model.ChatSessionList.class, b5.L4());
        infoMap.put(com.dalretec.modellib.data.model.KeyValuePair.class, d5.L4());
        infoMap.put(AnchorInfo.class, com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.L4());
        infoMap.put(LiveAdInfo.class, com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.L4());
        infoMap.put(PkUserInfo.class, com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.L4());
        infoMap.put(com.dalretec.modellib.data.model.UserAccount.class, f5.L4());
        infoMap.put(com.dalretec.modellib.data.model.MedalBadge.class, h5.L4());
        infoMap.put(com.dalretec.modellib.data.model.MedalWall.class, j5.L4());
        infoMap.put(ComMsgExtData.class, com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.L4());
        infoMap.put(SendMsgBtnInfo.class, com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.L4());
        infoMap.put(SendMsgInfo.class, com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.L4());
        // Lookups in this map depend on Class identity. A key for a class with the same simple
        // name in another package would be a different key, and a query for BubbleMsgHolder would
        // not find it.
        infoMap.put(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class, b8.L4());
        infoMap.put(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class, d8.L4());
        infoMap.put(com.dalretec.modellib.data.model.ImageInfo.class, l5.L4());
        infoMap.put(com.dalretec.modellib.data.model.CounterRecord.class, n5.L4());
        infoMap.put(com.dalretec.modellib.data.model.WalletInfo.class, p5.L4());
        infoMap.put(com.dalretec.modellib.data.model.WithdrawAccount.class, r5.L4());
        infoMap.put(com.dalretec.modellib.data.model.UserInfo3.class, t5.L4());
        infoMap.put(com.dalretec.modellib.data.model.MediaItem.class, v5.L4());
        infoMap.put(Product.class, com_dalretec_modellib_data_model_ProductRealmProxy.L4());
        infoMap.put(com.dalretec.modellib.data.model.ProductList2.class, y5.L4());
        infoMap.put(com.dalretec.modellib.data.model.ApiResponse.class, a6.L4());
        infoMap.put(com.dalretec.modellib.data.model.RoomItem.class, c6.L4());
        infoMap.put(com.dalretec.modellib.data.model.ContactItem.class, e6.L4());
        infoMap.put(com.dalretec.modellib.data.model.RoomListInfo.class, g6.L4());
        infoMap.put(com.dalretec.modellib.data.model.ConfigEntry.class, i6.L4());
        infoMap.put(com.dalretec.modellib.data.model.AdRecord.class, k6.L4());
        infoMap.put(com.dalretec.modellib.data.model.ChatSetting.class, m6.L4());
        infoMap.put(com.dalretec.modellib.data.model.ChatMessage.class, o6.L4());
        infoMap.put(Top_tips.class, com_dalretec_modellib_data_model_Top_tipsRealmProxy.L4());
        infoMap.put(com.dalretec.modellib.data.model.ApiResult.class, r6.L4());
        infoMap.put(com.dalretec.modellib.data.model.SectionList.class, t6.L4());
        infoMap.put(com.dalretec.modellib.data.model.UserProfile.class, v6.L4());
        infoMap.put(com.dalretec.modellib.data.model.BadgeImage.class, x6.L4());
        infoMap.put(com.dalretec.modellib.data.model.GuardianInfo.class, z6.L4());
        infoMap.put(com.dalretec.modellib.data.model.ImageInfo2.class, b7.L4());
        infoMap.put(com.dalretec.modellib.data.model.GuardInfo.class, d7.L4());
        infoMap.put(com.dalretec.modellib.data.model.LiveRoom.class, f7.L4());
        infoMap.put(com.dalretec.modellib.data.model.LevelInfo.class, h7.L4());
        infoMap.put(com.dalretec.modellib.data.model.UserStatus.class, j7.L4());
        // The map is returned as a plain mutable HashMap, not wrapped like the set. Its iteration
        // order does not follow the insertion order above, because HashMap keeps no order.
        return infoMap;
    }

    // Table name of a model class
    @Override
    public String b(Class<? extends RealmModel> clazz) {
        // The argument is checked before the chain because every branch calls clazz.equals. On a
        // null clazz, that call would throw NullPointerException at the first comparison.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);

        // Class does not override equals, so each comparison is identity and only the exact model
        // class matches. A subclass, or the same class loaded by another class loader, falls
        // through every branch to the exception at the end. A class near the bottom costs up to 71
        // comparisons.
        if (clazz.equals(com.dalretec.modellib.data.model.RichContent.class)) {
            // The returned string, not the Java class name, names the table: RichContent resolves
            // to "BannerInfo". Renaming the Java class leaves the table name unchanged, while
            // editing this string binds the class to a differently named table.
            return "BannerInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.GalleryItem.class)) {
            return "BannerInfo_Gallery";
        } else if (clazz.equals(ButtonInfo.class)) {
            return "ButtonInfo";
        } else if (clazz.equals(ChatRequest.class)) {
            return "ChatRequest";
        } else if (clazz.equals(ChatRequest_Chatcell.class)) {
            return "ChatRequest_Chatcell";
        } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return "ChatRequest_Chatcell_CellFrom";
        } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return "ChatRequest_Chatcell_CellTo";
        } else if (clazz.equals(ChatRequest_Guardian.class)) {
            return "ChatRequest_Guardian";
        } else if (clazz.equals(ChatRequest_SendMsg.class)) {
            return "ChatRequest_SendMsg";
        } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return "ChatRequest_SendMsg_Button";
        } else if (clazz.equals(BlogCommentInfo.class)) {
            return "BlogCommentInfo";
        } else if (clazz.equals(BlogLabelInfo.class)) {
            return "BlogLabelInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicSection.class)) {
            // For example, b(DynamicSection.class) fails the first twelve equals checks and
            // returns "DynamicInfo" on the thirteenth.
            return "DynamicInfo";
        } else if (clazz.equals(DynamicModel.class)) {
            return "DynamicModel";
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class)) {
            return "DynamicResult";
        } else if (clazz.equals(com.dalretec.modellib.data.model.Category.class)) {
            return "FeeRate";
        } else if (clazz.equals(com.dalretec.modellib.data.model.PopupAd.class)) {
            return "FloatAdInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserListItem.class)) {
            return "Friend";
        } else if (clazz.equals(Gift.class)) {
            return "Gift";
        } else if (clazz.equals(GiftInMsg.class)) {
            return "GiftInMsg";
        } else if (clazz.equals(GiftReward.class)) {
            return "GiftReward";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ImageInfo3.class)) {
            return "IconInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.AppConfig.class)) {
            return "InitConfig";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ServerConfig.class)) {
            // Several names share the "InitConfig_" prefix, but each is an independent literal.
            // Nothing derives one name from another, so changing "InitConfig" leaves
            // "InitConfig_Config" and the rest of that family as they are.
            return "InitConfig_Config";
        } else if (clazz.equals(com.dalretec.modellib.data.model.VideoInfo.class)) {
            return "InitConfig_Config_LiveModeSecondary";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ShotConfig.class)) {
            return "InitConfig_Config_Pron";
        } else if (clazz.equals(com.dalretec.modellib.data.model.IconEntry.class)) {
            return "InitConfig_Icon";
        } else if (clazz.equals(com.dalretec.modellib.data.model.GoodsInfo.class)) {
            return "InitConfig_Product";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ModuleInfo.class)) {
            return "InitConfig_Tab";
        } else if (clazz.equals(com.dalretec.modellib.data.model.AppUpdate.class)) {
            return "InitConfig_Upgrade";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatContact.class)) {
            return "Intmate_Items";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatSessionList.class)) {
            return "Intmate_msg";
        } else if (clazz.equals(com.dalretec.modellib.data.model.KeyValuePair.class)) {
            return "LabelInfo";
        } else if (clazz.equals(AnchorInfo.class)) {
            // Where the table name equals the simple class name, as with AnchorInfo, the literal
            // is still fixed here and does not follow the class if it is renamed.
            return "AnchorInfo";
        } else if (clazz.equals(LiveAdInfo.class)) {
            return "LiveAdInfo";
        } else if (clazz.equals(PkUserInfo.class)) {
            return "PkUserInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserAccount.class)) {
            return "LoginInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.MedalBadge.class)) {
            return "MedalModel";
        } else if (clazz.equals(com.dalretec.modellib.data.model.MedalWall.class)) {
            return "MedalsInfo";
        } else if (clazz.equals(ComMsgExtData.class)) {
            return "ComMsgExtData";
        } else if (clazz.equals(SendMsgBtnInfo.class)) {
            return "SendMsgBtnInfo";
        } else if (clazz.equals(SendMsgInfo.class)) {
            return "SendMsgInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class)) {
            return "TeamMsgBodyInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class)) {
            return "TeamMsgInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ImageInfo.class)) {
            return "MsgIconInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.CounterRecord.class)) {
            // Table names need not resemble the class: CounterRecord resolves to
            // "MsgToFriendNumCache". To find a model's stored data, look up the string returned
            // here, not the class name.
            return "MsgToFriendNumCache";
        } else if (clazz.equals(com.dalretec.modellib.data.model.WalletInfo.class)) {
            return "MyAccount";
        } else if (clazz.equals(com.dalretec.modellib.data.model.WithdrawAccount.class)) {
            return "MyAccount_Withdraw";
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo3.class)) {
            return "PlacementSenduser";
        } else if (clazz.equals(com.dalretec.modellib.data.model.MediaItem.class)) {
            return "Plist";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ProductList2.class)) {
            return "QuickListResult";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ApiResponse.class)) {
            return "RandomName";
        } else if (clazz.equals(com.dalretec.modellib.data.model.RoomItem.class)) {
            return "RecentHeaderInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ContactItem.class)) {
            return "RecentTopInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.RoomListInfo.class)) {
            return "RecentTopResult";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ConfigEntry.class)) {
            return "Reportlist";
        } else if (clazz.equals(com.dalretec.modellib.data.model.AdRecord.class)) {
            return "SearchResult";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatSetting.class)) {
            return "SystemSettings";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatMessage.class)) {
            return "TeamMsgContentInfo";
        } else if (clazz.equals(Top_tips.class)) {
            // Top_tips keeps its underscore and casing in the table name. Every string is returned
            // exactly as written, with no case or separator conversion.
            return "Top_tips";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ApiResult.class)) {
            return "UrlResult";
        } else if (clazz.equals(com.dalretec.modellib.data.model.SectionList.class)) {
            return "UserAlbumInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserProfile.class)) {
            return "UserInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.BadgeImage.class)) {
            return "UserInfo_Growing";
        } else if (clazz.equals(com.dalretec.modellib.data.model.GuardianInfo.class)) {
            return "UserInfo_Guardian";
        } else if (clazz.equals(com.dalretec.modellib.data.model.ImageInfo2.class)) {
            return "UserInfo_Guardian_Icon";
        } else if (clazz.equals(com.dalretec.modellib.data.model.GuardInfo.class)) {
            return "UserInfo_Guardstat";
        } else if (clazz.equals(com.dalretec.modellib.data.model.LiveRoom.class)) {
            return "UserInfo_Live";
        } else if (clazz.equals(com.dalretec.modellib.data.model.LevelInfo.class)) {
            return "UserLabelInfo";
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserStatus.class)) {
            // UserStatus is the 71st and last branch, so a lookup for it passes all 70 earlier
            // comparisons before returning "UserManagerInfo".
            return "UserManagerInfo";
        } else {
            // Reached for any class not among the 71 above. The library builds the exception for
            // the given class and it is thrown here. Since every other branch returns a non-null
            // literal, b() never returns null.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
