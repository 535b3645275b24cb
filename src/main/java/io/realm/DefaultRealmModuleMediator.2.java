/*
 * Answers questions about the app's model classes through three overridden methods of Realm's
 * RealmProxyMediator, each taking a Class object. d tests membership in a fixed group of twelve
 * model types and also accepts their subclasses. e and a instead compare the argument for exact
 * equality against the same ordered list of 71 model classes. For every class in that list, e
 * answers false, while a passes the OsSchemaInfo to a static a method of a class chosen for that
 * model and returns the ColumnInfo it gives back. A class outside the list makes e and a throw the
 * exception built by RealmProxyMediator.getMissingProxyClassException; no mutable state is shared,
 * so the methods can be called in any order.
 */
package io.realm;

import com.dalretec.modellib.data.model.AdRecord;
import com.dalretec.modellib.data.model.ApiResult;
import com.dalretec.modellib.data.model.ApiResponse;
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
import com.dalretec.modellib.data.model.MediaItem;
import com.dalretec.modellib.data.model.MedalBadge;
import com.dalretec.modellib.data.model.MedalWall;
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
import io.realm.internal.OsSchemaInfo;
import java.util.Set;

/**
 * Has no access modifier, so by Java rules only code in the io.realm package can name this class
 * directly; the io.realm.annotations.RealmModule annotation marks it as a Realm module.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Static, final and set to null, so every read of it holds null; its element type uses the
     * same RealmModel bound as the Class parameters of the methods below.
     */
    private static final Set<Class<? extends RealmModel>> a = null;

    /**
     * Returns true when clazz is one of twelve model types, or a subclass or implementer of one,
     * because isAssignableFrom follows the type hierarchy rather than testing identity. The ||
     * chain stops at the first match: UserAccount.class returns true after seven checks, and a
     * class that is none of the twelve and extends none returns false after all twelve. A null
     * clazz makes the first isAssignableFrom call throw NullPointerException.
     */
    @Override
    public boolean d(Class<? extends RealmModel> clazz) {
        // All twelve also appear in the exact-match lists of e and a, so for those exact classes
        // all three methods answer without throwing.
        return RichContent.class.isAssignableFrom(clazz)
            || ChatRequest.class.isAssignableFrom(clazz)
            || ChatRequest_Chatcell_CellFrom.class.isAssignableFrom(clazz)
            || ChatRequest_Chatcell_CellTo.class.isAssignableFrom(clazz)
            || DynamicBlogList.class.isAssignableFrom(clazz)
            || AppConfig.class.isAssignableFrom(clazz)
            || UserAccount.class.isAssignableFrom(clazz)
            || CounterRecord.class.isAssignableFrom(clazz)
            || WalletInfo.class.isAssignableFrom(clazz)
            || AdRecord.class.isAssignableFrom(clazz)
            || ChatSetting.class.isAssignableFrom(clazz)
            || UserProfile.class.isAssignableFrom(clazz);
    }

    /**
     * Answers false for each listed model class and throws for anything else, so for no argument
     * does it return true. Matching uses equals on Class objects, which is identity, so a subclass
     * of a listed model does not match and reaches the throw, unlike in d. A null clazz throws
     * NullPointerException at the first equals call.
     */
    @Override
    public <E extends RealmModel> boolean e(Class<E> clazz) {
        // Branches are tried from top to bottom. RichContent matches at the first comparison, Gift
        // at the nineteenth, and UserStatus only at the seventy-first, so the cost grows with a
        // class's position in the chain.
        if (clazz.equals(RichContent.class)) {
            return false;
        }
        else if (clazz.equals(GalleryItem.class)) {
            return false;
        }
        else if (clazz.equals(ButtonInfo.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest_Chatcell.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest_Guardian.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest_SendMsg.class)) {
            return false;
        }
        else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return false;
        }
        else if (clazz.equals(BlogCommentInfo.class)) {
            return false;
        }
        else if (clazz.equals(BlogLabelInfo.class)) {
            return false;
        }
        else if (clazz.equals(DynamicSection.class)) {
            return false;
        }
        else if (clazz.equals(DynamicModel.class)) {
            return false;
        }
        else if (clazz.equals(DynamicBlogList.class)) {
            // DynamicBlogList is one of the twelve types accepted by d, yet here it gets the same
            // false as its neighbours; d's answer has no effect on this method's result.
            return false;
        }
        else if (clazz.equals(Category.class)) {
            return false;
        }
        else if (clazz.equals(PopupAd.class)) {
            return false;
        }
        else if (clazz.equals(UserListItem.class)) {
            return false;
        }
        else if (clazz.equals(Gift.class)) {
            return false;
        }
        else if (clazz.equals(GiftInMsg.class)) {
            return false;
        }
        else if (clazz.equals(GiftReward.class)) {
            return false;
        }
        else if (clazz.equals(ImageInfo3.class)) {
            return false;
        }
        else if (clazz.equals(AppConfig.class)) {
            return false;
        }
        else if (clazz.equals(ServerConfig.class)) {
            return false;
        }
        else if (clazz.equals(VideoInfo.class)) {
            return false;
        }
        else if (clazz.equals(ShotConfig.class)) {
            return false;
        }
        else if (clazz.equals(IconEntry.class)) {
            return false;
        }
        else if (clazz.equals(GoodsInfo.class)) {
            return false;
        }
        else if (clazz.equals(ModuleInfo.class)) {
            return false;
        }
        else if (clazz.equals(AppUpdate.class)) {
            return false;
        }
        else if (clazz.equals(ChatContact.class)) {
            return false;
        }
        else if (clazz.equals(ChatSessionList.class)) {
            return false;
        }
        else if (clazz.equals(KeyValuePair.class)) {
            return false;
        }
        else if (clazz.equals(AnchorInfo.class)) {
            return false;
        }
        else if (clazz.equals(LiveAdInfo.class)) {
            return false;
        }
        else if (clazz.equals(PkUserInfo.class)) {
            return false;
        }
        else if (clazz.equals(UserAccount.class)) {
            return false;
        }
        else if (clazz.equals(MedalBadge.class)) {
            return false;
        }
        else if (clazz.equals(MedalWall.class)) {
            return false;
        }
        else if (clazz.equals(ComMsgExtData.class)) {
            return false;
        }
        else if (clazz.equals(SendMsgBtnInfo.class)) {
            return false;
        }
        else if (clazz.equals(SendMsgInfo.class)) {
            return false;
        }
        else if (clazz.equals(BubbleMsgHolder.class)) {
            return false;
        }
        else if (clazz.equals(BubbleMsgInfo.class)) {
            return false;
        }
        else if (clazz.equals(ImageInfo.class)) {
            return false;
        }
        else if (clazz.equals(CounterRecord.class)) {
            return false;
        }
        else if (clazz.equals(WalletInfo.class)) {
            return false;
        }
        else if (clazz.equals(WithdrawAccount.class)) {
            return false;
        }
        else if (clazz.equals(UserInfo3.class)) {
            return false;
        }
        else if (clazz.equals(MediaItem.class)) {
            return false;
        }
        else if (clazz.equals(Product.class)) {
            return false;
        }
        else if (clazz.equals(ProductList2.class)) {
            return false;
        }
        else if (clazz.equals(ApiResponse.class)) {
            return false;
        }
        else if (clazz.equals(RoomItem.class)) {
            return false;
        }
        else if (clazz.equals(ContactItem.class)) {
            return false;
        }
        else if (clazz.equals(RoomListInfo.class)) {
            return false;
        }
        else if (clazz.equals(ConfigEntry.class)) {
            return false;
        }
        else if (clazz.equals(AdRecord.class)) {
            return false;
        }
        else if (clazz.equals(ChatSetting.class)) {
            return false;
        }
        else if (clazz.equals(ChatMessage.class)) {
            return false;
        }
        else if (clazz.equals(Top_tips.class)) {
            return false;
        }
        else if (clazz.equals(ApiResult.class)) {
            return false;
        }
        else if (clazz.equals(SectionList.class)) {
            return false;
        }
        else if (clazz.equals(UserProfile.class)) {
            return false;
        }
        else if (clazz.equals(BadgeImage.class)) {
            return false;
        }
        else if (clazz.equals(GuardianInfo.class)) {
            return false;
        }
        else if (clazz.equals(ImageInfo2.class)) {
            return false;
        }
        else if (clazz.equals(GuardInfo.class)) {
            return false;
        }
        else if (clazz.equals(LiveRoom.class)) {
            return false;
        }
        else if (clazz.equals(LevelInfo.class)) {
            return false;
        }
        else if (clazz.equals(UserStatus.class)) {
            // UserStatus is the last entry. A model class with no branch above the throw, and no
            // matching branch in a, makes calls for it throw.
            return false;
        }
        else {
            // Reached for any class equal to none of the 71 entries, including subclasses of them;
            // the exception is thrown, not returned, so callers never get a boolean for such a
            // class.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds column information for one model class against the given schema. After checkClass, it
     * picks the branch whose class equals clazz exactly and returns what that branch's static
     * a(schemaInfo) call returns, without wrapping or caching it, so two calls with the same
     * arguments make two separate static calls. The branch list and its order mirror e, so every
     * class accepted there is also dispatched here.
     */
    @Override
    public io.realm.internal.ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the equality chain, so whatever RealmProxyMediator.checkClass does with
        // clazz takes effect before any branch is tried.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);

        // For RichContent the first comparison succeeds and schemaInfo goes straight to p3.a; no
        // branch here reads or changes schemaInfo itself.
        if (clazz.equals(RichContent.class)) {
            return p3.a(schemaInfo);
        }
        else if (clazz.equals(GalleryItem.class)) {
            return r3.a(schemaInfo);
        }
        else if (clazz.equals(ButtonInfo.class)) {
            // Each target is reached only through a static call named a that takes the
            // OsSchemaInfo, whether the receiving class has a long descriptive name, as here, or a
            // short one, as in the branches above; the dispatch treats both kinds the same.
            return com_dalretec_modellib_data_model_ButtonInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest.class)) {
            return com_dalretec_modellib_data_model_ChatRequestRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest_Chatcell.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellToRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest_Guardian.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest_SendMsg.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            return com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(BlogCommentInfo.class)) {
            return com_dalretec_modellib_data_model_dynamic_BlogCommentInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(BlogLabelInfo.class)) {
            return com_dalretec_modellib_data_model_dynamic_BlogLabelInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(DynamicSection.class)) {
            // DynamicSection and DynamicModel are separate entries with separate targets, so each
            // needs its own exact match; a call for one never reaches the other's branch.
            return n7.a(schemaInfo);
        }
        else if (clazz.equals(DynamicModel.class)) {
            return com_dalretec_modellib_data_model_dynamic_DynamicModelRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(DynamicBlogList.class)) {
            // DynamicBlogList is one of d's twelve types, but here it matches only by exact
            // equality, like every other branch, so a subclass of it falls through to the throw
            // even though d accepts that subclass.
            return q7.a(schemaInfo);
        }
        else if (clazz.equals(Category.class)) {
            return b4.a(schemaInfo);
        }
        else if (clazz.equals(PopupAd.class)) {
            return d4.a(schemaInfo);
        }
        else if (clazz.equals(UserListItem.class)) {
            return f4.a(schemaInfo);
        }
        else if (clazz.equals(Gift.class)) {
            return com_dalretec_modellib_data_model_gift_GiftRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(GiftInMsg.class)) {
            return com_dalretec_modellib_data_model_gift_GiftInMsgRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(GiftReward.class)) {
            return com_dalretec_modellib_data_model_gift_GiftRewardRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ImageInfo3.class)) {
            return h4.a(schemaInfo);
        }
        else if (clazz.equals(AppConfig.class)) {
            return j4.a(schemaInfo);
        }
        else if (clazz.equals(ServerConfig.class)) {
            return l4.a(schemaInfo);
        }
        else if (clazz.equals(VideoInfo.class)) {
            return n4.a(schemaInfo);
        }
        else if (clazz.equals(ShotConfig.class)) {
            return p4.a(schemaInfo);
        }
        else if (clazz.equals(IconEntry.class)) {
            return r4.a(schemaInfo);
        }
        else if (clazz.equals(GoodsInfo.class)) {
            return t4.a(schemaInfo);
        }
        else if (clazz.equals(ModuleInfo.class)) {
            return v4.a(schemaInfo);
        }
        else if (clazz.equals(AppUpdate.class)) {
            return x4.a(schemaInfo);
        }
        else if (clazz.equals(ChatContact.class)) {
            return z4.a(schemaInfo);
        }
        else if (clazz.equals(ChatSessionList.class)) {
            return b5.a(schemaInfo);
        }
        else if (clazz.equals(KeyValuePair.class)) {
            return d5.a(schemaInfo);
        }
        else if (clazz.equals(AnchorInfo.class)) {
            return com_dalretec_modellib_data_model_live_AnchorInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(LiveAdInfo.class)) {
            return com_dalretec_modellib_data_model_live_LiveAdInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(PkUserInfo.class)) {
            return com_dalretec_modellib_data_model_live_PkUserInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(UserAccount.class)) {
            // UserAccount is entry 37 of 71, so a call for it makes 37 equals comparisons before
            // f5.a receives the schema; the same class takes only seven checks in d.
            return f5.a(schemaInfo);
        }
        else if (clazz.equals(MedalBadge.class)) {
            return h5.a(schemaInfo);
        }
        else if (clazz.equals(MedalWall.class)) {
            return j5.a(schemaInfo);
        }
        else if (clazz.equals(ComMsgExtData.class)) {
            return com_dalretec_modellib_data_model_msg_ComMsgExtDataRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(SendMsgBtnInfo.class)) {
            return com_dalretec_modellib_data_model_msg_SendMsgBtnInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(SendMsgInfo.class)) {
            return com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(BubbleMsgHolder.class)) {
            return b8.a(schemaInfo);
        }
        else if (clazz.equals(BubbleMsgInfo.class)) {
            return d8.a(schemaInfo);
        }
        else if (clazz.equals(ImageInfo.class)) {
            return l5.a(schemaInfo);
        }
        else if (clazz.equals(CounterRecord.class)) {
            return n5.a(schemaInfo);
        }
        else if (clazz.equals(WalletInfo.class)) {
            return p5.a(schemaInfo);
        }
        else if (clazz.equals(WithdrawAccount.class)) {
            return r5.a(schemaInfo);
        }
        else if (clazz.equals(UserInfo3.class)) {
            return t5.a(schemaInfo);
        }
        else if (clazz.equals(MediaItem.class)) {
            return v5.a(schemaInfo);
        }
        else if (clazz.equals(Product.class)) {
            // Product and ProductList2 are distinct classes matched by equals, so ProductList2
            // does not stop here, even if it relates to Product; it continues to its own branch
            // just below.
            return com_dalretec_modellib_data_model_ProductRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ProductList2.class)) {
            return y5.a(schemaInfo);
        }
        else if (clazz.equals(ApiResponse.class)) {
            return a6.a(schemaInfo);
        }
        else if (clazz.equals(RoomItem.class)) {
            return c6.a(schemaInfo);
        }
        else if (clazz.equals(ContactItem.class)) {
            return e6.a(schemaInfo);
        }
        else if (clazz.equals(RoomListInfo.class)) {
            return g6.a(schemaInfo);
        }
        else if (clazz.equals(ConfigEntry.class)) {
            return i6.a(schemaInfo);
        }
        else if (clazz.equals(AdRecord.class)) {
            return k6.a(schemaInfo);
        }
        else if (clazz.equals(ChatSetting.class)) {
            return m6.a(schemaInfo);
        }
        else if (clazz.equals(ChatMessage.class)) {
            return o6.a(schemaInfo);
        }
        else if (clazz.equals(Top_tips.class)) {
            // Top_tips is matched under its exact class name; the equals test depends only on
            // Class identity, not on how the class is named.
            return com_dalretec_modellib_data_model_Top_tipsRealmProxy.a(schemaInfo);
        }
        else if (clazz.equals(ApiResult.class)) {
            return r6.a(schemaInfo);
        }
        else if (clazz.equals(SectionList.class)) {
            return t6.a(schemaInfo);
        }
        else if (clazz.equals(UserProfile.class)) {
            return v6.a(schemaInfo);
        }
        else if (clazz.equals(BadgeImage.class)) {
            return x6.a(schemaInfo);
        }
        else if (clazz.equals(GuardianInfo.class)) {
            return z6.a(schemaInfo);
        }
        else if (clazz.equals(ImageInfo2.class)) {
            return b7.a(schemaInfo);
        }
        else if (clazz.equals(GuardInfo.class)) {
            return d7.a(schemaInfo);
        }
        else if (clazz.equals(LiveRoom.class)) {
            return f7.a(schemaInfo);
        }
        else if (clazz.equals(LevelInfo.class)) {
            return h7.a(schemaInfo);
        }
        else if (clazz.equals(UserStatus.class)) {
            // Final branch: UserStatus is the 71st comparison, so every argument that reaches the
            // else below has been compared against all entries.
            return j7.a(schemaInfo);
        }
        else {
            // Mirrors the throw in e, so an unlisted class fails with the same kind of exception
            // from either method, and this method does not return null for an unknown class.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
