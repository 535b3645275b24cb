/*
 * Sorts model classes into two fixed groups and answers which group a given class belongs to. A
 * static initializer fills both lists once, when the class is first used, so either check sees the
 * full lists on its first call. Membership is by exact Class equality, which for Class objects is
 * identity: a subclass of a listed model, an interface it implements, or any class not listed
 * gives false. No class appears in both lists, so at most one of the two checks returns true for a
 * given class.
 */
package com.dalretec.modellib.net.callback;

import com.dalretec.modellib.data.model.AdRecord;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.AppUpdate;
import com.dalretec.modellib.data.model.UserListResp;
import com.dalretec.modellib.data.model.ChatSessionList;
import com.dalretec.modellib.data.model.ItemListResp;
import com.dalretec.modellib.data.model.dynamic.CountInfo;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.data.model.live.MicUserListResult;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.model.MessageList;
import com.dalretec.modellib.data.model.PayInfo;
import com.dalretec.modellib.data.model.MenuGroup;
import com.dalretec.modellib.data.model.ProductList2;
import com.dalretec.modellib.data.model.ApiResult;
import com.dalretec.modellib.data.model.RoomListInfo;
import com.dalretec.modellib.data.model.club.LiveMenu;
import com.dalretec.modellib.data.model.club.ChatMessage;
import com.dalretec.modellib.data.model.live.LiveRoomListResult;
import com.dalretec.modellib.data.model.live.UserInfoResult;
import com.dalretec.modellib.data.model.live.UserProfileResult;
import com.dalretec.modellib.data.model.live.MicListResult;
import com.dalretec.modellib.data.model.ProductList;
import com.dalretec.modellib.data.model.msg.MsgPayload;
import com.dalretec.modellib.data.model.gift.GiftWrapper;
import com.dalretec.modellib.data.model.msg.FullLanguageResponse;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.ChatSetting;
import com.dalretec.modellib.data.model.room.LiveTarget;
import com.dalretec.modellib.data.model.room.RoomInfo;
import com.dalretec.modellib.data.model.room.RoomCard;
import com.dalretec.modellib.data.model.club.InviteList;
import com.dalretec.modellib.data.model.club.ClubBanner;
import com.dalretec.modellib.data.model.club.ChatConfig;
import com.dalretec.modellib.data.model.club.ClubJoinRecord;
import com.dalretec.modellib.data.model.club.ClubDetail;
import com.dalretec.modellib.data.model.club.ConnectRequest;

import java.util.ArrayList;
import java.util.List;

public class ModelClassRegistry {
    /**
     * Holds 21 classes after static initialization; the raw Class type lets any class be stored or
     * queried without generic casts.
     */
    private static List<Class> primaryModelClasses = new ArrayList<>();
    /**
     * Holds 22 classes and shares none with the primary list, so the two checks never both
     * succeed.
     */
    private static List<Class> secondaryModelClasses = new ArrayList<>();

    static {
        // The order of additions has no effect on the checks, since contains scans the whole list;
        // adding a class here makes isPrimaryModel return true for it.
        primaryModelClasses.add(AdRecord.class);
        primaryModelClasses.add(RoomListInfo.class);
        primaryModelClasses.add(LiveRoomListResult.class);
        primaryModelClasses.add(LiveInitResult.class);
        primaryModelClasses.add(StartLiveResult.class);
        primaryModelClasses.add(LiveRoomResult.class);
        primaryModelClasses.add(UserInfoResult.class);
        primaryModelClasses.add(UserProfileResult.class);
        primaryModelClasses.add(MicUserListResult.class);
        primaryModelClasses.add(MicListResult.class);
        primaryModelClasses.add(ProductList.class);
        primaryModelClasses.add(ProductList2.class);
        primaryModelClasses.add(MsgPayload.class);
        // ErrorDialogInfo is also the type of ApiResponse.dataErr, the payload that
        // ResponseTransformer dispatches for code 207.
        primaryModelClasses.add(ErrorDialogInfo.class);
        primaryModelClasses.add(ItemListResp.class);
        primaryModelClasses.add(MenuGroup.class);
        primaryModelClasses.add(GiftWrapper.class);
        primaryModelClasses.add(FullLanguageResponse.class);
        primaryModelClasses.add(ApiResult.class);
        primaryModelClasses.add(FeeRateResponse.class);
        primaryModelClasses.add(ChatSessionList.class);


        // Adding a class here that is already in the primary list would make both checks return
        // true for it.
        secondaryModelClasses.add(RoomRef.class);
        secondaryModelClasses.add(SupeiRoomInfo.class);
        secondaryModelClasses.add(LiveTarget.class);
        secondaryModelClasses.add(RoomInfo.class);
        secondaryModelClasses.add(InviteList.class);
        secondaryModelClasses.add(ChatMessage.class);
        secondaryModelClasses.add(ClubBanner.class);
        secondaryModelClasses.add(ChatConfig.class);
        secondaryModelClasses.add(LiveMenu.class);
        secondaryModelClasses.add(ClubJoinRecord.class);
        secondaryModelClasses.add(ClubDetail.class);
        secondaryModelClasses.add(ConnectRequest.class);
        secondaryModelClasses.add(RandomBoxCheckInfo.class);
        secondaryModelClasses.add(MessageList.class);
        secondaryModelClasses.add(WalletInfo.class);
        secondaryModelClasses.add(UserListResp.class);
        secondaryModelClasses.add(AppUpdate.class);
        secondaryModelClasses.add(PayInfo.class);
        secondaryModelClasses.add(ChatSetting.class);
        secondaryModelClasses.add(CountInfo.class);
        secondaryModelClasses.add(RoomCard.class);
        secondaryModelClasses.add(RandomBoxPrizeResult.class);

    }

    /**
     * Linear scan with ArrayList.contains; for example AdRecord.class returns true, RoomRef.class
     * returns false, and null returns false because no null entry was added.
     */
    public static boolean isPrimaryModel(Class cls) {
        return primaryModelClasses.contains(cls);
    }

    /**
     * Mirror of isPrimaryModel over the second list: RoomRef.class gives true and AdRecord.class
     * gives false.
     */
    public static boolean isSecondaryModel(Class cls) {
        return secondaryModelClasses.contains(cls);
    }
}
