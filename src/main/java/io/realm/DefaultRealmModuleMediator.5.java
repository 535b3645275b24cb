/*
 * Routes a batch of realm model objects to class-specific static handlers, keyed on the exact
 * runtime class of the batch's first element. Method b pulls the first element off a single
 * iterator and passes it alone to the matching handler's single-object overload. If more elements
 * remain, it passes the same iterator, now past the first element, to that class's iterator
 * overload. One HashMap from model to Long is created per call and given to both calls, so
 * anything recorded while handling the first element is still there for the rest. A first element
 * whose class has no branch ends in the exception built by getMissingProxyClassException.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

// Writes a collection of realm models: the first one goes to the proxy that matches its runtime
// type, the rest go to the same proxy's iterator variant.
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Nothing is returned, and an empty collection leaves the iterator unread so the method does
     * nothing. Only the first element's class is examined, so the call relies on every element in
     * the collection sharing that class. Later elements go on to the chosen handler as they are.
     */
    @Override
    public void b(Realm builtinRealmContextVar, Collection<? extends RealmModel> collection) {
        // Set once from the first element and read again, unchanged, by the second branch chain,
        // which is what sends both calls to the same handler.
        Class realmModelConcreteClass;
        // Holds the first element separately because it is taken off the iterator before the
        // iterator itself is handed on.
        RealmModel realmModelVar;

        // Both stages share this one iterator. Creating a fresh iterator for the second stage
        // would restart at the first element and hand that element to the handler a second time.
        Iterator<? extends RealmModel> it = collection.iterator();
        // The initial capacity is the collection size, which HashMap rounds up to a power of two.
        // A batch of 100 gets a table of 128 with a resize threshold of 96 at the default load
        // factor. The map is created fresh per call, so nothing carries over between calls to b.
        HashMap<RealmModel,Long> hashMapVar = new HashMap<>(collection.size());
        // An empty collection skips everything below, including the exception for unknown classes.
        if (it.hasNext()) {
            // This advances the iterator, so from here on it is positioned at the second element,
            // or exhausted for a one-element collection.
            realmModelVar = it.next();
            // An object implementing RealmObjectProxy has a runtime class that is a subclass of
            // its model class, so the class the chains test for is one level up.
            if (realmModelVar instanceof io.realm.internal.RealmObjectProxy) {
                // Example: for a managed ChatMessage, getClass returns its proxy subclass,
                // getSuperclass returns ChatMessage, and the ChatMessage branch below is taken.
                realmModelConcreteClass = realmModelVar.getClass().getSuperclass();
            } else {
                // An unmanaged model is tested as its own class. A null first element also lands
                // here, since instanceof is false for null, and getClass then throws
                // NullPointerException. A non-proxy subclass of a model class keeps its own class
                // and so matches no branch.
                realmModelConcreteClass = realmModelVar.getClass();
            }
            // Class.equals is an exact comparison, so each class can reach only its own branch,
            // and the cast inside the branch follows from the test just made. Every class tested
            // here also has a matching test in the iterator chain further down, in the same order.
            if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.RichContent.class)) {
                // Only the first element of a RichContent batch is passed here. Any further
                // elements reach the iterator overload on the same class in the second chain.
                p3.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.RichContent) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GalleryItem.class)) {
                r3.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.GalleryItem) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ButtonInfo.class)) {
                // ButtonInfo is imported, so its short name is used. Branches that spell out fully
                // qualified names compare against a Class object in just the same way.
                com_dalretec_modellib_data_model_ButtonInfoRealmProxy.b(builtinRealmContextVar, (ButtonInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest.class)) {
                // For a ChatRequest batch [a, b], a is passed here with the fresh map, and b
                // follows through the iterator call in the second chain.
                com_dalretec_modellib_data_model_ChatRequestRealmProxy.b(builtinRealmContextVar, (ChatRequest) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest_Chatcell.class)) {
                // ChatRequest and the classes named ChatRequest_Chatcell, ChatRequest_Guardian and
                // so on are separate classes, each matched exactly. A batch of
                // ChatRequest_Chatcell objects therefore never reaches the ChatRequest branch
                // above.
                com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.b(builtinRealmContextVar, (ChatRequest_Chatcell) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest_Chatcell_CellFrom.class)) {
                com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.b(builtinRealmContextVar, (ChatRequest_Chatcell_CellFrom) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest_Chatcell_CellTo.class)) {
                com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.b(builtinRealmContextVar, (ChatRequest_Chatcell_CellTo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest_Guardian.class)) {
                com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.b(builtinRealmContextVar, (ChatRequest_Guardian) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest_SendMsg.class)) {
                com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.b(builtinRealmContextVar, (ChatRequest_SendMsg) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ChatRequest_SendMsg_Button.class)) {
                com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.b(builtinRealmContextVar, (ChatRequest_SendMsg_Button) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(BlogCommentInfo.class)) {
                // The models from the dynamic subpackage are matched like the rest. The package
                // only changes which Class object the comparison uses, not how the branch behaves.
                com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.b(builtinRealmContextVar, (BlogCommentInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(BlogLabelInfo.class)) {
                com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.b(builtinRealmContextVar, (BlogLabelInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.dynamic.DynamicSection.class)) {
                // Example: a batch of three unmanaged DynamicSection objects sends the first to
                // the single-object b on n7. The iterator, still holding the other two, then goes
                // to the iterator b on n7.
                n7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.dynamic.DynamicSection) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(DynamicModel.class)) {
                com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.b(builtinRealmContextVar, (DynamicModel) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class)) {
                q7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.dynamic.DynamicBlogList) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.Category.class)) {
                b4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.Category) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.PopupAd.class)) {
                d4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.PopupAd) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserListItem.class)) {
                f4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.UserListItem) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(Gift.class)) {
                // Because proxies are first reduced to their superclass, this branch is taken for
                // a Gift first element whether that element is managed or not.
                com_dalretec_modellib_data_model_gift_GiftRealmProxy.b(builtinRealmContextVar, (Gift) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(GiftInMsg.class)) {
                com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.b(builtinRealmContextVar, (GiftInMsg) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(GiftReward.class)) {
                com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.b(builtinRealmContextVar, (GiftReward) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ImageInfo3.class)) {
                // ImageInfo3 is compared by equality, not instanceof. Whatever its relation to
                // ImageInfo or ImageInfo2, it reaches only this branch, and they only theirs.
                h4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ImageInfo3) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.AppConfig.class)) {
                j4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.AppConfig) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ServerConfig.class)) {
                l4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ServerConfig) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.VideoInfo.class)) {
                n4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.VideoInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ShotConfig.class)) {
                p4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ShotConfig) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.IconEntry.class)) {
                r4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.IconEntry) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GoodsInfo.class)) {
                t4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.GoodsInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ModuleInfo.class)) {
                v4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ModuleInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.AppUpdate.class)) {
                x4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.AppUpdate) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatContact.class)) {
                z4.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ChatContact) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatSessionList.class)) {
                b5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ChatSessionList) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.KeyValuePair.class)) {
                d5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.KeyValuePair) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(AnchorInfo.class)) {
                // The key is whichever class comes first. In a batch starting with AnchorInfo,
                // every remaining element is handed to the AnchorInfo proxy's iterator overload in
                // the second chain.
                com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.b(builtinRealmContextVar, (AnchorInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(LiveAdInfo.class)) {
                com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.b(builtinRealmContextVar, (LiveAdInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(PkUserInfo.class)) {
                com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.b(builtinRealmContextVar, (PkUserInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserAccount.class)) {
                f5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.UserAccount) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.MedalBadge.class)) {
                h5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.MedalBadge) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.MedalWall.class)) {
                j5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.MedalWall) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(ComMsgExtData.class)) {
                // The msg subpackage classes are matched exactly too. ComMsgExtData,
                // SendMsgBtnInfo and SendMsgInfo each need a branch here and a twin in the
                // iterator chain.
                com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.b(builtinRealmContextVar, (ComMsgExtData) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(SendMsgBtnInfo.class)) {
                com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.b(builtinRealmContextVar, (SendMsgBtnInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(SendMsgInfo.class)) {
                com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.b(builtinRealmContextVar, (SendMsgInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class)) {
                b8.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.msg.BubbleMsgHolder) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class)) {
                d8.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.msg.BubbleMsgInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ImageInfo.class)) {
                // ImageInfo, ImageInfo2 and ImageInfo3 each have their own branch. The exact test
                // means a first element of one of them never falls into another's branch.
                l5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ImageInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.CounterRecord.class)) {
                n5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.CounterRecord) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.WalletInfo.class)) {
                p5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.WalletInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.WithdrawAccount.class)) {
                r5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.WithdrawAccount) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserInfo3.class)) {
                t5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.UserInfo3) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.MediaItem.class)) {
                v5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.MediaItem) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(Product.class)) {
                // Product and ProductList2 are distinct keys. A ProductList2 batch fails this test
                // and is matched by the next branch.
                com_dalretec_modellib_data_model_ProductRealmProxy.b(builtinRealmContextVar, (Product) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ProductList2.class)) {
                y5.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ProductList2) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ApiResponse.class)) {
                a6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ApiResponse) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.RoomItem.class)) {
                c6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.RoomItem) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ContactItem.class)) {
                e6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ContactItem) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.RoomListInfo.class)) {
                g6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.RoomListInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ConfigEntry.class)) {
                i6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ConfigEntry) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.AdRecord.class)) {
                k6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.AdRecord) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatSetting.class)) {
                m6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ChatSetting) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatMessage.class)) {
                o6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ChatMessage) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(Top_tips.class)) {
                // Top_tips is one of the classes imported by short name. Its proxy class is called
                // directly under its full generated name, like the other imported models.
                com_dalretec_modellib_data_model_Top_tipsRealmProxy.b(builtinRealmContextVar, (Top_tips) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ApiResult.class)) {
                r6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ApiResult) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.SectionList.class)) {
                t6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.SectionList) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserProfile.class)) {
                v6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.UserProfile) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.BadgeImage.class)) {
                x6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.BadgeImage) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GuardianInfo.class)) {
                z6.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.GuardianInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ImageInfo2.class)) {
                b7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.ImageInfo2) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GuardInfo.class)) {
                d7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.GuardInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.LiveRoom.class)) {
                f7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.LiveRoom) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.LevelInfo.class)) {
                h7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.LevelInfo) realmModelVar, hashMapVar);
            } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserStatus.class)) {
                // UserStatus is the last class tested, so a UserStatus batch makes one equals call
                // for every earlier branch before matching here. Branch order changes how many
                // comparisons run, not which branch wins.
                j7.b(builtinRealmContextVar, (com.dalretec.modellib.data.model.UserStatus) realmModelVar, hashMapVar);
            } else {
                // Reached when the first element's class is tested by no branch.
                // getMissingProxyClassException returns the exception and this line throws it, so
                // no handler is called for this collection.
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(realmModelConcreteClass);
            }
            // The remaining objects are handed to the same proxy in one call.
            if (it.hasNext()) {
                // Runs the same comparisons in the same order as the first chain, on the class
                // already matched there. The branch taken here therefore pairs with the handler
                // that received the first element.
                if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.RichContent.class)) {
                    // For a RichContent batch [a, b, c], a went to the single-object call above,
                    // and this call receives the iterator positioned at b.
                    p3.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GalleryItem.class)) {
                    // The second stage runs only when hasNext is true after the first element. A
                    // one-element GalleryItem collection never gets here.
                    r3.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ButtonInfo.class)) {
                    // The handler gets the live iterator and reads from where the next() call
                    // above stopped. Any extra next() between the two stages would make it skip
                    // elements.
                    com_dalretec_modellib_data_model_ButtonInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest.class)) {
                    // hashMapVar is the same map given to the single-object call, so entries added
                    // while handling the first ChatRequest are still present for the rest.
                    com_dalretec_modellib_data_model_ChatRequestRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest_Chatcell.class)) {
                    com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest_Chatcell_CellFrom.class)) {
                    com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest_Chatcell_CellTo.class)) {
                    com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest_Guardian.class)) {
                    com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest_SendMsg.class)) {
                    com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ChatRequest_SendMsg_Button.class)) {
                    com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(BlogCommentInfo.class)) {
                    com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(BlogLabelInfo.class)) {
                    com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.dynamic.DynamicSection.class)) {
                    // Completes the DynamicSection trace: n7 receives the iterator with the two
                    // elements after the first one.
                    n7.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(DynamicModel.class)) {
                    com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.dynamic.DynamicBlogList.class)) {
                    q7.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.Category.class)) {
                    b4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.PopupAd.class)) {
                    d4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserListItem.class)) {
                    f4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(Gift.class)) {
                    // For a Gift batch whose first element is managed, the key is Gift, so every
                    // remaining element is routed to the Gift proxy's iterator overload.
                    com_dalretec_modellib_data_model_gift_GiftRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(GiftInMsg.class)) {
                    com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(GiftReward.class)) {
                    com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ImageInfo3.class)) {
                    h4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.AppConfig.class)) {
                    j4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ServerConfig.class)) {
                    l4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.VideoInfo.class)) {
                    n4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ShotConfig.class)) {
                    p4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.IconEntry.class)) {
                    r4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GoodsInfo.class)) {
                    t4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ModuleInfo.class)) {
                    v4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.AppUpdate.class)) {
                    x4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatContact.class)) {
                    z4.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatSessionList.class)) {
                    // Example: a ChatSessionList collection of two passes the first element to the
                    // single-object b on b5 above, then hands this call an iterator with exactly
                    // one element left.
                    b5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.KeyValuePair.class)) {
                    d5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(AnchorInfo.class)) {
                    // Iterator counterpart of the AnchorInfo branch above. It receives every
                    // element after the first, whatever the class of those elements.
                    com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(LiveAdInfo.class)) {
                    com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(PkUserInfo.class)) {
                    com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserAccount.class)) {
                    f5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.MedalBadge.class)) {
                    h5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.MedalWall.class)) {
                    j5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(ComMsgExtData.class)) {
                    com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(SendMsgBtnInfo.class)) {
                    com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(SendMsgInfo.class)) {
                    com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.msg.BubbleMsgHolder.class)) {
                    b8.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.msg.BubbleMsgInfo.class)) {
                    d8.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ImageInfo.class)) {
                    // Pairs with the ImageInfo branch in the first chain. The exact-class rule
                    // that separates ImageInfo, ImageInfo2 and ImageInfo3 there applies here too.
                    l5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.CounterRecord.class)) {
                    n5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.WalletInfo.class)) {
                    p5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.WithdrawAccount.class)) {
                    r5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserInfo3.class)) {
                    t5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.MediaItem.class)) {
                    v5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(Product.class)) {
                    // Product takes the same pair of routes: the first element went to the Product
                    // proxy's single-object overload, and the remainder arrives here through the
                    // iterator.
                    com_dalretec_modellib_data_model_ProductRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ProductList2.class)) {
                    y5.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ApiResponse.class)) {
                    a6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.RoomItem.class)) {
                    c6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ContactItem.class)) {
                    e6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.RoomListInfo.class)) {
                    g6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ConfigEntry.class)) {
                    i6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.AdRecord.class)) {
                    k6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatSetting.class)) {
                    m6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ChatMessage.class)) {
                    // A ChatMessage batch whose first element is managed reaches this line through
                    // the superclass step, just as it did in the first chain.
                    o6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(Top_tips.class)) {
                    com_dalretec_modellib_data_model_Top_tipsRealmProxy.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ApiResult.class)) {
                    r6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.SectionList.class)) {
                    t6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserProfile.class)) {
                    v6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.BadgeImage.class)) {
                    x6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GuardianInfo.class)) {
                    z6.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.ImageInfo2.class)) {
                    b7.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.GuardInfo.class)) {
                    d7.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.LiveRoom.class)) {
                    f7.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.LevelInfo.class)) {
                    h7.b(builtinRealmContextVar, it, hashMapVar);
                } else if (realmModelConcreteClass.equals(com.dalretec.modellib.data.model.UserStatus.class)) {
                    // Last test in the iterator chain, mirroring the UserStatus branch that ends
                    // the first chain.
                    j7.b(builtinRealmContextVar, it, hashMapVar);
                } else {
                    // Mirrors the first chain's fallback. A model class added to the first chain
                    // but not this one would handle its first element above and then end here for
                    // any batch with more than one element.
                    throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(realmModelConcreteClass);
                }
            }
        }
    }
}
