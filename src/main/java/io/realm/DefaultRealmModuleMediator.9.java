/*
 * Creates or updates a Realm model object from a JSONObject when the caller has only the model's
 * Class, by finding the entry point written for that class. A static block builds an unmodifiable
 * set of 71 model classes once, when the class loads. createOrUpdateUsingJson compares the
 * requested class against the same 71 classes, one equals test after another. The Realm, the JSON
 * and the update flag go unchanged to the matching createOrUpdateUsingJsonObject, and the result
 * is cast back to the caller's type. A class with no branch ends at the exception from
 * getMissingProxyClassException, so a new model needs both a set entry and a branch.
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
import com.dalretec.modellib.data.model.ImageInfo;
import com.dalretec.modellib.data.model.ImageInfo2;
import com.dalretec.modellib.data.model.ImageInfo3;
import com.dalretec.modellib.data.model.Intmate_Items;
import com.dalretec.modellib.data.model.KeyValuePair;
import com.dalretec.modellib.data.model.LevelInfo;
import com.dalretec.modellib.data.model.LiveRoom;
import com.dalretec.modellib.data.model.MedalBadge;
import com.dalretec.modellib.data.model.MedalRecord;
import com.dalretec.modellib.data.model.MedalWall;
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.MessageRecord;
import com.dalretec.modellib.data.model.MessageStatus;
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
import com.dalretec.modellib.data.model.UserInfo3;
import com.dalretec.modellib.data.model.UserLabelInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserStatus;
import com.dalretec.modellib.data.model.VideoInfo;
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
import io.realm.internal.RealmProxyMediator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes handled by this mediator
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity 71 equals the number of add calls below. HashSet rounds it up to a
        // 128-bucket table whose resize threshold is 96 (0.75 × 128), so all 71 classes fit
        // without a rehash. Up to 25 more could be added before the table grows, and growing would
        // only cost time, not change membership.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new java.util.HashSet<>(71);
        // Insertion order has no effect on lookups, because a HashSet keeps no order. It does
        // follow the branch order in createOrUpdateUsingJson, which makes it easier to check that
        // the two lists still match one-to-one after a model is added or removed.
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
        // Classes from subpackages sit in the same flat set as those from the base model package.
        // Membership is by Class object, not by simple name, so two models with the same simple
        // name in different packages would still be separate entries.
        modelClassesToBuild.add(BlogCommentInfo.class);
        modelClassesToBuild.add(BlogLabelInfo.class);
        modelClassesToBuild.add(DynamicBlogList.class);
        modelClassesToBuild.add(DynamicModel.class);
        modelClassesToBuild.add(DynamicSection.class);
        modelClassesToBuild.add(Intmate_Items.class);
        modelClassesToBuild.add(Category.class);
        modelClassesToBuild.add(PopupAd.class);
        modelClassesToBuild.add(Gift.class);
        modelClassesToBuild.add(GiftInMsg.class);
        modelClassesToBuild.add(GiftReward.class);
        modelClassesToBuild.add(ChatSessionList.class);
        modelClassesToBuild.add(KeyValuePair.class);
        modelClassesToBuild.add(UserLabelInfo.class);
        modelClassesToBuild.add(ImageInfo3.class);
        modelClassesToBuild.add(AppConfig.class);
        modelClassesToBuild.add(ServerConfig.class);
        modelClassesToBuild.add(VideoInfo.class);
        modelClassesToBuild.add(ShotConfig.class);
        modelClassesToBuild.add(GoodsInfo.class);
        modelClassesToBuild.add(ModuleInfo.class);
        modelClassesToBuild.add(AppUpdate.class);
        modelClassesToBuild.add(ChatContact.class);
        modelClassesToBuild.add(AnchorInfo.class);
        modelClassesToBuild.add(LiveAdInfo.class);
        modelClassesToBuild.add(PkUserInfo.class);
        modelClassesToBuild.add(MedalBadge.class);
        modelClassesToBuild.add(MedalWall.class);
        modelClassesToBuild.add(MedalRecord.class);
        modelClassesToBuild.add(ComMsgExtData.class);
        modelClassesToBuild.add(SendMsgBtnInfo.class);
        modelClassesToBuild.add(SendMsgInfo.class);
        modelClassesToBuild.add(BubbleMsgHolder.class);
        modelClassesToBuild.add(BubbleMsgInfo.class);
        modelClassesToBuild.add(ImageInfo.class);
        // A duplicate add would return false and leave the set unchanged, so listing a class twice
        // is harmless to membership. Listing it twice would still make the count here differ from
        // the capacity above and from the number of branches below.
        modelClassesToBuild.add(CounterRecord.class);
        modelClassesToBuild.add(MessageRecord.class);
        modelClassesToBuild.add(MessageStatus.class);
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
        // The mutable builder is a local of the static block, so after wrapping, only the
        // unmodifiable view can be reached. Any add, remove or clear through MODEL_CLASSES throws
        // UnsupportedOperationException. The static block runs once, during class initialization,
        // so the set is complete before any method of an instance can run.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClassesToBuild);
    }

    /**
     * The annotation silences the unchecked warnings from the (E) casts on each branch. The real
     * runtime check is clazz.cast, which throws ClassCastException if the object returned by the
     * entry point is not an instance of clazz. No try block surrounds the chain, so a
     * JSONException from an entry point reaches the caller unwrapped.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJson(Class<E> clazz, Realm context, JSONObject json, boolean update)
        throws JSONException {
        // The class argument is checked before any equals test, so a bad argument is rejected up
        // front with the base class's exception. Without this check, a null clazz would fail at
        // the first clazz.equals call with a plain NullPointerException.
        checkClass(clazz);

        // Matching uses Class.equals, so only the exact listed class takes a branch. A subclass of
        // a model class fails every test and reaches the throw at the end. Branches are tried from
        // top to bottom, so RichContent is found after one comparison.
        if (clazz.equals(RichContent.class)) {
            // context, json and update are passed through untouched, and the update flag is never
            // read in this method. Whether an existing object is updated or a new one created
            // therefore depends on the caller's flag and on the entry point it reaches.
            return (E) clazz.cast(p3.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(GalleryItem.class)) {
            // Entry points with short identifiers, such as r3 here, are called in the same shape
            // as the long-named ones. Three arguments go in, one object comes out, and the result
            // goes through clazz.cast before it is returned.
            return (E) clazz.cast(r3.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ButtonInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ButtonInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequestRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest_Chatcell.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest_Guardian.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest_SendMsg.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(BlogCommentInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(BlogLabelInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(DynamicBlogList.class)) {
            return (E) clazz.cast(n7.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(DynamicModel.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(DynamicSection.class)) {
            return (E) clazz.cast(q7.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(Intmate_Items.class)) {
            return (E) clazz.cast(b4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(Category.class)) {
            return (E) clazz.cast(d4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(PopupAd.class)) {
            return (E) clazz.cast(f4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(Gift.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(GiftInMsg.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(GiftReward.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatSessionList.class)) {
            // Worked example: a call with ChatSessionList.class fails the first 21 equals tests
            // and matches here on the 22nd. That is the same position ChatSessionList has among
            // the adds in the static block.
            return (E) clazz.cast(h4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(KeyValuePair.class)) {
            return (E) clazz.cast(j4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(UserLabelInfo.class)) {
            return (E) clazz.cast(l4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ImageInfo3.class)) {
            return (E) clazz.cast(n4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(AppConfig.class)) {
            return (E) clazz.cast(p4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ServerConfig.class)) {
            return (E) clazz.cast(r4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(VideoInfo.class)) {
            return (E) clazz.cast(t4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ShotConfig.class)) {
            return (E) clazz.cast(v4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(GoodsInfo.class)) {
            return (E) clazz.cast(x4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ModuleInfo.class)) {
            return (E) clazz.cast(z4.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(AppUpdate.class)) {
            return (E) clazz.cast(b5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatContact.class)) {
            return (E) clazz.cast(d5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(AnchorInfo.class)) {
            // Classes from the live, gift, msg and dynamic subpackages are matched exactly like
            // base-package classes. The package of a model does not change how it is dispatched.
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(LiveAdInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(PkUserInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(MedalBadge.class)) {
            return (E) clazz.cast(f5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(MedalWall.class)) {
            return (E) clazz.cast(h5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(MedalRecord.class)) {
            return (E) clazz.cast(j5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ComMsgExtData.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(SendMsgBtnInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(SendMsgInfo.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(BubbleMsgHolder.class)) {
            return (E) clazz.cast(b8.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(BubbleMsgInfo.class)) {
            return (E) clazz.cast(d8.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ImageInfo.class)) {
            return (E) clazz.cast(l5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(CounterRecord.class)) {
            return (E) clazz.cast(n5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(MessageRecord.class)) {
            return (E) clazz.cast(p5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(MessageStatus.class)) {
            return (E) clazz.cast(r5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(UserInfo3.class)) {
            return (E) clazz.cast(t5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(MediaItem.class)) {
            return (E) clazz.cast(v5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(Product.class)) {
            // Each branch returns at once, so at most one entry point runs per call, even if the
            // same class were tested twice further down.
            return (E) clazz.cast(com_dalretec_modellib_data_model_ProductRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ProductList2.class)) {
            return (E) clazz.cast(y5.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ApiResponse.class)) {
            return (E) clazz.cast(a6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(RoomItem.class)) {
            return (E) clazz.cast(c6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ContactItem.class)) {
            return (E) clazz.cast(e6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(RoomListInfo.class)) {
            return (E) clazz.cast(g6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ConfigEntry.class)) {
            return (E) clazz.cast(i6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(AdRecord.class)) {
            return (E) clazz.cast(k6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatSetting.class)) {
            return (E) clazz.cast(m6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ChatMessage.class)) {
            return (E) clazz.cast(o6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(Top_tips.class)) {
            return (E) clazz.cast(com_dalretec_modellib_data_model_Top_tipsRealmProxy.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ApiResult.class)) {
            return (E) clazz.cast(r6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(SectionList.class)) {
            return (E) clazz.cast(t6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(UserProfile.class)) {
            return (E) clazz.cast(v6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(BadgeImage.class)) {
            return (E) clazz.cast(x6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(GuardianInfo.class)) {
            return (E) clazz.cast(z6.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(ImageInfo2.class)) {
            return (E) clazz.cast(b7.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(GuardInfo.class)) {
            return (E) clazz.cast(d7.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(LiveRoom.class)) {
            return (E) clazz.cast(f7.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(LevelInfo.class)) {
            return (E) clazz.cast(h7.createOrUpdateUsingJsonObject(context, json, update));
        } else if (clazz.equals(UserStatus.class)) {
            // UserStatus is the last of the 71 classes, so a request for it costs 71 equals
            // comparisons before the entry point is reached. A new model branch should go before
            // the final else so that it can be reached at all.
            return (E) clazz.cast(j7.createOrUpdateUsingJsonObject(context, json, update));
        } else {
            // Reached for any class that matches none of the 71 branches. Each class in
            // MODEL_CLASSES currently has a branch above, so only classes outside the set, or
            // subclasses of listed ones, land here. getMissingProxyClassException only builds the
            // exception, and this throw statement raises it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
