/*
 * Routes a batch of model objects to a handler chosen by the batch's model class, across a fixed
 * set of 71 model classes. A static initializer builds that class set once, when the class loads,
 * and wraps it so it cannot be changed. Inside a, the first element of the collection decides the
 * class, including when that element is a RealmObjectProxy subclass. That element and a fresh map
 * are passed to one class-specific call, and then the partly used iterator and the same map are
 * passed to a second call for the same class. Elements after the first are not checked against the
 * chosen class.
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
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the registered model classes, built once in the static block below. It is read-only
     * after class loading, so it can be shared across threads without locking.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // A plain HashSet is used only while the set is being filled. Its iteration order does not
        // follow the add order below, so nothing may rely on the order of MODEL_CLASSES.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // The add order matches the branch order in both chains of a, so a maintainer can check
        // the three lists side by side. When adding a model class, it must appear here and in both
        // chains.
        modelClasses.add(RichContent.class);
        modelClasses.add(GalleryItem.class);
        modelClasses.add(ButtonInfo.class);
        modelClasses.add(ChatRequest.class);
        modelClasses.add(ChatRequest_Chatcell.class);
        modelClasses.add(ChatRequest_Chatcell_CellFrom.class);
        modelClasses.add(ChatRequest_Chatcell_CellTo.class);
        modelClasses.add(ChatRequest_Guardian.class);
        modelClasses.add(ChatRequest_SendMsg.class);
        modelClasses.add(ChatRequest_SendMsg_Button.class);
        // Classes from the dynamic, gift, live and msg sub-packages sit among the top-level model
        // classes. Grouping does not matter, because only membership in the set counts.
        modelClasses.add(BlogCommentInfo.class);
        modelClasses.add(BlogLabelInfo.class);
        modelClasses.add(DynamicSection.class);
        modelClasses.add(DynamicModel.class);
        modelClasses.add(DynamicBlogList.class);
        modelClasses.add(Category.class);
        modelClasses.add(PopupAd.class);
        modelClasses.add(UserListItem.class);
        modelClasses.add(Gift.class);
        modelClasses.add(GiftInMsg.class);
        modelClasses.add(GiftReward.class);
        modelClasses.add(ImageInfo3.class);
        modelClasses.add(AppConfig.class);
        modelClasses.add(ServerConfig.class);
        modelClasses.add(VideoInfo.class);
        modelClasses.add(ShotConfig.class);
        modelClasses.add(IconEntry.class);
        modelClasses.add(GoodsInfo.class);
        modelClasses.add(ModuleInfo.class);
        modelClasses.add(AppUpdate.class);
        modelClasses.add(ChatContact.class);
        modelClasses.add(ChatSessionList.class);
        modelClasses.add(KeyValuePair.class);
        // AnchorInfo, LiveAdInfo and PkUserInfo come from the live sub-package. In a, they are
        // routed to long-named classes, while many neighbours here are routed to two-letter
        // classes. Either way, each class keeps one fixed target in both chains.
        modelClasses.add(AnchorInfo.class);
        modelClasses.add(LiveAdInfo.class);
        modelClasses.add(PkUserInfo.class);
        modelClasses.add(UserAccount.class);
        modelClasses.add(MedalBadge.class);
        modelClasses.add(MedalWall.class);
        modelClasses.add(ComMsgExtData.class);
        modelClasses.add(SendMsgBtnInfo.class);
        modelClasses.add(SendMsgInfo.class);
        modelClasses.add(BubbleMsgHolder.class);
        modelClasses.add(BubbleMsgInfo.class);
        modelClasses.add(ImageInfo.class);
        modelClasses.add(CounterRecord.class);
        modelClasses.add(WalletInfo.class);
        modelClasses.add(WithdrawAccount.class);
        modelClasses.add(UserInfo3.class);
        modelClasses.add(MediaItem.class);
        modelClasses.add(Product.class);
        modelClasses.add(ProductList2.class);
        modelClasses.add(ApiResponse.class);
        modelClasses.add(RoomItem.class);
        modelClasses.add(ContactItem.class);
        modelClasses.add(RoomListInfo.class);
        modelClasses.add(ConfigEntry.class);
        modelClasses.add(AdRecord.class);
        modelClasses.add(ChatSetting.class);
        modelClasses.add(ChatMessage.class);
        modelClasses.add(Top_tips.class);
        modelClasses.add(ApiResult.class);
        modelClasses.add(SectionList.class);
        modelClasses.add(UserProfile.class);
        modelClasses.add(BadgeImage.class);
        modelClasses.add(GuardianInfo.class);
        modelClasses.add(ImageInfo2.class);
        modelClasses.add(GuardInfo.class);
        modelClasses.add(LiveRoom.class);
        modelClasses.add(LevelInfo.class);
        modelClasses.add(UserStatus.class);
        // Collections.unmodifiableSet wraps the set so that add or remove on MODEL_CLASSES throws
        // UnsupportedOperationException. The builder set is not referenced after this line, so the
        // wrapped view cannot change underneath readers.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Takes a collection of model objects that are expected to share one model class. It returns
     * nothing and reports an unknown class only by throwing. An empty collection does nothing. A
     * null collection fails at colls.iterator() with a NullPointerException before any dispatch.
     * For example, three ChatRequest objects cause one call with the first object, then one call
     * with the iterator still holding the other two.
     */
    @Override
    public void a(Realm realmContext, Collection<? extends RealmModel> colls) {
        // One iterator serves both phases. The first element is taken from it here, and the same
        // iterator, already past that element, is handed to the second chain. This keeps the first
        // element from being passed again.
        Iterator<? extends RealmModel> it = colls.iterator();
        // The map starts with capacity colls.size(), which may be 0 for an empty collection. It is
        // shared by the single-object call and the iterator call, so anything the first call
        // records in it is visible to the second.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(colls.size());
        // With no elements, the method returns without dispatching anything. The empty map is then
        // discarded and no exception is thrown.
        if (it.hasNext()) {
            // The first element decides the model class; the remaining ones go through the same proxy.
            RealmModel first = it.next();
            // When the first element implements RealmObjectProxy, its runtime class is a subclass,
            // and getSuperclass() yields the model class itself. For example, a RealmObjectProxy
            // object whose class extends GalleryItem resolves to GalleryItem.class and takes the
            // GalleryItem branch. An object that is not a RealmObjectProxy uses its own runtime
            // class.
            Class clazz = (first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass();

            // Class.equals is an exact match. A non-proxy subclass of a model class therefore
            // matches no branch and reaches the exception below. Each model class appears in
            // exactly one branch, so the order of the branches does not change which call runs.
            if (clazz.equals(RichContent.class)) {
                // The cast to RichContent cannot fail here. clazz equals RichContent.class only
                // when first is a RichContent or an instance of a direct subclass of it.
                p3.a(realmContext, (RichContent) first, cache);
            } else if (clazz.equals(GalleryItem.class)) {
                r3.a(realmContext, (GalleryItem) first, cache);
            } else if (clazz.equals(ButtonInfo.class)) {
                // Single-object calls pass the element already cast to its model type, together
                // with the realm and the shared map. Every branch in this chain follows that same
                // three-argument shape.
                com_dalretec_modellib_data_model_ButtonInfoRealmProxy.a(realmContext, (ButtonInfo) first, cache);
            } else if (clazz.equals(ChatRequest.class)) {
                com_dalretec_modellib_data_model_ChatRequestRealmProxy.a(realmContext, (ChatRequest) first, cache);
            } else if (clazz.equals(ChatRequest_Chatcell.class)) {
                com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.a(realmContext, (ChatRequest_Chatcell) first, cache);
            } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
                com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.a(realmContext, (ChatRequest_Chatcell_CellFrom) first, cache);
            } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
                com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.a(realmContext, (ChatRequest_Chatcell_CellTo) first, cache);
            } else if (clazz.equals(ChatRequest_Guardian.class)) {
                com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.a(realmContext, (ChatRequest_Guardian) first, cache);
            } else if (clazz.equals(ChatRequest_SendMsg.class)) {
                com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.a(realmContext, (ChatRequest_SendMsg) first, cache);
            } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
                com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.a(realmContext, (ChatRequest_SendMsg_Button) first, cache);
            } else if (clazz.equals(BlogCommentInfo.class)) {
                com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.a(realmContext, (BlogCommentInfo) first, cache);
            } else if (clazz.equals(BlogLabelInfo.class)) {
                com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.a(realmContext, (BlogLabelInfo) first, cache);
            } else if (clazz.equals(DynamicSection.class)) {
                // DynamicSection and DynamicBlogList use n7 and q7, while DynamicModel between
                // them uses its long-named class. The same pairing is repeated in the iterator
                // chain.
                n7.a(realmContext, (DynamicSection) first, cache);
            } else if (clazz.equals(DynamicModel.class)) {
                com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.a(realmContext, (DynamicModel) first, cache);
            } else if (clazz.equals(DynamicBlogList.class)) {
                q7.a(realmContext, (DynamicBlogList) first, cache);
            } else if (clazz.equals(Category.class)) {
                b4.a(realmContext, (Category) first, cache);
            } else if (clazz.equals(PopupAd.class)) {
                d4.a(realmContext, (PopupAd) first, cache);
            } else if (clazz.equals(UserListItem.class)) {
                f4.a(realmContext, (UserListItem) first, cache);
            } else if (clazz.equals(Gift.class)) {
                com_dalretec_modellib_data_model_gift_GiftRealmProxy.a(realmContext, (Gift) first, cache);
            } else if (clazz.equals(GiftInMsg.class)) {
                com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.a(realmContext, (GiftInMsg) first, cache);
            } else if (clazz.equals(GiftReward.class)) {
                com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.a(realmContext, (GiftReward) first, cache);
            } else if (clazz.equals(ImageInfo3.class)) {
                h4.a(realmContext, (ImageInfo3) first, cache);
            } else if (clazz.equals(AppConfig.class)) {
                // AppConfig and ServerConfig are separate model classes with separate targets, j4
                // and l4. Neither is dispatched through the other's branch.
                j4.a(realmContext, (AppConfig) first, cache);
            } else if (clazz.equals(ServerConfig.class)) {
                l4.a(realmContext, (ServerConfig) first, cache);
            } else if (clazz.equals(VideoInfo.class)) {
                n4.a(realmContext, (VideoInfo) first, cache);
            } else if (clazz.equals(ShotConfig.class)) {
                p4.a(realmContext, (ShotConfig) first, cache);
            } else if (clazz.equals(IconEntry.class)) {
                r4.a(realmContext, (IconEntry) first, cache);
            } else if (clazz.equals(GoodsInfo.class)) {
                t4.a(realmContext, (GoodsInfo) first, cache);
            } else if (clazz.equals(ModuleInfo.class)) {
                v4.a(realmContext, (ModuleInfo) first, cache);
            } else if (clazz.equals(AppUpdate.class)) {
                x4.a(realmContext, (AppUpdate) first, cache);
            } else if (clazz.equals(ChatContact.class)) {
                z4.a(realmContext, (ChatContact) first, cache);
            } else if (clazz.equals(ChatSessionList.class)) {
                b5.a(realmContext, (ChatSessionList) first, cache);
            } else if (clazz.equals(KeyValuePair.class)) {
                d5.a(realmContext, (KeyValuePair) first, cache);
            } else if (clazz.equals(AnchorInfo.class)) {
                com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.a(realmContext, (AnchorInfo) first, cache);
            } else if (clazz.equals(LiveAdInfo.class)) {
                com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.a(realmContext, (LiveAdInfo) first, cache);
            } else if (clazz.equals(PkUserInfo.class)) {
                com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.a(realmContext, (PkUserInfo) first, cache);
            } else if (clazz.equals(UserAccount.class)) {
                f5.a(realmContext, (UserAccount) first, cache);
            } else if (clazz.equals(MedalBadge.class)) {
                h5.a(realmContext, (MedalBadge) first, cache);
            } else if (clazz.equals(MedalWall.class)) {
                j5.a(realmContext, (MedalWall) first, cache);
            } else if (clazz.equals(ComMsgExtData.class)) {
                com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.a(realmContext, (ComMsgExtData) first, cache);
            } else if (clazz.equals(SendMsgBtnInfo.class)) {
                com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.a(realmContext, (SendMsgBtnInfo) first, cache);
            } else if (clazz.equals(SendMsgInfo.class)) {
                com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.a(realmContext, (SendMsgInfo) first, cache);
            } else if (clazz.equals(BubbleMsgHolder.class)) {
                // BubbleMsgHolder and BubbleMsgInfo from the msg package go to b8 and d8. The
                // other msg classes just above them use long-named classes.
                b8.a(realmContext, (BubbleMsgHolder) first, cache);
            } else if (clazz.equals(BubbleMsgInfo.class)) {
                d8.a(realmContext, (BubbleMsgInfo) first, cache);
            } else if (clazz.equals(ImageInfo.class)) {
                l5.a(realmContext, (ImageInfo) first, cache);
            } else if (clazz.equals(CounterRecord.class)) {
                n5.a(realmContext, (CounterRecord) first, cache);
            } else if (clazz.equals(WalletInfo.class)) {
                p5.a(realmContext, (WalletInfo) first, cache);
            } else if (clazz.equals(WithdrawAccount.class)) {
                r5.a(realmContext, (WithdrawAccount) first, cache);
            } else if (clazz.equals(UserInfo3.class)) {
                t5.a(realmContext, (UserInfo3) first, cache);
            } else if (clazz.equals(MediaItem.class)) {
                v5.a(realmContext, (MediaItem) first, cache);
            } else if (clazz.equals(Product.class)) {
                com_dalretec_modellib_data_model_ProductRealmProxy.a(realmContext, (Product) first, cache);
            } else if (clazz.equals(ProductList2.class)) {
                // Product and ProductList2 are distinct classes with distinct targets. An exact
                // class match keeps a ProductList2 object from ever taking the Product branch.
                y5.a(realmContext, (ProductList2) first, cache);
            } else if (clazz.equals(ApiResponse.class)) {
                a6.a(realmContext, (ApiResponse) first, cache);
            } else if (clazz.equals(RoomItem.class)) {
                c6.a(realmContext, (RoomItem) first, cache);
            } else if (clazz.equals(ContactItem.class)) {
                e6.a(realmContext, (ContactItem) first, cache);
            } else if (clazz.equals(RoomListInfo.class)) {
                g6.a(realmContext, (RoomListInfo) first, cache);
            } else if (clazz.equals(ConfigEntry.class)) {
                i6.a(realmContext, (ConfigEntry) first, cache);
            } else if (clazz.equals(AdRecord.class)) {
                k6.a(realmContext, (AdRecord) first, cache);
            } else if (clazz.equals(ChatSetting.class)) {
                m6.a(realmContext, (ChatSetting) first, cache);
            } else if (clazz.equals(ChatMessage.class)) {
                o6.a(realmContext, (ChatMessage) first, cache);
            } else if (clazz.equals(Top_tips.class)) {
                com_dalretec_modellib_data_model_Top_tipsRealmProxy.a(realmContext, (Top_tips) first, cache);
            } else if (clazz.equals(ApiResult.class)) {
                r6.a(realmContext, (ApiResult) first, cache);
            } else if (clazz.equals(SectionList.class)) {
                t6.a(realmContext, (SectionList) first, cache);
            } else if (clazz.equals(UserProfile.class)) {
                v6.a(realmContext, (UserProfile) first, cache);
            } else if (clazz.equals(BadgeImage.class)) {
                x6.a(realmContext, (BadgeImage) first, cache);
            } else if (clazz.equals(GuardianInfo.class)) {
                z6.a(realmContext, (GuardianInfo) first, cache);
            } else if (clazz.equals(ImageInfo2.class)) {
                b7.a(realmContext, (ImageInfo2) first, cache);
            } else if (clazz.equals(GuardInfo.class)) {
                d7.a(realmContext, (GuardInfo) first, cache);
            } else if (clazz.equals(LiveRoom.class)) {
                f7.a(realmContext, (LiveRoom) first, cache);
            } else if (clazz.equals(LevelInfo.class)) {
                h7.a(realmContext, (LevelInfo) first, cache);
            } else if (clazz.equals(UserStatus.class)) {
                // UserStatus is the last registered class. Any class not matched by this point
                // falls to the exception in the else branch.
                j7.a(realmContext, (UserStatus) first, cache);
            } else {
                // The exception is thrown before any element is passed on, so a collection whose
                // first element has an unregistered class causes no calls at all. The remaining
                // elements are left unread in the iterator.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }

            // A one-element collection ends here after the single-object call, and the iterator
            // chain is never entered. For example, a list holding one LevelInfo makes exactly one
            // call, to h7.a.
            if (!it.hasNext()) {
                return;
            }

            // This second chain runs only when elements remain, and it must list the same classes
            // as the first chain. It hands over the iterator rather than a cast object, and each
            // later element takes the first element's branch even if its own class differs.
            if (clazz.equals(RichContent.class)) {
                // RichContent again goes to p3, now with the iterator positioned after the first
                // element and with the same map the first call received.
                p3.a(realmContext, it, cache);
            } else if (clazz.equals(GalleryItem.class)) {
                r3.a(realmContext, it, cache);
            } else if (clazz.equals(ButtonInfo.class)) {
                com_dalretec_modellib_data_model_ButtonInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest.class)) {
                com_dalretec_modellib_data_model_ChatRequestRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest_Chatcell.class)) {
                com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
                com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
                com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest_Guardian.class)) {
                com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest_SendMsg.class)) {
                com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
                com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(BlogCommentInfo.class)) {
                com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(BlogLabelInfo.class)) {
                com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(DynamicSection.class)) {
                n7.a(realmContext, it, cache);
            } else if (clazz.equals(DynamicModel.class)) {
                com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(DynamicBlogList.class)) {
                q7.a(realmContext, it, cache);
            } else if (clazz.equals(Category.class)) {
                b4.a(realmContext, it, cache);
            } else if (clazz.equals(PopupAd.class)) {
                d4.a(realmContext, it, cache);
            } else if (clazz.equals(UserListItem.class)) {
                f4.a(realmContext, it, cache);
            } else if (clazz.equals(Gift.class)) {
                // The three gift-package classes, Gift, GiftInMsg and GiftReward, each keep the
                // long-named class they used in the first chain.
                com_dalretec_modellib_data_model_gift_GiftRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(GiftInMsg.class)) {
                com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(GiftReward.class)) {
                com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ImageInfo3.class)) {
                h4.a(realmContext, it, cache);
            } else if (clazz.equals(AppConfig.class)) {
                j4.a(realmContext, it, cache);
            } else if (clazz.equals(ServerConfig.class)) {
                l4.a(realmContext, it, cache);
            } else if (clazz.equals(VideoInfo.class)) {
                n4.a(realmContext, it, cache);
            } else if (clazz.equals(ShotConfig.class)) {
                p4.a(realmContext, it, cache);
            } else if (clazz.equals(IconEntry.class)) {
                r4.a(realmContext, it, cache);
            } else if (clazz.equals(GoodsInfo.class)) {
                t4.a(realmContext, it, cache);
            } else if (clazz.equals(ModuleInfo.class)) {
                v4.a(realmContext, it, cache);
            } else if (clazz.equals(AppUpdate.class)) {
                x4.a(realmContext, it, cache);
            } else if (clazz.equals(ChatContact.class)) {
                z4.a(realmContext, it, cache);
            } else if (clazz.equals(ChatSessionList.class)) {
                b5.a(realmContext, it, cache);
            } else if (clazz.equals(KeyValuePair.class)) {
                d5.a(realmContext, it, cache);
            } else if (clazz.equals(AnchorInfo.class)) {
                com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(LiveAdInfo.class)) {
                com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(PkUserInfo.class)) {
                com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(UserAccount.class)) {
                // UserAccount maps to f5 here, just as in the single-object chain. A mismatch
                // between the two chains would send the first element and the rest to different
                // classes.
                f5.a(realmContext, it, cache);
            } else if (clazz.equals(MedalBadge.class)) {
                h5.a(realmContext, it, cache);
            } else if (clazz.equals(MedalWall.class)) {
                j5.a(realmContext, it, cache);
            } else if (clazz.equals(ComMsgExtData.class)) {
                com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(SendMsgBtnInfo.class)) {
                com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(SendMsgInfo.class)) {
                com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(BubbleMsgHolder.class)) {
                b8.a(realmContext, it, cache);
            } else if (clazz.equals(BubbleMsgInfo.class)) {
                d8.a(realmContext, it, cache);
            } else if (clazz.equals(ImageInfo.class)) {
                l5.a(realmContext, it, cache);
            } else if (clazz.equals(CounterRecord.class)) {
                n5.a(realmContext, it, cache);
            } else if (clazz.equals(WalletInfo.class)) {
                p5.a(realmContext, it, cache);
            } else if (clazz.equals(WithdrawAccount.class)) {
                r5.a(realmContext, it, cache);
            } else if (clazz.equals(UserInfo3.class)) {
                t5.a(realmContext, it, cache);
            } else if (clazz.equals(MediaItem.class)) {
                v5.a(realmContext, it, cache);
            } else if (clazz.equals(Product.class)) {
                com_dalretec_modellib_data_model_ProductRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ProductList2.class)) {
                // ProductList2 uses y5 in both chains. Product, just above, uses its long-named
                // class in both chains.
                y5.a(realmContext, it, cache);
            } else if (clazz.equals(ApiResponse.class)) {
                a6.a(realmContext, it, cache);
            } else if (clazz.equals(RoomItem.class)) {
                c6.a(realmContext, it, cache);
            } else if (clazz.equals(ContactItem.class)) {
                e6.a(realmContext, it, cache);
            } else if (clazz.equals(RoomListInfo.class)) {
                g6.a(realmContext, it, cache);
            } else if (clazz.equals(ConfigEntry.class)) {
                i6.a(realmContext, it, cache);
            } else if (clazz.equals(AdRecord.class)) {
                k6.a(realmContext, it, cache);
            } else if (clazz.equals(ChatSetting.class)) {
                m6.a(realmContext, it, cache);
            } else if (clazz.equals(ChatMessage.class)) {
                o6.a(realmContext, it, cache);
            } else if (clazz.equals(Top_tips.class)) {
                com_dalretec_modellib_data_model_Top_tipsRealmProxy.a(realmContext, it, cache);
            } else if (clazz.equals(ApiResult.class)) {
                r6.a(realmContext, it, cache);
            } else if (clazz.equals(SectionList.class)) {
                t6.a(realmContext, it, cache);
            } else if (clazz.equals(UserProfile.class)) {
                v6.a(realmContext, it, cache);
            } else if (clazz.equals(BadgeImage.class)) {
                x6.a(realmContext, it, cache);
            } else if (clazz.equals(GuardianInfo.class)) {
                z6.a(realmContext, it, cache);
            } else if (clazz.equals(ImageInfo2.class)) {
                b7.a(realmContext, it, cache);
            } else if (clazz.equals(GuardInfo.class)) {
                d7.a(realmContext, it, cache);
            } else if (clazz.equals(LiveRoom.class)) {
                f7.a(realmContext, it, cache);
            } else if (clazz.equals(LevelInfo.class)) {
                h7.a(realmContext, it, cache);
            } else if (clazz.equals(UserStatus.class)) {
                // UserStatus closes the chain with j7, matching the first chain, so the two chains
                // end on the same class.
                j7.a(realmContext, it, cache);
            } else {
                // This throw is reached only if a class has a branch in the first chain but none
                // here. Any class missing from both chains has already thrown at the first chain's
                // else branch.
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        }
    }

}
