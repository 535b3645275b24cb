/*
 * Registers a fixed set of model classes and sends each model object given to the dispatch method
 * to the static method of the one proxy class that handles that model class. The static block runs
 * once, when the class is initialized, and fills the read-only class set before any instance
 * method can run. The dispatch method reads no shared state. It works out the object's model
 * class, walks an if-else chain comparing that class against each registered class, and returns
 * the long produced by the matched proxy call. The realm and cache arguments pass through
 * untouched, and a class with no branch ends in a thrown exception rather than a default value.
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
import java.util.Map;
import java.util.Set;

/**
 * Extends the library's proxy mediator and is package-private, so outside code reaches the
 * overriding dispatch method through the base type rather than through this class directly.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {


    /**
     * Holds all 71 model classes the mediator knows, wrapped unmodifiable at the end of the static
     * block. Each entry is a Class object compared by identity, so the order of the adds has no
     * effect on membership. It is written only in the static initializer, and being static final,
     * any thread that sees the class initialized sees the filled set.
     */
    private static final Set<Class<? extends RealmModel>> a;
    static {
        // The initial capacity of 71 matches the number of adds that follow. HashSet passes it to
        // HashMap, which rounds it up to 128 buckets with a resize threshold of 128 × 0.75 = 96,
        // so all 71 insertions fit without rehashing. Adding more than 25 further classes would
        // cross 96 and cause one resize, which costs time but does not change results.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new java.util.HashSet<>(71);
        // Classes are added in the same order the dispatch chain tests them, which makes it easy
        // to check that each registered class has a branch. A class added here without a matching
        // branch would still fall through to the exception at the end of the dispatch method.
        modelClassesToBuild.add(io.realm.BannerInfoSchema.class);
        modelClassesToBuild.add(io.realm.BannerInfo_GallerySchema.class);
        // Classes written by simple name come from the imports above, and the fully qualified ones
        // are referenced in place. Both forms add the same kind of entry, since only the Class
        // object itself goes into the set.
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
        modelClassesToBuild.add(io.realm.DynamicInfoSchema.class);
        modelClassesToBuild.add(DynamicModel.class);
        modelClassesToBuild.add(io.realm.DynamicExtRealmHelper.class);
        modelClassesToBuild.add(io.realm.FeeRateSchema.class);
        modelClassesToBuild.add(io.realm.FloatAdInfoSchema.class);
        modelClassesToBuild.add(io.realm.FriendSchema.class);
        modelClassesToBuild.add(Gift.class);
        modelClassesToBuild.add(GiftInMsg.class);
        modelClassesToBuild.add(GiftReward.class);
        modelClassesToBuild.add(io.realm.IconInfoSchema.class);
        modelClassesToBuild.add(io.realm.InitConfigSchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_ConfigSchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_Config_LiveModeSecondarySchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_Config_PronSchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_IconSchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_ProductSchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_TabSchema.class);
        modelClassesToBuild.add(io.realm.InitConfig_UpgradeSchema.class);
        modelClassesToBuild.add(io.realm.Intmate_ItemsSchema.class);
        // Referenced with its full package name because it is not among the imports. The set does
        // not care which package a class comes from, only that it is a distinct Class object.
        modelClassesToBuild.add(com.dalretec.modellib.data.model.LabelInfoSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.LevelInfoSchema.class);
        modelClassesToBuild.add(AnchorInfo.class);
        modelClassesToBuild.add(LiveAdInfo.class);
        modelClassesToBuild.add(PkUserInfo.class);
        modelClassesToBuild.add(io.realm.LoginInfoSchema.class);
        modelClassesToBuild.add(io.realm.MedalModelSchema.class);
        modelClassesToBuild.add(io.realm.MedalsInfoSchema.class);
        modelClassesToBuild.add(ComMsgExtData.class);
        modelClassesToBuild.add(SendMsgBtnInfo.class);
        modelClassesToBuild.add(SendMsgInfo.class);
        // A duplicate add of an existing class would leave the set size unchanged, because HashSet
        // ignores equal elements. The count of 71 therefore relies on every line naming a
        // different class.
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.MsgExtRealmHelper.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.ChatMsgRealmHelper.class);
        modelClassesToBuild.add(io.realm.MsgIconInfoSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.NoticeInfoSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.NotifyConfigSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.OrderInfoSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.PayWaySchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.PhotoInfoSchema.class);
        modelClassesToBuild.add(Product.class);
        modelClassesToBuild.add(io.realm.ProductRealmHelper.class);
        modelClassesToBuild.add(io.realm.RandomNameSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RecentContactSchema.class);
        modelClassesToBuild.add(io.realm.RecentHeaderInfoSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RecentTeamInfoSchema.class);
        modelClassesToBuild.add(io.realm.RecentTopInfoSchema.class);
        modelClassesToBuild.add(io.realm.RecentTopResultSchema.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ReportRoom.class);
        modelClassesToBuild.add(io.realm.ReportlistSchema.class);
        modelClassesToBuild.add(Top_tips.class);
        modelClassesToBuild.add(io.realm.UrlResultSchema.class);
        modelClassesToBuild.add(io.realm.UserAlbumInfoSchema.class);
        modelClassesToBuild.add(io.realm.UserInfoSchema.class);
        modelClassesToBuild.add(io.realm.UserInfo_GrowingSchema.class);
        modelClassesToBuild.add(io.realm.UserInfo_GuardianSchema.class);
        modelClassesToBuild.add(io.realm.UserInfo_Guardian_IconSchema.class);
        modelClassesToBuild.add(io.realm.UserInfo_GuardstatSchema.class);
        modelClassesToBuild.add(io.realm.UserInfo_LiveSchema.class);
        modelClassesToBuild.add(io.realm.UserLabelInfoSchema.class);
        modelClassesToBuild.add(io.realm.UserManagerInfoSchema.class);
        // Wraps the set so that code obtaining it cannot add or remove classes; the wrapper's
        // mutators throw UnsupportedOperationException. The local HashSet is not referenced again
        // after this line, so the wrapper becomes the only path to it.
        a = java.util.Collections.unmodifiableSet(modelClassesToBuild);
    }

    // Dispatches the object to the proxy of its model class; managed objects are proxies, so their superclass is the model class.
    @Override
    public long a(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A null object fails the instanceof test and then throws NullPointerException at
        // getClass, before any branch runs. Only one level is unwrapped, and only for proxies. An
        // instance of an unmanaged subclass of a model class keeps its own class here, matches no
        // registered class, and ends in the exception.
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Class.equals is an identity check, so only an exact class match selects a branch.
        // Because isAssignableFrom is not used, inheritance between model classes never lets one
        // branch catch another's objects. A call makes at most 71 comparisons; for a
        // UserManagerInfoSchema object, all 70 earlier tests fail first.
        if (clazz.equals(io.realm.BannerInfoSchema.class)) {
            // Example: a plain unmanaged BannerInfoSchema instance gets clazz BannerInfoSchema,
            // matches this first test, and is passed with the same realm and cache to p3.a, whose
            // long is returned unchanged.
            return p3.a(realm, (io.realm.BannerInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.BannerInfo_GallerySchema.class)) {
            return r3.a(realm, (io.realm.BannerInfo_GallerySchema) object, cache);
        } else if (clazz.equals(ButtonInfo.class)) {
            // For a managed ButtonInfo, the runtime class is a proxy subclass, so the unwrapping
            // above yields ButtonInfo. The cast then succeeds because a subclass instance is a
            // ButtonInfo.
            return com_dalretec_modellib_data_model_ButtonInfoRealmProxy.a(realm, (ButtonInfo) object, cache);
        } else if (clazz.equals(ChatRequest.class)) {
            return com_dalretec_modellib_data_model_ChatRequestRealmProxy.a(realm, (ChatRequest) object, cache);
        } else if (clazz.equals(ChatRequest_Chatcell.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.a(realm, (ChatRequest_Chatcell) object, cache);
        } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.a(realm, (ChatRequest_Chatcell_CellFrom) object, cache);
        } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.a(realm, (ChatRequest_Chatcell_CellTo) object, cache);
        } else if (clazz.equals(ChatRequest_Guardian.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.a(realm, (ChatRequest_Guardian) object, cache);
        } else if (clazz.equals(ChatRequest_SendMsg.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.a(realm, (ChatRequest_SendMsg) object, cache);
        } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.a(realm, (ChatRequest_SendMsg_Button) object, cache);
        } else if (clazz.equals(BlogCommentInfo.class)) {
            return com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.a(realm, (BlogCommentInfo) object, cache);
        } else if (clazz.equals(BlogLabelInfo.class)) {
            return com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.a(realm, (BlogLabelInfo) object, cache);
        } else if (clazz.equals(io.realm.DynamicInfoSchema.class)) {
            return n7.a(realm, (io.realm.DynamicInfoSchema) object, cache);
        } else if (clazz.equals(DynamicModel.class)) {
            return com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.a(realm, (DynamicModel) object, cache);
        } else if (clazz.equals(io.realm.DynamicExtRealmHelper.class)) {
            // This class sits in the same package as the mediator, yet it is dispatched like every
            // other model. The chain is flat, so related classes such as DynamicInfoSchema and
            // DynamicModel each have only their own separate branch.
            return q7.a(realm, (io.realm.DynamicExtRealmHelper) object, cache);
        } else if (clazz.equals(io.realm.FeeRateSchema.class)) {
            return b4.a(realm, (io.realm.FeeRateSchema) object, cache);
        } else if (clazz.equals(io.realm.FloatAdInfoSchema.class)) {
            return d4.a(realm, (io.realm.FloatAdInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.FriendSchema.class)) {
            return f4.a(realm, (io.realm.FriendSchema) object, cache);
        } else if (clazz.equals(Gift.class)) {
            return com_dalretec_modellib_data_model_gift_GiftRealmProxy.a(realm, (Gift) object, cache);
        } else if (clazz.equals(GiftInMsg.class)) {
            return com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.a(realm, (GiftInMsg) object, cache);
        } else if (clazz.equals(GiftReward.class)) {
            return com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.a(realm, (GiftReward) object, cache);
        } else if (clazz.equals(io.realm.IconInfoSchema.class)) {
            return h4.a(realm, (io.realm.IconInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfigSchema.class)) {
            return j4.a(realm, (io.realm.InitConfigSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_ConfigSchema.class)) {
            return l4.a(realm, (io.realm.InitConfig_ConfigSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_Config_LiveModeSecondarySchema.class)) {
            // Nested configuration classes such as this one get their own top-level branch. An
            // object of this class is never routed through the branch of the class it belongs to,
            // because the test is on the object's own class.
            return n4.a(realm, (io.realm.InitConfig_Config_LiveModeSecondarySchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_Config_PronSchema.class)) {
            return p4.a(realm, (io.realm.InitConfig_Config_PronSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_IconSchema.class)) {
            return r4.a(realm, (io.realm.InitConfig_IconSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_ProductSchema.class)) {
            return t4.a(realm, (io.realm.InitConfig_ProductSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_TabSchema.class)) {
            return v4.a(realm, (io.realm.InitConfig_TabSchema) object, cache);
        } else if (clazz.equals(io.realm.InitConfig_UpgradeSchema.class)) {
            return x4.a(realm, (io.realm.InitConfig_UpgradeSchema) object, cache);
        } else if (clazz.equals(io.realm.Intmate_ItemsSchema.class)) {
            return z4.a(realm, (io.realm.Intmate_ItemsSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.LabelInfoSchema.class)) {
            return b5.a(realm, (com.dalretec.modellib.data.model.LabelInfoSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.LevelInfoSchema.class)) {
            return d5.a(realm, (com.dalretec.modellib.data.model.LevelInfoSchema) object, cache);
        } else if (clazz.equals(AnchorInfo.class)) {
            return com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.a(realm, (AnchorInfo) object, cache);
        } else if (clazz.equals(LiveAdInfo.class)) {
            return com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.a(realm, (LiveAdInfo) object, cache);
        } else if (clazz.equals(PkUserInfo.class)) {
            return com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.a(realm, (PkUserInfo) object, cache);
        } else if (clazz.equals(io.realm.LoginInfoSchema.class)) {
            return f5.a(realm, (io.realm.LoginInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.MedalModelSchema.class)) {
            return h5.a(realm, (io.realm.MedalModelSchema) object, cache);
        } else if (clazz.equals(io.realm.MedalsInfoSchema.class)) {
            return j5.a(realm, (io.realm.MedalsInfoSchema) object, cache);
        } else if (clazz.equals(ComMsgExtData.class)) {
            // Each branch hands the callee the same cache reference the caller passed in. Whatever
            // the callee does to that map is visible to the caller after return, so one map serves
            // the whole call.
            return com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.a(realm, (ComMsgExtData) object, cache);
        } else if (clazz.equals(SendMsgBtnInfo.class)) {
            return com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.a(realm, (SendMsgBtnInfo) object, cache);
        } else if (clazz.equals(SendMsgInfo.class)) {
            return com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.a(realm, (SendMsgInfo) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.MsgExtRealmHelper.class)) {
            return b8.a(realm, (com.dalretec.modellib.data.model.msg.MsgExtRealmHelper) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.ChatMsgRealmHelper.class)) {
            return d8.a(realm, (com.dalretec.modellib.data.model.msg.ChatMsgRealmHelper) object, cache);
        } else if (clazz.equals(io.realm.MsgIconInfoSchema.class)) {
            return l5.a(realm, (io.realm.MsgIconInfoSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.NoticeInfoSchema.class)) {
            return n5.a(realm, (com.dalretec.modellib.data.model.NoticeInfoSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.NotifyConfigSchema.class)) {
            return p5.a(realm, (com.dalretec.modellib.data.model.NotifyConfigSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.OrderInfoSchema.class)) {
            return r5.a(realm, (com.dalretec.modellib.data.model.OrderInfoSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.PayWaySchema.class)) {
            return t5.a(realm, (com.dalretec.modellib.data.model.PayWaySchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.PhotoInfoSchema.class)) {
            return v5.a(realm, (com.dalretec.modellib.data.model.PhotoInfoSchema) object, cache);
        } else if (clazz.equals(Product.class)) {
            // Product and ProductRealmHelper are distinct classes with separate branches. An
            // object of either reaches only its own branch, because equality is exact.
            return com_dalretec_modellib_data_model_ProductRealmProxy.a(realm, (Product) object, cache);
        } else if (clazz.equals(io.realm.ProductRealmHelper.class)) {
            return y5.a(realm, (io.realm.ProductRealmHelper) object, cache);
        } else if (clazz.equals(io.realm.RandomNameSchema.class)) {
            return a6.a(realm, (io.realm.RandomNameSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.RecentContactSchema.class)) {
            return c6.a(realm, (com.dalretec.modellib.data.model.RecentContactSchema) object, cache);
        } else if (clazz.equals(io.realm.RecentHeaderInfoSchema.class)) {
            return e6.a(realm, (io.realm.RecentHeaderInfoSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.RecentTeamInfoSchema.class)) {
            return g6.a(realm, (com.dalretec.modellib.data.model.RecentTeamInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.RecentTopInfoSchema.class)) {
            return i6.a(realm, (io.realm.RecentTopInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.RecentTopResultSchema.class)) {
            return k6.a(realm, (io.realm.RecentTopResultSchema) object, cache);
        } else if (clazz.equals(com.dalretec.modellib.data.model.ReportRoom.class)) {
            // ReportRoom is registered without the Schema suffix that most entries carry. Matching
            // is on the Class object, not on naming, so no suffix convention is assumed anywhere
            // in the chain.
            return m6.a(realm, (com.dalretec.modellib.data.model.ReportRoom) object, cache);
        } else if (clazz.equals(io.realm.ReportlistSchema.class)) {
            return o6.a(realm, (io.realm.ReportlistSchema) object, cache);
        } else if (clazz.equals(Top_tips.class)) {
            return com_dalretec_modellib_data_model_Top_tipsRealmProxy.a(realm, (Top_tips) object, cache);
        } else if (clazz.equals(io.realm.UrlResultSchema.class)) {
            return r6.a(realm, (io.realm.UrlResultSchema) object, cache);
        } else if (clazz.equals(io.realm.UserAlbumInfoSchema.class)) {
            return t6.a(realm, (io.realm.UserAlbumInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.UserInfoSchema.class)) {
            return v6.a(realm, (io.realm.UserInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.UserInfo_GrowingSchema.class)) {
            return x6.a(realm, (io.realm.UserInfo_GrowingSchema) object, cache);
        } else if (clazz.equals(io.realm.UserInfo_GuardianSchema.class)) {
            return z6.a(realm, (io.realm.UserInfo_GuardianSchema) object, cache);
        } else if (clazz.equals(io.realm.UserInfo_Guardian_IconSchema.class)) {
            return b7.a(realm, (io.realm.UserInfo_Guardian_IconSchema) object, cache);
        } else if (clazz.equals(io.realm.UserInfo_GuardstatSchema.class)) {
            return d7.a(realm, (io.realm.UserInfo_GuardstatSchema) object, cache);
        } else if (clazz.equals(io.realm.UserInfo_LiveSchema.class)) {
            return f7.a(realm, (io.realm.UserInfo_LiveSchema) object, cache);
        } else if (clazz.equals(io.realm.UserLabelInfoSchema.class)) {
            return h7.a(realm, (io.realm.UserLabelInfoSchema) object, cache);
        } else if (clazz.equals(io.realm.UserManagerInfoSchema.class)) {
            // This is the last registered class, so its objects pass through 70 failed comparisons
            // first. Reordering the branches would change only the number of comparisons, not
            // which proxy is called, since every class matches exactly one test.
            return j7.a(realm, (io.realm.UserManagerInfoSchema) object, cache);
        } else {
            // Reached only when clazz equals none of the 71 classes, for example a model class
            // missing from the chain or a non-proxy subclass. The base-class helper builds an
            // exception from clazz, and this line throws it. Because the method declares no throws
            // clause, that exception must be unchecked, so callers get no compile-time signal and
            // receive no return value for unknown classes.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
