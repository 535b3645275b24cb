/*
 * Lists the Realm model classes of one module and routes a copy-or-update request for any of them
 * to a per-model class's static b method. A static initializer builds the class set once, when the
 * class is loaded, and then freezes it. copyOrUpdate finds the model class of the incoming object,
 * unwrapping a proxy, and tests it against each model class in turn. On a match it looks up that
 * class's column info in the Realm's schema, passes it to b with the object, fromRealm, the cache
 * map and the import flags, and casts the result back. A class with no branch ends in an
 * exception, and the cache map and flags are passed through without this class reading or changing
 * them.
 */
package io.realm;

import com.dalretec.modellib.data.model.AdRecord;
import com.dalretec.modellib.data.model.ApiResponse;
import com.dalretec.modellib.data.model.ApiResult;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.AppUpdate;
import com.dalretec.modellib.data.model.BadgeImage;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.data.model.ChatContact;
import com.dalretec.modellib.data.model.ChatMessage;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;
import com.dalretec.modellib.data.model.ChatSessionList;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.ConfigEntry;
import com.dalretec.modellib.data.model.ContactItem;
import com.dalretec.modellib.data.model.CounterRecord;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.GoodsInfo;
import com.dalretec.modellib.data.model.GuardInfo;
import com.dalretec.modellib.data.model.GuardianInfo;
import com.dalretec.modellib.data.model.IconEntry;
import com.dalretec.modellib.data.model.ImageInfo;
import com.dalretec.modellib.data.model.ImageInfo2;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.KeyValuePair;
import com.dalretec.modellib.data.model.LevelInfo;
import com.dalretec.modellib.data.model.LiveRoom;
import com.dalretec.modellib.data.model.MedalBadge;
import com.dalretec.modellib.data.model.MedalWall;
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.ModuleInfo;
import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.RoomItem;
import com.dalretec.modellib.data.model.RoomListInfo;
import com.dalretec.modellib.data.model.SectionList;
import com.dalretec.modellib.data.model.ServerConfig;
import com.dalretec.modellib.data.model.ShotConfig;
import com.dalretec.modellib.data.model.Top_tips;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserInfo3;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserStatus;
import com.dalretec.modellib.data.model.VideoInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.WithdrawAccount;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicBlogList;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.data.model.dynamic.DynamicSection;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftReward;
import com.dalretec.modellib.data.model.live.AnchorInfo;
import com.dalretec.modellib.data.model.live.LiveAdInfo;
import com.dalretec.modellib.data.model.live.PkUserInfo;
import com.dalretec.modellib.data.model.msg.BubbleMsgHolder;
import com.dalretec.modellib.data.model.msg.BubbleMsgInfo;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;
import com.dalretec.modellib.data.model.msg.SendMsgBtnInfo;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Its copyOrUpdate chain must stay in step with the modelClasses set, because a class listed in
 * the set but given no branch there falls through to the final throw.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Set of model classes this mediator serves, filled once when the class is loaded.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // The initial capacity of 71 equals the number of add calls that follow. java.util.HashMap
        // rounds 71 up to a 128-slot table whose resize threshold, at the default 0.75 load
        // factor, is 96, so all 71 entries fit without a rehash. Adding more than 25 further
        // classes would cause one resize, and that cost is paid only at class load.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new java.util.HashSet<>(71);
        // Insertion order carries no meaning, since a HashSet keeps no order, and adding the same
        // class twice is silently ignored, so a duplicated line cannot change the set's size.
        modelClassesToBuild.add(RichContent.class);
        modelClassesToBuild.add(GalleryItem.class);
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
        modelClassesToBuild.add(DynamicSection.class);
        modelClassesToBuild.add(DynamicModel.class);
        modelClassesToBuild.add(DynamicBlogList.class);
        modelClassesToBuild.add(Category.class);
        modelClassesToBuild.add(PopupAd.class);
        modelClassesToBuild.add(UserListItem.class);
        modelClassesToBuild.add(Gift.class);
        modelClassesToBuild.add(GiftInMsg.class);
        modelClassesToBuild.add(GiftReward.class);
        modelClassesToBuild.add(ImageInfo3.class);
        modelClassesToBuild.add(AppConfig.class);
        modelClassesToBuild.add(ServerConfig.class);
        modelClassesToBuild.add(VideoInfo.class);
        modelClassesToBuild.add(ShotConfig.class);
        modelClassesToBuild.add(IconEntry.class);
        modelClassesToBuild.add(GoodsInfo.class);
        modelClassesToBuild.add(ModuleInfo.class);
        modelClassesToBuild.add(AppUpdate.class);
        modelClassesToBuild.add(ChatContact.class);
        modelClassesToBuild.add(ChatSessionList.class);
        modelClassesToBuild.add(KeyValuePair.class);
        modelClassesToBuild.add(AnchorInfo.class);
        modelClassesToBuild.add(LiveAdInfo.class);
        modelClassesToBuild.add(PkUserInfo.class);
        modelClassesToBuild.add(UserAccount.class);
        modelClassesToBuild.add(MedalBadge.class);
        modelClassesToBuild.add(MedalWall.class);
        modelClassesToBuild.add(ComMsgExtData.class);
        modelClassesToBuild.add(SendMsgBtnInfo.class);
        modelClassesToBuild.add(SendMsgInfo.class);
        modelClassesToBuild.add(BubbleMsgHolder.class);
        modelClassesToBuild.add(BubbleMsgInfo.class);
        modelClassesToBuild.add(ImageInfo.class);
        modelClassesToBuild.add(CounterRecord.class);
        modelClassesToBuild.add(WalletInfo.class);
        modelClassesToBuild.add(WithdrawAccount.class);
        modelClassesToBuild.add(UserInfo3.class);
        modelClassesToBuild.add(MediaItem.class);
        modelClassesToBuild.add(Product.class);
        modelClassesToBuild.add(ProductList2.class);
        modelClassesToBuild.add(ApiResponse.class);
        modelClassesToBuild.add(RoomItem.class);
        modelClassesToBuild.add(ContactItem.class);
        modelClassesToBuild.add(RoomListInfo.class);
        modelClassesToBuild.add(ConfigEntry.class);
        modelClassesToBuild.add(AdRecord.class);
        modelClassesToBuild.add(ChatSetting.class);
        modelClassesToBuild.add(ChatMessage.class);
        modelClassesToBuild.add(Top_tips.class);
        modelClassesToBuild.add(ApiResult.class);
        modelClassesToBuild.add(SectionList.class);
        modelClassesToBuild.add(UserProfile.class);
        modelClassesToBuild.add(BadgeImage.class);
        modelClassesToBuild.add(GuardianInfo.class);
        modelClassesToBuild.add(ImageInfo2.class);
        modelClassesToBuild.add(GuardInfo.class);
        modelClassesToBuild.add(LiveRoom.class);
        modelClassesToBuild.add(LevelInfo.class);
        modelClassesToBuild.add(UserStatus.class);
        // Wrapping in Collections.unmodifiableSet makes any add, remove or clear through
        // modelClasses throw UnsupportedOperationException. The builder set is a local with no
        // other reference once the block ends, so the view cannot change under readers. The JVM
        // runs this static initializer once and completes it before other threads can use the
        // class.
        modelClasses = java.util.Collections.unmodifiableSet(modelClassesToBuild);
    }

    /**
     * Each branch passes context, the column info, the object, fromRealm, cache and flags straight
     * through, and none of them is read or changed in this method. The unchecked (E) cast is
     * backed at runtime by clazz.cast, which throws ClassCastException if the returned object is
     * not an instance of clazz and lets null through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm context, E realmCacheObject, boolean fromRealm, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy subclasses its model class, so look past it to the model class itself
        Class<?> clazz = (realmCacheObject instanceof RealmObjectProxy) ? realmCacheObject.getClass().getSuperclass() : realmCacheObject.getClass();

        // The tests use equals on Class objects, which means exact identity. A plain subclass of a
        // model class that is not a RealmObjectProxy keeps its own class in clazz, matches no
        // branch and reaches the exception. A null realmCacheObject never gets here, because
        // instanceof is false for null and the getClass call then throws NullPointerException.
        // Branches are tried in order, so UserStatus, the last one, is found only after 70 failed
        // comparisons.
        if (clazz.equals(RichContent.class)) {
            // Column info is looked up through context.getSchema() on each call rather than stored
            // in this class, and it is cast to p3.a_2. If the schema handed back column info of
            // another type for RichContent, the cast would throw ClassCastException before p3.b is
            // called.
            return (E) clazz.cast(p3.b(context, (p3.a_2) context.getSchema().getColumnInfo(RichContent.class), (RichContent) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(GalleryItem.class)) {
            // GalleryItem follows the same three-step shape as every branch: look up column info
            // by the model class, cast it and the object to the types b expects, then cast the
            // result back with clazz.cast. A new model needs its own class literal in every one of
            // those places. A wrong literal in getColumnInfo would still compile and would fail
            // only when that branch runs.
            return (E) clazz.cast(r3.b(context, (r3.a_2) context.getSchema().getColumnInfo(GalleryItem.class), (GalleryItem) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ButtonInfo.class)) {
            // Target classes come in two naming forms: short ones such as p3, and long
            // package-derived proxy names like this one with a nested ButtonInfoColumnInfo type.
            // The call shape is identical, so the branch logic does not depend on which form a
            // model uses.
            return (E) clazz.cast(com_dalretec_modellib_data_model_ButtonInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_ButtonInfoRealmProxy.ButtonInfoColumnInfo) context.getSchema().getColumnInfo(ButtonInfo.class), (ButtonInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequestRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequestRealmProxy.ChatRequestColumnInfo) context.getSchema().getColumnInfo(ChatRequest.class), (ChatRequest) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest_Chatcell.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.ChatRequest_ChatcellColumnInfo) context.getSchema().getColumnInfo(ChatRequest_Chatcell.class), (ChatRequest_Chatcell) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.ChatRequest_Chatcell_CellFromColumnInfo) context.getSchema().getColumnInfo(ChatRequest_Chatcell_CellFrom.class), (ChatRequest_Chatcell_CellFrom) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.ChatRequest_Chatcell_CellToColumnInfo) context.getSchema().getColumnInfo(ChatRequest_Chatcell_CellTo.class), (ChatRequest_Chatcell_CellTo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest_Guardian.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.ChatRequest_GuardianColumnInfo) context.getSchema().getColumnInfo(ChatRequest_Guardian.class), (ChatRequest_Guardian) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest_SendMsg.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.ChatRequest_SendMsgColumnInfo) context.getSchema().getColumnInfo(ChatRequest_SendMsg.class), (ChatRequest_SendMsg) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.b(context, (com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.ChatRequest_SendMsg_ButtonColumnInfo) context.getSchema().getColumnInfo(ChatRequest_SendMsg_Button.class), (ChatRequest_SendMsg_Button) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(BlogCommentInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.BlogCommentInfoColumnInfo) context.getSchema().getColumnInfo(BlogCommentInfo.class), (BlogCommentInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(BlogLabelInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.BlogLabelInfoColumnInfo) context.getSchema().getColumnInfo(BlogLabelInfo.class), (BlogLabelInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(DynamicSection.class)) {
            // DynamicSection's column info is cast to n7.b_2, while RichContent's used p3.a_2.
            // Each cast type has to fit the parameter of that class's b method or the line does
            // not compile, so copying a neighbouring branch means changing every type name in it.
            return (E) clazz.cast(n7.b(context, (n7.b_2) context.getSchema().getColumnInfo(DynamicSection.class), (DynamicSection) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(DynamicModel.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.b(context, (com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.DynamicModelColumnInfo) context.getSchema().getColumnInfo(DynamicModel.class), (DynamicModel) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(DynamicBlogList.class)) {
            // The cast of realmCacheObject to DynamicBlogList cannot fail here. clazz equals that
            // class exactly, being either the object's own class or the superclass of its proxy,
            // so the object is an instance of it.
            return (E) clazz.cast(q7.b(context, (q7.b_2) context.getSchema().getColumnInfo(DynamicBlogList.class), (DynamicBlogList) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(Category.class)) {
            // Because the equality tests cannot overlap, moving branches changes only how many
            // comparisons a given class costs, never which target it reaches.
            return (E) clazz.cast(b4.b(context, (b4.b_2) context.getSchema().getColumnInfo(Category.class), (Category) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(PopupAd.class)) {
            return (E) clazz.cast(d4.b(context, (d4.b_2) context.getSchema().getColumnInfo(PopupAd.class), (PopupAd) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(UserListItem.class)) {
            return (E) clazz.cast(f4.b(context, (f4.b_2) context.getSchema().getColumnInfo(UserListItem.class), (UserListItem) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(Gift.class)) {
            // Gift, GiftInMsg and GiftReward each need their own branch. equals on Class objects
            // never matches two different classes, whatever the relation between them.
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftRealmProxy.b(context, (com_dalretec_modellib_data_model_gift_GiftRealmProxy.GiftColumnInfo) context.getSchema().getColumnInfo(Gift.class), (Gift) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(GiftInMsg.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.b(context, (com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.GiftInMsgColumnInfo) context.getSchema().getColumnInfo(GiftInMsg.class), (GiftInMsg) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(GiftReward.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.b(context, (com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.GiftRewardColumnInfo) context.getSchema().getColumnInfo(GiftReward.class), (GiftReward) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ImageInfo3.class)) {
            // ImageInfo3 is matched here, well before ImageInfo and ImageInfo2. Matching one never
            // routes another, so each keeps its own target: h4 here, l5 and b7 for the others.
            return (E) clazz.cast(h4.b(context, (h4.b_2) context.getSchema().getColumnInfo(ImageInfo3.class), (ImageInfo3) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(AppConfig.class)) {
            return (E) clazz.cast(j4.b(context, (j4.b_2) context.getSchema().getColumnInfo(AppConfig.class), (AppConfig) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ServerConfig.class)) {
            return (E) clazz.cast(l4.b(context, (l4.b_2) context.getSchema().getColumnInfo(ServerConfig.class), (ServerConfig) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(VideoInfo.class)) {
            return (E) clazz.cast(n4.b(context, (n4.b_2) context.getSchema().getColumnInfo(VideoInfo.class), (VideoInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ShotConfig.class)) {
            return (E) clazz.cast(p4.b(context, (p4.b_2) context.getSchema().getColumnInfo(ShotConfig.class), (ShotConfig) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(IconEntry.class)) {
            return (E) clazz.cast(r4.b(context, (r4.b_2) context.getSchema().getColumnInfo(IconEntry.class), (IconEntry) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(GoodsInfo.class)) {
            return (E) clazz.cast(t4.b(context, (t4.b_2) context.getSchema().getColumnInfo(GoodsInfo.class), (GoodsInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ModuleInfo.class)) {
            return (E) clazz.cast(v4.b(context, (v4.b_2) context.getSchema().getColumnInfo(ModuleInfo.class), (ModuleInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(AppUpdate.class)) {
            return (E) clazz.cast(x4.b(context, (x4.b_2) context.getSchema().getColumnInfo(AppUpdate.class), (AppUpdate) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatContact.class)) {
            return (E) clazz.cast(z4.b(context, (z4.b_2) context.getSchema().getColumnInfo(ChatContact.class), (ChatContact) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatSessionList.class)) {
            return (E) clazz.cast(b5.b(context, (b5.b_2) context.getSchema().getColumnInfo(ChatSessionList.class), (ChatSessionList) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(KeyValuePair.class)) {
            return (E) clazz.cast(d5.b(context, (d5.b_2) context.getSchema().getColumnInfo(KeyValuePair.class), (KeyValuePair) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(AnchorInfo.class)) {
            // context is typed as Realm in the signature, so this method can reach these
            // live-package proxies only with that Realm type.
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.AnchorInfoColumnInfo) context.getSchema().getColumnInfo(AnchorInfo.class), (AnchorInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(LiveAdInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.LiveAdInfoColumnInfo) context.getSchema().getColumnInfo(LiveAdInfo.class), (LiveAdInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(PkUserInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.PkUserInfoColumnInfo) context.getSchema().getColumnInfo(PkUserInfo.class), (PkUserInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(UserAccount.class)) {
            // The schema lookup runs only after the class test succeeds, so context.getSchema() is
            // touched only for a class that has a branch.
            return (E) clazz.cast(f5.b(context, (f5.b_2) context.getSchema().getColumnInfo(UserAccount.class), (UserAccount) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(MedalBadge.class)) {
            return (E) clazz.cast(h5.b(context, (h5.b_2) context.getSchema().getColumnInfo(MedalBadge.class), (MedalBadge) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(MedalWall.class)) {
            return (E) clazz.cast(j5.b(context, (j5.b_2) context.getSchema().getColumnInfo(MedalWall.class), (MedalWall) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ComMsgExtData.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.b(context, (com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.ComMsgExtDataColumnInfo) context.getSchema().getColumnInfo(ComMsgExtData.class), (ComMsgExtData) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(SendMsgBtnInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.SendMsgBtnInfoColumnInfo) context.getSchema().getColumnInfo(SendMsgBtnInfo.class), (SendMsgBtnInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(SendMsgInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.b(context, (com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.SendMsgInfoColumnInfo) context.getSchema().getColumnInfo(SendMsgInfo.class), (SendMsgInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(BubbleMsgHolder.class)) {
            // BubbleMsgHolder and BubbleMsgInfo use the short names b8 and d8, while their package
            // neighbours ComMsgExtData, SendMsgBtnInfo and SendMsgInfo use long proxy names. The
            // branch shape is the same, so a target's name says nothing about which package its
            // model is in.
            return (E) clazz.cast(b8.b(context, (b8.b_2) context.getSchema().getColumnInfo(BubbleMsgHolder.class), (BubbleMsgHolder) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(BubbleMsgInfo.class)) {
            return (E) clazz.cast(d8.b(context, (d8.b_2) context.getSchema().getColumnInfo(BubbleMsgInfo.class), (BubbleMsgInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ImageInfo.class)) {
            return (E) clazz.cast(l5.b(context, (l5.b_2) context.getSchema().getColumnInfo(ImageInfo.class), (ImageInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(CounterRecord.class)) {
            return (E) clazz.cast(n5.b(context, (n5.b_2) context.getSchema().getColumnInfo(CounterRecord.class), (CounterRecord) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(WalletInfo.class)) {
            return (E) clazz.cast(p5.b(context, (p5.b_2) context.getSchema().getColumnInfo(WalletInfo.class), (WalletInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(WithdrawAccount.class)) {
            return (E) clazz.cast(r5.b(context, (r5.b_2) context.getSchema().getColumnInfo(WithdrawAccount.class), (WithdrawAccount) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(UserInfo3.class)) {
            return (E) clazz.cast(t5.b(context, (t5.b_2) context.getSchema().getColumnInfo(UserInfo3.class), (UserInfo3) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(MediaItem.class)) {
            return (E) clazz.cast(v5.b(context, (v5.b_2) context.getSchema().getColumnInfo(MediaItem.class), (MediaItem) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(Product.class)) {
            // fromRealm is forwarded as given for every model. This method neither sets nor checks
            // it, so a wrong value from the caller is passed on unchanged.
            return (E) clazz.cast(com_dalretec_modellib_data_model_ProductRealmProxy.b(context, (com_dalretec_modellib_data_model_ProductRealmProxy.ProductColumnInfo) context.getSchema().getColumnInfo(Product.class), (Product) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ProductList2.class)) {
            return (E) clazz.cast(y5.b(context, (y5.b_2) context.getSchema().getColumnInfo(ProductList2.class), (ProductList2) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ApiResponse.class)) {
            return (E) clazz.cast(a6.b(context, (a6.b_2) context.getSchema().getColumnInfo(ApiResponse.class), (ApiResponse) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(RoomItem.class)) {
            return (E) clazz.cast(c6.b(context, (c6.b_2) context.getSchema().getColumnInfo(RoomItem.class), (RoomItem) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ContactItem.class)) {
            return (E) clazz.cast(e6.b(context, (e6.b_2) context.getSchema().getColumnInfo(ContactItem.class), (ContactItem) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(RoomListInfo.class)) {
            return (E) clazz.cast(g6.b(context, (g6.b_2) context.getSchema().getColumnInfo(RoomListInfo.class), (RoomListInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ConfigEntry.class)) {
            return (E) clazz.cast(i6.b(context, (i6.b_2) context.getSchema().getColumnInfo(ConfigEntry.class), (ConfigEntry) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(AdRecord.class)) {
            // Each branch returns directly, so at most one b method runs per call and no later
            // test is evaluated once a match is found.
            return (E) clazz.cast(k6.b(context, (k6.b_2) context.getSchema().getColumnInfo(AdRecord.class), (AdRecord) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatSetting.class)) {
            return (E) clazz.cast(m6.b(context, (m6.b_2) context.getSchema().getColumnInfo(ChatSetting.class), (ChatSetting) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ChatMessage.class)) {
            return (E) clazz.cast(o6.b(context, (o6.b_2) context.getSchema().getColumnInfo(ChatMessage.class), (ChatMessage) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(Top_tips.class)) {
            // Top_tips keeps its underscore both in the class literal and in the nested
            // Top_tipsColumnInfo type. The schema lookup key is the class literal, so the nested
            // type's name does not affect which column info is fetched.
            return (E) clazz.cast(com_dalretec_modellib_data_model_Top_tipsRealmProxy.b(context, (com_dalretec_modellib_data_model_Top_tipsRealmProxy.Top_tipsColumnInfo) context.getSchema().getColumnInfo(Top_tips.class), (Top_tips) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ApiResult.class)) {
            return (E) clazz.cast(r6.b(context, (r6.b_2) context.getSchema().getColumnInfo(ApiResult.class), (ApiResult) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(SectionList.class)) {
            return (E) clazz.cast(t6.b(context, (t6.b_2) context.getSchema().getColumnInfo(SectionList.class), (SectionList) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(UserProfile.class)) {
            return (E) clazz.cast(v6.b(context, (v6.b_2) context.getSchema().getColumnInfo(UserProfile.class), (UserProfile) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(BadgeImage.class)) {
            return (E) clazz.cast(x6.b(context, (x6.b_2) context.getSchema().getColumnInfo(BadgeImage.class), (BadgeImage) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(GuardianInfo.class)) {
            // ChatRequest_Guardian near the top, GuardianInfo here and GuardInfo below are three
            // separate model classes. Renaming any of them means changing its import, its entry in
            // the static block and its branch here together.
            return (E) clazz.cast(z6.b(context, (z6.b_2) context.getSchema().getColumnInfo(GuardianInfo.class), (GuardianInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(ImageInfo2.class)) {
            return (E) clazz.cast(b7.b(context, (b7.b_2) context.getSchema().getColumnInfo(ImageInfo2.class), (ImageInfo2) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(GuardInfo.class)) {
            return (E) clazz.cast(d7.b(context, (d7.b_2) context.getSchema().getColumnInfo(GuardInfo.class), (GuardInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(LiveRoom.class)) {
            return (E) clazz.cast(f7.b(context, (f7.b_2) context.getSchema().getColumnInfo(LiveRoom.class), (LiveRoom) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(LevelInfo.class)) {
            return (E) clazz.cast(h7.b(context, (h7.b_2) context.getSchema().getColumnInfo(LevelInfo.class), (LevelInfo) realmCacheObject, fromRealm, cache, flags));
        } else if (clazz.equals(UserStatus.class)) {
            // UserStatus is the last class tried, so an object of an unknown class also fails all
            // 71 comparisons before reaching the else.
            return (E) clazz.cast(j7.b(context, (j7.b_2) context.getSchema().getColumnInfo(UserStatus.class), (UserStatus) realmCacheObject, fromRealm, cache, flags));
        } else {
            // The exception returned by RealmProxyMediator.getMissingProxyClassException for clazz
            // is thrown here. No b method was called on this path, so nothing has been handed to
            // any target before the exception propagates.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
