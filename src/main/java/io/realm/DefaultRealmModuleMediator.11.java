/*
 * Routes detached-copy requests for a fixed group of Realm model classes to a static
 * createDetachedCopy on a class chosen for each model. A static block registers 71 model classes
 * in an unmodifiable set. createDetachedCopy finds an object's model class by comparing the
 * superclass of its runtime class with each registered class in turn. The set and the chain of
 * branches list the same classes in the same order, so adding or removing a model means editing
 * both places. The only shared state is that static set, built once when the class is loaded and
 * only read afterwards.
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
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.AppUpdate;
import com.dalretec.modellib.data.model.ApiResponse;
import com.dalretec.modellib.data.model.ApiResult;
import com.dalretec.modellib.data.model.BadgeImage;
import com.dalretec.modellib.data.model.Category;
import com.dalretec.modellib.data.model.ChatContact;
import com.dalretec.modellib.data.model.ChatMessage;
import com.dalretec.modellib.data.model.ChatSessionList;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.ConfigEntry;
import com.dalretec.modellib.data.model.ContactItem;
import com.dalretec.modellib.data.model.CounterRecord;
import com.dalretec.modellib.data.model.AdRecord;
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
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.MedalBadge;
import com.dalretec.modellib.data.model.MedalWall;
import com.dalretec.modellib.data.model.ModuleInfo;
import com.dalretec.modellib.data.model.PopupAd;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.data.model.RichContent;
import com.dalretec.modellib.data.model.RoomItem;
import com.dalretec.modellib.data.model.RoomListInfo;
import com.dalretec.modellib.data.model.SectionList;
import com.dalretec.modellib.data.model.ServerConfig;
import com.dalretec.modellib.data.model.ShotConfig;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserInfo3;
import com.dalretec.modellib.data.model.UserListItem;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserStatus;
import com.dalretec.modellib.data.model.VideoInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.WithdrawAccount;
import com.dalretec.modellib.data.model.GalleryItem;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.modellib.data.model.dynamic.DynamicSection;
import com.dalretec.modellib.data.model.dynamic.DynamicBlogList;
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
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Model classes this mediator covers, filled once when the class is loaded.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // 71 equals the number of add calls below. HashSet rounds it up to a 128-slot table with a
        // resize threshold of 128 × 0.75 = 96, so all 71 entries fit without a rehash.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new java.util.HashSet<>(71);
        // add returns false and leaves the set unchanged when the class is already present, so a
        // duplicated line here would pass silently instead of failing.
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
        // The set has no order, so where a class sits in this list only matters for keeping it
        // line-for-line with the branches in createDetachedCopy.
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
        // Membership is decided by Class equality, so a subclass of a listed model is not itself a
        // member unless it gets its own add line.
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
        // A class added here without a matching branch in createDetachedCopy would be listed as a
        // member, yet copying it would end in the missing-proxy exception.
        modelClassesToBuild.add(UserProfile.class);
        modelClassesToBuild.add(BadgeImage.class);
        modelClassesToBuild.add(GuardianInfo.class);
        modelClassesToBuild.add(ImageInfo2.class);
        modelClassesToBuild.add(GuardInfo.class);
        modelClassesToBuild.add(LiveRoom.class);
        modelClassesToBuild.add(LevelInfo.class);
        modelClassesToBuild.add(UserStatus.class);
        // After wrapping, any add or remove through modelClasses throws
        // UnsupportedOperationException. The builder set is reachable only inside this static
        // block, so the wrapper is the one view left.
        modelClasses = java.util.Collections.unmodifiableSet(modelClassesToBuild);
    }

    /**
     * Produces a detached copy by finding the object's model class. It hands the object (cast to
     * that model type), the literal 0, the caller's maxDepth and the caller's cache to the
     * matching static createDetachedCopy. How deep and which fields get copied is left entirely to
     * that called method; this one only selects it and types the result as E.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Realm hands out managed objects as instances of generated subclasses of the model. For a
        // managed Gift, getSuperclass returns Gift.class and the Gift branch matches. An unmanaged
        // Gift made with new has Gift.class as its runtime class, so the lookup yields whatever
        // Gift extends and usually falls through to the exception. A null realmObject throws
        // NullPointerException here. The raw Class type makes clazz.cast return Object, which the
        // (E) casts below narrow without a compile-time check.
        Class clazz = realmObject.getClass().getSuperclass();


        // Branches test exact equality, not isAssignableFrom, so at most one branch can match a
        // given class. The first match returns at once, and the order of the branches cannot
        // change which method runs.
        if (clazz.equals(RichContent.class)) {
            // clazz.cast checks at run time that the returned object really is a RichContent and
            // throws ClassCastException if not. The outer (E) cast is unchecked, so a mismatch
            // between E and the model class only shows up where the caller uses the result.
            return (E) clazz.cast(p3.createDetachedCopy((RichContent) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(GalleryItem.class)) {
            return (E) clazz.cast(r3.createDetachedCopy((GalleryItem) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ButtonInfo.class)) {
            // Every branch passes the literal 0 in the same position, before maxDepth, so nothing
            // from the caller except maxDepth and cache reaches the called method.
            return (E) clazz.cast(com_dalretec_modellib_data_model_ButtonInfoRealmProxy.createDetachedCopy((ButtonInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequestRealmProxy.createDetachedCopy((ChatRequest) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest_Chatcell.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.createDetachedCopy((ChatRequest_Chatcell) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.createDetachedCopy((ChatRequest_Chatcell_CellFrom) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.createDetachedCopy((ChatRequest_Chatcell_CellTo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest_Guardian.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.createDetachedCopy((ChatRequest_Guardian) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest_SendMsg.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.createDetachedCopy((ChatRequest_SendMsg) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.createDetachedCopy((ChatRequest_SendMsg_Button) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(BlogCommentInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.createDetachedCopy((BlogCommentInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(BlogLabelInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.createDetachedCopy((BlogLabelInfo) realmObject, 0, maxDepth, cache));
        }

        // This branch calls a class with a short name rather than a long generated name, but the
        // call shape is identical: the object cast to the model type, 0, maxDepth and cache.
        if (clazz.equals(DynamicSection.class)) {
            return (E) clazz.cast(n7.createDetachedCopy((DynamicSection) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(DynamicModel.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.createDetachedCopy((DynamicModel) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(DynamicBlogList.class)) {
            return (E) clazz.cast(q7.createDetachedCopy((DynamicBlogList) realmObject, 0, maxDepth, cache));
        }

        // Category is the sixteenth branch, so a Category object fails 15 equality tests before it
        // matches. Reordering branches changes only this cost, never the method that runs.
        if (clazz.equals(Category.class)) {
            return (E) clazz.cast(b4.createDetachedCopy((Category) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(PopupAd.class)) {
            return (E) clazz.cast(d4.createDetachedCopy((PopupAd) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(UserListItem.class)) {
            return (E) clazz.cast(f4.createDetachedCopy((UserListItem) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(Gift.class)) {
            // The cast of realmObject to Gift cannot fail here, because the equality test just
            // above proved that its runtime class directly extends Gift.
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftRealmProxy.createDetachedCopy((Gift) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(GiftInMsg.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.createDetachedCopy((GiftInMsg) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(GiftReward.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.createDetachedCopy((GiftReward) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ImageInfo3.class)) {
            return (E) clazz.cast(h4.createDetachedCopy((ImageInfo3) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(AppConfig.class)) {
            return (E) clazz.cast(j4.createDetachedCopy((AppConfig) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ServerConfig.class)) {
            return (E) clazz.cast(l4.createDetachedCopy((ServerConfig) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(VideoInfo.class)) {
            return (E) clazz.cast(n4.createDetachedCopy((VideoInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ShotConfig.class)) {
            return (E) clazz.cast(p4.createDetachedCopy((ShotConfig) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(IconEntry.class)) {
            return (E) clazz.cast(r4.createDetachedCopy((IconEntry) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(GoodsInfo.class)) {
            return (E) clazz.cast(t4.createDetachedCopy((GoodsInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ModuleInfo.class)) {
            return (E) clazz.cast(v4.createDetachedCopy((ModuleInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(AppUpdate.class)) {
            return (E) clazz.cast(x4.createDetachedCopy((AppUpdate) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatContact.class)) {
            return (E) clazz.cast(z4.createDetachedCopy((ChatContact) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatSessionList.class)) {
            return (E) clazz.cast(b5.createDetachedCopy((ChatSessionList) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(KeyValuePair.class)) {
            return (E) clazz.cast(d5.createDetachedCopy((KeyValuePair) realmObject, 0, maxDepth, cache));
        }

        // clazz.equals compares Class objects, so two models sharing a simple name in different
        // packages would still be told apart. Only the imports decide which class this branch
        // refers to.
        if (clazz.equals(AnchorInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.createDetachedCopy((AnchorInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(LiveAdInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.createDetachedCopy((LiveAdInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(PkUserInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.createDetachedCopy((PkUserInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(UserAccount.class)) {
            return (E) clazz.cast(f5.createDetachedCopy((UserAccount) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(MedalBadge.class)) {
            return (E) clazz.cast(h5.createDetachedCopy((MedalBadge) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(MedalWall.class)) {
            return (E) clazz.cast(j5.createDetachedCopy((MedalWall) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ComMsgExtData.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.createDetachedCopy((ComMsgExtData) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(SendMsgBtnInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.createDetachedCopy((SendMsgBtnInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(SendMsgInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.createDetachedCopy((SendMsgInfo) realmObject, 0, maxDepth, cache));
        }

        // getSuperclass looks exactly one level up. An object whose runtime class sits two levels
        // below BubbleMsgHolder would match no branch and reach the exception at the end.
        if (clazz.equals(BubbleMsgHolder.class)) {
            return (E) clazz.cast(b8.createDetachedCopy((BubbleMsgHolder) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(BubbleMsgInfo.class)) {
            return (E) clazz.cast(d8.createDetachedCopy((BubbleMsgInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ImageInfo.class)) {
            return (E) clazz.cast(l5.createDetachedCopy((ImageInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(CounterRecord.class)) {
            return (E) clazz.cast(n5.createDetachedCopy((CounterRecord) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(WalletInfo.class)) {
            return (E) clazz.cast(p5.createDetachedCopy((WalletInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(WithdrawAccount.class)) {
            return (E) clazz.cast(r5.createDetachedCopy((WithdrawAccount) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(UserInfo3.class)) {
            return (E) clazz.cast(t5.createDetachedCopy((UserInfo3) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(MediaItem.class)) {
            return (E) clazz.cast(v5.createDetachedCopy((MediaItem) realmObject, 0, maxDepth, cache));
        }

        // The cache map is passed through untouched: this method neither reads nor clears it. Any
        // entries the called method adds remain in the caller's map after the return.
        if (clazz.equals(Product.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ProductList2.class)) {
            return (E) clazz.cast(y5.createDetachedCopy((ProductList2) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ApiResponse.class)) {
            return (E) clazz.cast(a6.createDetachedCopy((ApiResponse) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(RoomItem.class)) {
            return (E) clazz.cast(c6.createDetachedCopy((RoomItem) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ContactItem.class)) {
            return (E) clazz.cast(e6.createDetachedCopy((ContactItem) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(RoomListInfo.class)) {
            return (E) clazz.cast(g6.createDetachedCopy((RoomListInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ConfigEntry.class)) {
            return (E) clazz.cast(i6.createDetachedCopy((ConfigEntry) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(AdRecord.class)) {
            return (E) clazz.cast(k6.createDetachedCopy((AdRecord) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatSetting.class)) {
            return (E) clazz.cast(m6.createDetachedCopy((ChatSetting) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ChatMessage.class)) {
            return (E) clazz.cast(o6.createDetachedCopy((ChatMessage) realmObject, 0, maxDepth, cache));
        }

        // The branch order mirrors the add order in the static block, so the two lists can be
        // checked against each other line by line when a model is added or removed.
        if (clazz.equals(Top_tips.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_Top_tipsRealmProxy.createDetachedCopy((Top_tips) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ApiResult.class)) {
            return (E) clazz.cast(r6.createDetachedCopy((ApiResult) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(SectionList.class)) {
            return (E) clazz.cast(t6.createDetachedCopy((SectionList) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(UserProfile.class)) {
            return (E) clazz.cast(v6.createDetachedCopy((UserProfile) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(BadgeImage.class)) {
            return (E) clazz.cast(x6.createDetachedCopy((BadgeImage) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(GuardianInfo.class)) {
            return (E) clazz.cast(z6.createDetachedCopy((GuardianInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(ImageInfo2.class)) {
            return (E) clazz.cast(b7.createDetachedCopy((ImageInfo2) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(GuardInfo.class)) {
            return (E) clazz.cast(d7.createDetachedCopy((GuardInfo) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(LiveRoom.class)) {
            return (E) clazz.cast(f7.createDetachedCopy((LiveRoom) realmObject, 0, maxDepth, cache));
        }

        if (clazz.equals(LevelInfo.class)) {
            return (E) clazz.cast(h7.createDetachedCopy((LevelInfo) realmObject, 0, maxDepth, cache));
        }

        // UserStatus is the 71st and last branch, so a UserStatus object is compared with 70 other
        // classes before it matches. Each test is a cheap Class equality, but the chain grows
        // linearly with the number of models.
        if (clazz.equals(UserStatus.class)) {
            return (E) clazz.cast(j7.createDetachedCopy((UserStatus) realmObject, 0, maxDepth, cache));
        }

        // Reached only when no branch matched, such as for an unmanaged object or a model class
        // absent from this chain. The exception comes from
        // RealmProxyMediator.getMissingProxyClassException for clazz and is thrown, so no fallback
        // value is returned for unknown classes.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

}
