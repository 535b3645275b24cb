/*
 * Registers a fixed set of 71 Realm model classes with the Realm runtime and supplies mediator
 * hooks for them. A static initializer fills MODEL_CLASSES once, when the class is first loaded,
 * and wraps it read-only so it can be shared without further setup. updateEmbeddedObject finds the
 * model class behind a managed proxy and throws for every class in that set, with its own branch
 * and name string per class. Any other class gets a missing-proxy exception, so no path through
 * that method returns normally. transformerApplied answers with a constant.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * The annotation marks this class as a Realm module, the grouping through which Realm learns which
 * model classes a schema may hold. The class is package-private, so it can be reached only from
 * inside io.realm.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator handles, 71 in all. It is assigned exactly once, at
     * the end of the static block below, and cannot be changed afterwards, so adding a model means
     * adding a line to that block rather than altering the set at run time.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 71 equals the number of add calls that follow. It is only a
        // sizing hint: adding a further class still works, because a HashSet grows as needed.
        Set<Class<? extends RealmModel>> modelClassesToBuild = new java.util.HashSet<>(71);
        // Insertion order has no effect, since a HashSet keeps no order. A class added twice is
        // stored once, so a duplicate line here would quietly leave fewer than 71 entries rather
        // than fail.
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
        // The wrapper is a read-only view, so any add or remove on MODEL_CLASSES throws
        // UnsupportedOperationException. The only other reference, modelClassesToBuild, goes out
        // of scope when this block ends, so the contents cannot change after class initialization.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClassesToBuild);
    }

    /*
     * None of the module's model classes is embedded, so every class is rejected.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Realm hands back managed objects as instances of a generated proxy subclass of the model
        // class, so taking the superclass yields the model class itself. For example, a managed
        // Gift proxy gives Gift.class and lands in the Gift branch. A plain unmanaged Gift would
        // instead give Gift's own superclass and fall through to the last branch, unless that
        // superclass is itself listed. A null managedObject fails here with a NullPointerException
        // before any branch is reached.
        Class clazz = managedObject.getClass().getSuperclass();

        // The chain tests the classes in the same order they were added to MODEL_CLASSES and uses
        // exact equality, so a subclass of a listed model does not match its parent's branch. The
        // first match throws. A lookup for UserStatus, the last entry, therefore runs through all
        // 71 comparisons before it throws.
        if (clazz.equals(RichContent.class)) {
            // Each branch passes e a fully qualified name literal, taken as it stands. The literal
            // does not always equal the name of the class being tested, as here, where RichContent
            // is paired with a name ending in BannerInfo. Anything that reads the resulting
            // message should therefore go by these strings, not by the class names in the
            // conditions.
            throw e("com.dalretec.modellib.data.model.BannerInfo");
        } else if (clazz.equals(GalleryItem.class)) {
            throw e("com.dalretec.modellib.data.model.BannerInfo_Gallery");
        } else if (clazz.equals(ButtonInfo.class)) {
            throw e("com.dalretec.modellib.data.model.ButtonInfo");
        } else if (clazz.equals(ChatRequest.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest");
        } else if (clazz.equals(ChatRequest_Chatcell.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest_Chatcell");
        } else if (clazz.equals(ChatRequest_Chatcell_CellFrom.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom");
        } else if (clazz.equals(ChatRequest_Chatcell_CellTo.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo");
        } else if (clazz.equals(ChatRequest_Guardian.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest_Guardian");
        } else if (clazz.equals(ChatRequest_SendMsg.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest_SendMsg");
        } else if (clazz.equals(ChatRequest_SendMsg_Button.class)) {
            throw e("com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button");
        } else if (clazz.equals(BlogCommentInfo.class)) {
            throw e("com.dalretec.modellib.data.model.dynamic.BlogCommentInfo");
        } else if (clazz.equals(BlogLabelInfo.class)) {
            throw e("com.dalretec.modellib.data.model.dynamic.BlogLabelInfo");
        } else if (clazz.equals(DynamicSection.class)) {
            throw e("com.dalretec.modellib.data.model.dynamic.DynamicInfo");
        } else if (clazz.equals(DynamicModel.class)) {
            throw e("com.dalretec.modellib.data.model.dynamic.DynamicModel");
        } else if (clazz.equals(DynamicBlogList.class)) {
            throw e("com.dalretec.modellib.data.model.dynamic.DynamicResult");
        } else if (clazz.equals(Category.class)) {
            // Another pairing where the literal and the tested class differ: Category is paired
            // with a name ending in FeeRate. When a branch is edited or moved, its condition and
            // its literal must travel together, because nothing in the code ties one to the other.
            throw e("com.dalretec.modellib.data.model.FeeRate");
        } else if (clazz.equals(PopupAd.class)) {
            throw e("com.dalretec.modellib.data.model.FloatAdInfo");
        } else if (clazz.equals(UserListItem.class)) {
            throw e("com.dalretec.modellib.data.model.Friend");
        } else if (clazz.equals(Gift.class)) {
            throw e("com.dalretec.modellib.data.model.gift.Gift");
        } else if (clazz.equals(GiftInMsg.class)) {
            throw e("com.dalretec.modellib.data.model.gift.GiftInMsg");
        } else if (clazz.equals(GiftReward.class)) {
            throw e("com.dalretec.modellib.data.model.gift.GiftReward");
        } else if (clazz.equals(ImageInfo3.class)) {
            throw e("com.dalretec.modellib.data.model.IconInfo");
        } else if (clazz.equals(AppConfig.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig");
        } else if (clazz.equals(ServerConfig.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Config");
        } else if (clazz.equals(VideoInfo.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Config_LiveModeSecondary");
        } else if (clazz.equals(ShotConfig.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Config_Pron");
        } else if (clazz.equals(IconEntry.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Icon");
        } else if (clazz.equals(GoodsInfo.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Product");
        } else if (clazz.equals(ModuleInfo.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Tab");
        } else if (clazz.equals(AppUpdate.class)) {
            throw e("com.dalretec.modellib.data.model.InitConfig_Upgrade");
        } else if (clazz.equals(ChatContact.class)) {
            throw e("com.dalretec.modellib.data.model.Intmate_Items");
        } else if (clazz.equals(ChatSessionList.class)) {
            throw e("com.dalretec.modellib.data.model.Intmate_msg");
        } else if (clazz.equals(KeyValuePair.class)) {
            throw e("com.dalretec.modellib.data.model.LabelInfo");
        } else if (clazz.equals(AnchorInfo.class)) {
            // The three classes from the live subpackage keep matching simple names in their
            // literals, while the neighbouring UserAccount branch pairs with a name ending in
            // LoginInfo. Each literal has to be checked on its own rather than inferred from the
            // pattern of nearby lines.
            throw e("com.dalretec.modellib.data.model.live.AnchorInfo");
        } else if (clazz.equals(LiveAdInfo.class)) {
            throw e("com.dalretec.modellib.data.model.live.LiveAdInfo");
        } else if (clazz.equals(PkUserInfo.class)) {
            throw e("com.dalretec.modellib.data.model.live.PkUserInfo");
        } else if (clazz.equals(UserAccount.class)) {
            throw e("com.dalretec.modellib.data.model.LoginInfo");
        } else if (clazz.equals(MedalBadge.class)) {
            throw e("com.dalretec.modellib.data.model.MedalModel");
        } else if (clazz.equals(MedalWall.class)) {
            throw e("com.dalretec.modellib.data.model.MedalsInfo");
        } else if (clazz.equals(ComMsgExtData.class)) {
            throw e("com.dalretec.modellib.data.model.msg.ComMsgExtData");
        } else if (clazz.equals(SendMsgBtnInfo.class)) {
            throw e("com.dalretec.modellib.data.model.msg.SendMsgBtnInfo");
        } else if (clazz.equals(SendMsgInfo.class)) {
            throw e("com.dalretec.modellib.data.model.msg.SendMsgInfo");
        } else if (clazz.equals(BubbleMsgHolder.class)) {
            // BubbleMsgHolder and BubbleMsgInfo are separate classes with separate branches and
            // separate literals. Since the comparison is exact, a proxy of one never reaches the
            // other's branch, even though both come from the msg subpackage.
            throw e("com.dalretec.modellib.data.model.msg.TeamMsgBodyInfo");
        } else if (clazz.equals(BubbleMsgInfo.class)) {
            throw e("com.dalretec.modellib.data.model.msg.TeamMsgInfo");
        } else if (clazz.equals(ImageInfo.class)) {
            throw e("com.dalretec.modellib.data.model.MsgIconInfo");
        } else if (clazz.equals(CounterRecord.class)) {
            throw e("com.dalretec.modellib.data.model.MsgToFriendNumCache");
        } else if (clazz.equals(WalletInfo.class)) {
            throw e("com.dalretec.modellib.data.model.MyAccount");
        } else if (clazz.equals(WithdrawAccount.class)) {
            throw e("com.dalretec.modellib.data.model.MyAccount_Withdraw");
        } else if (clazz.equals(UserInfo3.class)) {
            throw e("com.dalretec.modellib.data.model.PlacementSenduser");
        } else if (clazz.equals(MediaItem.class)) {
            throw e("com.dalretec.modellib.data.model.Plist");
        } else if (clazz.equals(Product.class)) {
            // Product is one of the branches where the literal ends in the same simple name as the
            // tested class, as are ButtonInfo, Top_tips and the ChatRequest family. For these, the
            // message and the class name agree.
            throw e("com.dalretec.modellib.data.model.Product");
        } else if (clazz.equals(ProductList2.class)) {
            throw e("com.dalretec.modellib.data.model.QuickListResult");
        } else if (clazz.equals(ApiResponse.class)) {
            throw e("com.dalretec.modellib.data.model.RandomName");
        } else if (clazz.equals(RoomItem.class)) {
            throw e("com.dalretec.modellib.data.model.RecentHeaderInfo");
        } else if (clazz.equals(ContactItem.class)) {
            throw e("com.dalretec.modellib.data.model.RecentTopInfo");
        } else if (clazz.equals(RoomListInfo.class)) {
            throw e("com.dalretec.modellib.data.model.RecentTopResult");
        } else if (clazz.equals(ConfigEntry.class)) {
            throw e("com.dalretec.modellib.data.model.Reportlist");
        } else if (clazz.equals(AdRecord.class)) {
            throw e("com.dalretec.modellib.data.model.SearchResult");
        } else if (clazz.equals(ChatSetting.class)) {
            throw e("com.dalretec.modellib.data.model.SystemSettings");
        } else if (clazz.equals(ChatMessage.class)) {
            throw e("com.dalretec.modellib.data.model.TeamMsgContentInfo");
        } else if (clazz.equals(Top_tips.class)) {
            throw e("com.dalretec.modellib.data.model.Top_tips");
        } else if (clazz.equals(ApiResult.class)) {
            throw e("com.dalretec.modellib.data.model.UrlResult");
        } else if (clazz.equals(SectionList.class)) {
            throw e("com.dalretec.modellib.data.model.UserAlbumInfo");
        } else if (clazz.equals(UserProfile.class)) {
            throw e("com.dalretec.modellib.data.model.UserInfo");
        } else if (clazz.equals(BadgeImage.class)) {
            throw e("com.dalretec.modellib.data.model.UserInfo_Growing");
        } else if (clazz.equals(GuardianInfo.class)) {
            throw e("com.dalretec.modellib.data.model.UserInfo_Guardian");
        } else if (clazz.equals(ImageInfo2.class)) {
            throw e("com.dalretec.modellib.data.model.UserInfo_Guardian_Icon");
        } else if (clazz.equals(GuardInfo.class)) {
            throw e("com.dalretec.modellib.data.model.UserInfo_Guardstat");
        } else if (clazz.equals(LiveRoom.class)) {
            throw e("com.dalretec.modellib.data.model.UserInfo_Live");
        } else if (clazz.equals(LevelInfo.class)) {
            throw e("com.dalretec.modellib.data.model.UserLabelInfo");
        } else if (clazz.equals(UserStatus.class)) {
            throw e("com.dalretec.modellib.data.model.UserManagerInfo");
        } else {
            // Reached for any class not named in the chain, including the superclass of an
            // unmanaged object. The result of getMissingProxyClassException for clazz is thrown,
            // so this branch also ends by throwing, and the method never completes normally for
            // any input.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Overrides the base mediator's query about whether the Realm bytecode transformer has run
     * over the model classes.
     */
    @Override
    public boolean transformerApplied() {
        // The value is a constant, independent of any Realm state, argument or thread. Every call
        // therefore reports the transformer as applied, and changing it alters only what the Realm
        // runtime concludes, not any behaviour inside this class.
        return true;
    }
}
