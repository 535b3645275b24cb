/*
 * Turns a JSON stream into a stored object of a requested model class, for a fixed set of 71 model
 * classes. A static block builds the read-only set `a` once, when the class loads. For each call,
 * createUsingJsonStream checks the class argument and then walks an if/else chain that tests the
 * same 71 classes in the same order. On a match it hands the Realm and the reader to the matching
 * target class's static createUsingJsonStream and casts the result back to the requested type. A
 * class that matches no branch ends in a thrown exception. No state is shared between calls apart
 * from the set, which never changes after loading.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;

import java.io.IOException;
import java.util.Set;

/**
 * The class has no public modifier, so code outside the io.realm package cannot name it directly.
 * It extends RealmProxyMediator and supplies the JSON-stream creation step for the classes listed
 * below.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Read-only set of the 71 model classes added in the static block. Because it is static final,
     * it is assigned exactly once, during class initialization, which the JVM runs once per class
     * loader and completes before any other thread can read the field.
     */
    private static final Set<Class<? extends RealmModel>> a;
    static {
        // The initial capacity of 71 equals the number of add calls that follow. HashSet rounds it
        // up to a table of 128 buckets, and with the default load factor of 0.75 it resizes only
        // after 96 entries. Filling 71 classes therefore never triggers a rehash, and adding up to
        // 25 more would still fit without one.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new java.util.HashSet<>(71);
        // Each add uses a class literal, so every entry is non-null. A repeated literal would be
        // silently ignored by the set, leaving fewer entries than add lines. The order here
        // matches the order of the branches in createUsingJsonStream, although HashSet itself
        // keeps no order.
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RichContent.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.GalleryItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ButtonInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest_Chatcell.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest_Guardian.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest_SendMsg.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button.class);
        // Classes from the dynamic, gift, live and msg subpackages sit in the same flat set as the
        // top-level models. Membership is by Class object, so two models with the same simple name
        // in different packages would still be two separate entries.
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.BlogCommentInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.BlogLabelInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.DynamicSection.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.DynamicModel.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.Category.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.PopupAd.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserListItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.gift.Gift.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.gift.GiftInMsg.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.gift.GiftReward.class);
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
        modelClassesToBuild.add(com.dalretec.modellib.data.model.live.AnchorInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.live.LiveAdInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.live.PkUserInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserAccount.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.MedalBadge.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.MedalWall.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.ComMsgExtData.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.SendMsgBtnInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.SendMsgInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ImageInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.CounterRecord.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.WalletInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.WithdrawAccount.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.UserInfo3.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.MediaItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.Product.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ProductList2.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ApiResponse.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RoomItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ContactItem.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.RoomListInfo.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ConfigEntry.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.AdRecord.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatSetting.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.ChatMessage.class);
        modelClassesToBuild.add(com.dalretec.modellib.data.model.Top_tips.class);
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
        // The local set is wrapped in a read-only view, and the local variable goes out of scope
        // when the block ends, so no reference that could change the contents remains. Calling add
        // or remove on `a` throws UnsupportedOperationException.
        a = java.util.Collections.unmodifiableSet(modelClassesToBuild);
    }

    /**
     * Overrides the mediator's generic factory. The caller picks the model type through clazz, and
     * E is inferred from it, so the cast in each branch ties the runtime object to that same type.
     * An IOException raised while reading the stream is not caught here and reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realmContext, JsonReader reader)
            throws IOException {
        // Runs the base class's check on clazz before any branch below calls clazz.equals on it,
        // so the argument is examined once, up front, rather than inside the chain.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        // The chain uses exact Class comparisons: Class.equals matches only the identical Class
        // object, so a subclass of a listed model does not match and falls through to the final
        // else. Cost grows with position; a request for UserStatus, the last branch, fails 70
        // comparisons before it matches. Each branch passes realmContext and reader on unchanged
        // and reads no tokens itself.
        if (clazz.equals(com.dalretec.modellib.data.model.RichContent.class)) {
            // clazz.cast checks at run time that the returned object is an instance of clazz and
            // throws ClassCastException if it is not; it passes null through unchanged. The (E)
            // cast on its own is unchecked and would not catch a mismatch.
            return (E) clazz.cast(io.realm.p3.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.GalleryItem.class)) {
            return (E) clazz.cast(io.realm.r3.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ButtonInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ButtonInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequestRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest_Chatcell.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest_Guardian.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest_SendMsg.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.BlogCommentInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.BlogLabelInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicSection.class)) {
            return (E) clazz.cast(io.realm.n7.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicModel.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class)) {
            return (E) clazz.cast(io.realm.q7.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.Category.class)) {
            return (E) clazz.cast(io.realm.b4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.PopupAd.class)) {
            return (E) clazz.cast(io.realm.d4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserListItem.class)) {
            return (E) clazz.cast(io.realm.f4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.gift.Gift.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_gift_GiftRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.gift.GiftInMsg.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.gift.GiftReward.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ImageInfo3.class)) {
            return (E) clazz.cast(io.realm.h4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.AppConfig.class)) {
            return (E) clazz.cast(io.realm.j4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ServerConfig.class)) {
            return (E) clazz.cast(io.realm.l4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.VideoInfo.class)) {
            return (E) clazz.cast(io.realm.n4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ShotConfig.class)) {
            return (E) clazz.cast(io.realm.p4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.IconEntry.class)) {
            return (E) clazz.cast(io.realm.r4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.GoodsInfo.class)) {
            return (E) clazz.cast(io.realm.t4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ModuleInfo.class)) {
            return (E) clazz.cast(io.realm.v4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.AppUpdate.class)) {
            return (E) clazz.cast(io.realm.x4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatContact.class)) {
            return (E) clazz.cast(io.realm.z4.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatSessionList.class)) {
            return (E) clazz.cast(io.realm.b5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.KeyValuePair.class)) {
            return (E) clazz.cast(io.realm.d5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.live.AnchorInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.live.LiveAdInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.live.PkUserInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserAccount.class)) {
            return (E) clazz.cast(io.realm.f5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.MedalBadge.class)) {
            return (E) clazz.cast(io.realm.h5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.MedalWall.class)) {
            return (E) clazz.cast(io.realm.j5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.ComMsgExtData.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.SendMsgBtnInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.SendMsgInfo.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class)) {
            return (E) clazz.cast(io.realm.b8.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class)) {
            return (E) clazz.cast(io.realm.d8.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ImageInfo.class)) {
            return (E) clazz.cast(io.realm.l5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.CounterRecord.class)) {
            return (E) clazz.cast(io.realm.n5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.WalletInfo.class)) {
            return (E) clazz.cast(io.realm.p5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.WithdrawAccount.class)) {
            return (E) clazz.cast(io.realm.r5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserInfo3.class)) {
            return (E) clazz.cast(io.realm.t5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.MediaItem.class)) {
            return (E) clazz.cast(io.realm.v5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.Product.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_ProductRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ProductList2.class)) {
            return (E) clazz.cast(io.realm.y5.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ApiResponse.class)) {
            return (E) clazz.cast(io.realm.a6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.RoomItem.class)) {
            return (E) clazz.cast(io.realm.c6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ContactItem.class)) {
            return (E) clazz.cast(io.realm.e6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.RoomListInfo.class)) {
            return (E) clazz.cast(io.realm.g6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ConfigEntry.class)) {
            return (E) clazz.cast(io.realm.i6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.AdRecord.class)) {
            return (E) clazz.cast(io.realm.k6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatSetting.class)) {
            return (E) clazz.cast(io.realm.m6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ChatMessage.class)) {
            return (E) clazz.cast(io.realm.o6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.Top_tips.class)) {
            return (E) clazz.cast(io.realm.com_dalretec_modellib_data_model_Top_tipsRealmProxy.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ApiResult.class)) {
            return (E) clazz.cast(io.realm.r6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.SectionList.class)) {
            return (E) clazz.cast(io.realm.t6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserProfile.class)) {
            return (E) clazz.cast(io.realm.v6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.BadgeImage.class)) {
            return (E) clazz.cast(io.realm.x6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.GuardianInfo.class)) {
            return (E) clazz.cast(io.realm.z6.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.ImageInfo2.class)) {
            return (E) clazz.cast(io.realm.b7.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.GuardInfo.class)) {
            return (E) clazz.cast(io.realm.d7.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.LiveRoom.class)) {
            return (E) clazz.cast(io.realm.f7.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.LevelInfo.class)) {
            return (E) clazz.cast(io.realm.h7.createUsingJsonStream(realmContext, reader));
        } else if (clazz.equals(com.dalretec.modellib.data.model.UserStatus.class)) {
            return (E) clazz.cast(io.realm.j7.createUsingJsonStream(realmContext, reader));
        } else {
            // Reached for any class that none of the branches matches, including a subclass of a
            // listed model. getMissingProxyClassException only builds the exception and the throw
            // here raises it, so this path never returns a value.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
