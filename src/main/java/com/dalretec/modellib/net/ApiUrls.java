/*
 * Holds the HTTPS endpoint strings the client uses to reach its own server, grouped by feature. It
 * also holds a process-wide on/off flag and a few absolute addresses for the WeChat OAuth service
 * and a bare IP host. Nearly every endpoint is a public static final String, built once when the
 * class is first initialized by joining the scheme, the current value of domain and a path. Static
 * initializers run in source order, so domain must stay declared above every field that reads it,
 * or those fields would see null and embed the text "null". Nothing here sends requests: callers
 * read a field, append any query values and hand the result to their own HTTP code.
 */
package com.dalretec.modellib.net;

/**
 * Every member is static, so an instance carries no state; Java still supplies a default public
 * constructor because none is declared.
 */
public class ApiUrls {
    /**
     * Shared by all callers through the getter and setter below and starts out false; no field in
     * this class reads it, so it changes only the behaviour of code that calls getEnabled.
     */
    private static boolean enabled = false;
    /**
     * Returns whatever setEnabled last stored, or false if it has never been called.
     */
    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * The parameter has the same name as the field, which is why the assignment is qualified with
     * the class name; an unqualified enabled = enabled would assign the parameter to itself and
     * leave the flag unchanged.
     */
    public static void setEnabled(boolean enabled) {
        ApiUrls.enabled = enabled;
    }

    /**
     * Because this field is not final, the URL fields that use it are not compile-time constants;
     * they are evaluated in the static initializer from whatever this holds at that moment. Any
     * access to ApiUrls, including a write such as ApiUrls.domain = x, first runs that
     * initializer, so every URL is already built from the default before the write lands.
     * Reassigning domain only changes what later code reads from domain itself.
     */
    public static String domain = "app-server.example";

    /*****************   Pay Api **********************************/
    public static final String payHistory = "https://"+domain+"/pay/history.php";
    /**
     * The type value is baked into the string, so a caller adding more parameters must join them
     * with & rather than a second ?.
     */
    public static final String payHistoryGold = "https://"+domain+"/pay/history.php?type=gold ";
    /**
     * Points at the same script as payHistoryGold and differs only in the fixed type value.
     */
    public static final String payHistoryPoints = "https://"+domain+"/pay/history.php?type=jifen ";
    public static final String payQuickList = "https://"+domain+"/pay/quicklist.php";
    /**
     * Like every domain-built field, this is fixed after class initialization; changing domain
     * afterwards does not redirect it.
     */
    public static final String payOrder = "https://"+domain+"/pay/order.php";
    public static final String payShop = "https://"+domain+"/pay/shop.php";
    public static final String payVipShop = "https://"+domain+"/pay/vipshop.php";
    /**
     * Ends in an open level= parameter that the caller must complete, e.g. payVipLevel + 2 yields
     * the same address ending in level=2; concatenating nothing leaves the parameter empty.
     */
    public static final String payVipLevel = "https://"+domain+"/pay/huiyuan.php?level=";
    public static final String payWithdraw = "https://"+domain+"/pay/withdraw.php";
    public static final String payNotify = "https://"+domain+"/pay/notify.php";
    public static final String payShare = "https://"+domain+"/pay/share.php";
    /**
     * Sits one directory below the other pay scripts, under share, and is a separate endpoint from
     * payShare.
     */
    public static final String payShareDescription = "https://"+domain+"/pay/share/description.php";
    public static final String payMyAccount = "https://"+domain+"/pay/myaccount.php";
    public static final String payIncome = "https://"+domain+"/pay/income.php";
    /**
     * Also nested one level deeper, under web_order, unlike the flat pay scripts above it.
     */
    public static final String payPrepayRequest = "https://"+domain+"/pay/web_order/prepay_request.php";

    /*****************   Chatroom **********************************/
    public static final String chatroomSend = "https://"+domain+"/nearby/chatroom/send.php";
    /**
     * Lives in the same chatroom directory as chatroomSend but is a distinct script.
     */
    public static final String chatroomLiveSend = "https://"+domain+"/nearby/chatroom/live_send.php";
    /**
     * Shares the chatroom directory with the send endpoints; the order in which callers use these
     * is not fixed here.
     */
    public static final String chatroomInit = "https://"+domain+"/nearby/chatroom/init.php";
    public static final String chatroomRooms = "https://"+domain+"/nearby/chatroom/rooms.php";

    /*****************   Club **********************************/
    public static final String clubSend = "https://"+domain+"/nearby/club/club_send.php";
    public static final String clubList = "https://"+domain+"/nearby/club/club_list.php";
    public static final String clubActiveUsers = "https://"+domain+"/nearby/club/active_users.php";
    /**
     * Has the same script name as liveLocationLock but in the club directory, so the two are
     * different endpoints.
     */
    public static final String clubLocationLock = "https://"+domain+"/nearby/club/location_lock.php";
    public static final String clubUpdateNotice = "https://"+domain+"/nearby/club/update_notice.php";
    public static final String clubConnectAsk = "https://"+domain+"/nearby/club/connect_ask.php";
    public static final String clubConnectApplys = "https://"+domain+"/nearby/club/connect_applys.php";
    public static final String clubDealAsk = "https://"+domain+"/nearby/club/deal_ask.php";
    public static final String clubCancelAsk = "https://"+domain+"/nearby/club/cancel_ask";
    public static final String clubViewNotice = "https://"+domain+"/nearby/club/view_notice.php";
    public static final String clubChoose = "https://"+domain+"/nearby/club/choose_club.php";
    public static final String clubKick = "https://"+domain+"/nearby/club/kick_club.php";
    public static final String clubInvite = "https://"+domain+"/nearby/club/invite_club.php";
    public static final String clubViewInvite = "https://"+domain+"/nearby/club/view_invite.php";
    public static final String clubUpdate = "https://"+domain+"/nearby/club/update_club.php";
    public static final String clubQuit = "https://"+domain+"/nearby/club/quit_club.php";
    public static final String clubDisband = "https://"+domain+"/nearby/club/disband_club.php";
    /**
     * A separate script from clubQuit; the two are not interchangeable even though they share the
     * club directory.
     */
    public static final String clubQuit2 = "https://"+domain+"/nearby/club/quit_club2.php";
    public static final String clubInviteList = "https://"+domain+"/nearby/club/invite_list.php";
    public static final String clubCreate = "https://"+domain+"/nearby/club/create_club.php";
    public static final String clubInfo = "https://"+domain+"/nearby/club/get_club_info.php";
    public static final String clubGetParty = "https://"+domain+"/nearby/club/get_party.php";
    public static final String clubMemberUnbind = "https://"+domain+"/nearby/club/club_member_unbind.php";
    public static final String clubMemberBan = "https://"+domain+"/nearby/club/club_member_ban.php";
    /**
     * Same pattern as liveSessionData but under club, so club and live session data come from
     * different endpoints.
     */
    public static final String clubSessionData = "https://"+domain+"/nearby/club/club_session_data.php";
    public static final String clubMemberList = "https://"+domain+"/nearby/club/get_member_list.php";
    public static final String clubConnect = "https://"+domain+"/nearby/club/club_connect.php";
    public static final String clubDisconnect = "https://"+domain+"/nearby/club/club_disconnect.php";
    public static final String clubAvOnOff = "https://"+domain+"/nearby/club/av_on_off.php";
    public static final String clubRank = "https://"+domain+"/nearby/club/club_rank.php";

    /*****************   Help **********************************/
    public static final String helpPolicy = "https://"+domain+"/help/policy.html";
    public static final String helpPrivacy = "https://"+domain+"/help/privacy.php";
    public static final String helpNewGuide = "https://"+domain+"/help/new_guide.php ";

    /*****************   Video **********************************/
    public static final String videoStream = "https://"+domain+"/video/stream.php";
    /**
     * Shares the cdr name with videoCdrVerify, but that one sits one level deeper under session.
     */
    public static final String videoCdr = "https://"+domain+"/video/cdr.php";
    public static final String videoVerify = "https://"+domain+"/video/videoverify.php";
    public static final String videoJoin = "https://"+domain+"/video/join.php";
    public static final String videoJoinAudio = "https://"+domain+"/video/joinaudio.php";
    public static final String videoSession = "https://"+domain+"/video/session.php";
    /**
     * Resolves to a script at the server root rather than under video, so it is not the same
     * endpoint as videoSession.
     */
    public static final String videoSessionAlt = "https://"+domain+"/session.php";
    public static final String videoCdrVerify = "https://"+domain+"/video/session/cdr_verify.php";
    public static final String videoCreateRoom = "https://"+domain+"/video/createroom.php";

    /*****************   User **********************************/
    public static final String userLogout = "https://"+domain+"/user/logout.php";
    public static final String userUploadImageVideo = "https://"+domain+"/user/upload/image_video.php";
    public static final String userLogin = "https://"+domain+"/user/login.php";
    /**
     * Ends in an open userid= parameter; the caller appends the id, e.g. userGuardDetail + 42 ends
     * in userid=42.
     */
    public static final String userGuardDetail = "https://"+domain+"/user/guarddetail.php?userid=";
    public static final String userQuickLogin = "https://"+domain+"/user/quicklogin.php";
    public static final String userOpenIdLogin = "https://"+domain+"/user/openid_login.php";
    public static final String userCaifuDesc = "https://"+domain+"/user/caifu_desc.php";
    public static final String userMeiliDesc = "https://"+domain+"/user/meili_desc.php";
    public static final String userQingmi = "https://"+domain+"/user/qingmi.php ";
    /**
     * Nested under the qingmi directory beside userQingmiClearUnread, one level below userQingmi.
     */
    public static final String userQingmiDelete = "https://"+domain+"/user/qingmi/delete.php ";
    public static final String userQingmiClearUnread = "https://"+domain+"/user/qingmi/clear_unreadmsgnum.php ";
    public static final String userRegister = "https://"+domain+"/user/register.php";
    public static final String userAddFollow = "https://"+domain+"/user/addfollow.php";
    public static final String userDelFollow = "https://"+domain+"/user/delfollow.php";
    /**
     * Despite the user prefix in its name, this path is in the nearby directory; the
     * user-directory JSON variant is userFollowListJsonApi.
     */
    public static final String userFollowListJson = "https://"+domain+"/nearby/followlist.php";
    public static final String userFollowListJsonApi = "https://"+domain+"/user/followlist/json.php";
    public static final String userFollowList = "https://"+domain+"/user/followlist.php";
    /**
     * Lacks the user prefix in its name but is served from the user directory, one level under
     * followlist.
     */
    public static final String followListView = "https://"+domain+"/user/followlist/viewlist.php";
    public static final String userFunsList = "https://"+domain+"/user/funslist.php";
    public static final String userGuardHelp = "https://"+domain+"/user/guardhelp.php";
    public static final String userGuardQuery = "https://"+domain+"/user/guardquery.php";
    public static final String userMyGuardian = "https://"+domain+"/user/myguardian.php";
    public static final String userGuardList = "https://"+domain+"/user/guardlist.php";
    public static final String userBlacklist = "https://"+domain+"/user/blacklist.php";
    public static final String userResetPasswd = "https://"+domain+"/user/login/reset_passwd.php";
    /**
     * Uses the dating_login directory, whereas userResetPasswd uses login, so the two reset
     * endpoints are distinct.
     */
    public static final String datingResetPasswd = "https://"+domain+"/user/dating_login/reset_passwd.php";
    public static final String userRedPacket = "https://"+domain+"/user/getredpacket.php";
    public static final String userMedalsList = "https://"+domain+"/user/medals.php";
    public static final String userPutPackets = "https://"+domain+"/user/putpackets.php";
    /**
     * Under the getredpacket directory, one level below userRedPacket, alongside redPacketDetails.
     */
    public static final String userOpenPacket = "https://"+domain+"/user/getredpacket/openpacket.php";
    public static final String userTopUsers = "https://"+domain+"/user/topusers.php";
    /**
     * Holds exactly the same string as userTopUsers, so both fields resolve to one endpoint.
     */
    public static final String userTopUsersAlt = "https://"+domain+"/user/topusers.php";
    public static final String userUpload = "https://"+domain+"/user/upload.php";
    public static final String userUpdate = "https://"+domain+"/user/update.php";
    public static final String userVerifyCode = "https://"+domain+"/user/verifycode.php";
    public static final String userTaskCenterList = "https://"+domain+"/user/task_center.php";
    public static final String userViewInfo = "https://"+domain+"/user/viewinfo.php";
    public static final String userBanner = "https://"+domain+"/user/banner.php";
    public static final String userGrowth = "https://"+domain+"/user/mygrowth.php";
    /**
     * Listed in the user group but served from the gift directory, as are the two gift shop fields
     * that follow.
     */
    public static final String userGift = "https://"+domain+"/gift/usergift.php";
    public static final String giftShop = "https://"+domain+"/gift/giftshop.php";
    public static final String giftShopGifts = "https://"+domain+"/gift/giftshop/getGifts.php";

    /*****************   Dating Upload Photo **********************************/
    public static final String datingUpload = "https://"+domain+"/user/dating_upload.php";
    /**
     * Nested two directories deep under dating_album_photo, unlike datingUpload, which is a single
     * script.
     */
    public static final String datingAlbumPhotoSet = "https://"+domain+"/user/dating_album_photo/set.php";

    /*****************   Live **********************************/
    public static final String liveCancelVideo = "https://"+domain+"/nearby/live/cancel_video.php";
    public static final String liveAddVoice = "https://"+domain+"/nearby/live/add_voice.php";
    public static final String liveEndBroadcast = "https://"+domain+"/nearby/live/endbroadcast.php";
    public static final String liveConnect = "https://"+domain+"/nearby/live/connect.php";
    public static final String liveJoinRoom = "https://"+domain+"/nearby/live/joinroom.php";
    /**
     * A separate script from liveJoinRoom in the same live directory.
     */
    public static final String liveUpJoinRoom = "https://"+domain+"/nearby/live/upjoinroom.php";
    public static final String liveBanSpeak = "https://"+domain+"/nearby/live/ban_speak.php";
    public static final String liveInitCheck = "https://"+domain+"/nearby/live/initcheck.php";
    public static final String liveLocationLock = "https://"+domain+"/nearby/live/location_lock.php";
    public static final String liveOnlineUsers = "https://"+domain+"/nearby/live/onlineusers.php";
    public static final String liveRealNameAuth = "https://"+domain+"/nearby/live/realnameauth.php";
    public static final String liveRoomRank = "https://"+domain+"/nearby/live/roomrank.php";
    public static final String liveSaveVoice = "https://"+domain+"/nearby/live/save_voice.php";
    public static final String liveSessionData = "https://"+domain+"/nearby/live/sessiondata.php";
    public static final String liveStart = "https://"+domain+"/nearby/live/start.php";
    public static final String liveToggle = "https://"+domain+"/nearby/live/toggle.php";
    public static final String liveVideoRoom = "https://"+domain+"/nearby/live/video_room.php";
    /**
     * Both room endpoints share the live directory; this one is the voice variant of
     * liveVideoRoom.
     */
    public static final String liveVoiceRoom = "https://"+domain+"/nearby/live/live_voice_room.php";
    /**
     * Sits directly under nearby, not in the live subdirectory used by the entries above.
     */
    public static final String nearbyLiveList = "https://"+domain+"/nearby/livelist.php";
    public static final String nearbyLiveRoomRecommend = "https://"+domain+"/nearby/liveroomrecommend.php";

    /*****************   Securitystaff **********************************/
    public static final String securityStaff = "https://"+domain+"/nearby/securitystaff.php";
    /**
     * The staff actions from here down live in a securitystaff subdirectory, while securityStaff
     * itself is a single script beside it.
     */
    public static final String securityAdd = "https://"+domain+"/nearby/securitystaff/add.php";
    public static final String securityDel = "https://"+domain+"/nearby/securitystaff/del.php";
    public static final String securityDisabled = "https://"+domain+"/nearby/securitystaff/disabled.php";
    public static final String securityWarning = "https://"+domain+"/nearby/securitystaff/warning.php";
    public static final String securityKickout = "https://"+domain+"/nearby/securitystaff/kickout.php";
    public static final String securityKickoutVoice = "https://"+domain+"/nearby/securitystaff/kickout_voice.php";
    public static final String securityFreezeAction = "https://"+domain+"/nearby/securitystaff/freeze_action.php";
    /**
     * The freeze and unfreeze scripts come in pairs, one for actions and one for users.
     */
    public static final String securityFreezeUser = "https://"+domain+"/nearby/securitystaff/freeze_user.php";
    public static final String securityShutDown = "https://"+domain+"/nearby/securitystaff/shut_down.php";
    public static final String securityUnfreezeAction = "https://"+domain+"/nearby/securitystaff/unfreeze_action.php";
    public static final String securityUnfreezeUser = "https://"+domain+"/nearby/securitystaff/unfreeze_user.php";
    /**
     * Directly under nearby, not in the securitystaff subdirectory.
     */
    public static final String securityMenu = "https://"+domain+"/nearby/securitymenu.php";

    /*****************   Fullscreen **********************************/
    public static final String fullscreenSayHello = "https://"+domain+"/nearby/fullscreen/say_hello.php";

    /*****************   Accost **********************************/
    public static final String accost = "https://"+domain+"/user/accost.php";
    /**
     * Under the accost directory beside sayHelloAdd and sayHelloDelete, one level below accost.
     */
    public static final String sayHelloListAlt = "https://"+domain+"/user/accost/sayhello_list.php";
    public static final String sayHelloAdd = "https://"+domain+"/user/accost/sayhello_add.php";
    public static final String sayHelloDelete = "https://"+domain+"/user/accost/sayhello_delete.php";

    /*****************   Box **********************************/
    public static final String openBox = "https://"+domain+"/user/box/openBoxApi";
    public static final String boxIsOpen = "https://"+domain+"/user/box/boxIsOpen";

    /*****************   Supei **********************************/
    public static final String supei = "https://"+domain+"/user/supei/supei.php";
    /**
     * Lives in the supei directory with the other supei endpoints; it is unrelated to
     * videoCreateRoom, which uses the video directory.
     */
    public static final String supeiCreateRoom = "https://"+domain+"/user/supei/createroom.php";
    public static final String supeiStart = "https://"+domain+"/user/supei/start_supei.php";
    public static final String supeiDeal = "https://"+domain+"/user/supei/deal_supei";
    public static final String supeiQuit = "https://"+domain+"/user/supei/quit_supei.php";
    public static final String supeiIndex = "https://"+domain+"/user/supei/index.php";

    /*****************   RedPacket **********************************/
    public static final String redPacketDetails = "https://"+domain+"/user/getredpacket/getpacketdetails.php";

    /*****************   Error Log Upload **********************************/
    public static final String errorLogUpload = "https://"+domain+"/user/upload/err_log.php";

    /*****************   Random User Alias **********************************/
    public static final String randName = "https://"+domain+"/user/rand/randName";

    /*****************   App Init **********************************/
    public static final String sysInit = "https://"+domain+"/sys/init.php";
    /**
     * One directory below sysInit, under init, so it is a distinct endpoint.
     */
    public static final String sysInitAbc = "https://"+domain+"/sys/init/abc.php";

    /*****************   Ext **********************************/
    public static final String sysExtGetNew = "https://"+domain+"/sys/ext/get_new.php";

    /*****************   Setting **********************************/
    public static final String settingGet = "https://"+domain+"/setting/get.php";
    /**
     * Paired with settingGet; both are in the setting directory.
     */
    public static final String settingSet = "https://"+domain+"/setting/set.php";
    public static final String settingFeedback = "https://"+domain+"/setting/feedback.php";
    /**
     * Fee endpoints come in read/set pairs: this one with settingSetVideoFee, and the audio rate
     * with settingSetAudioFee.
     */
    public static final String settingVideoFeeRate = "https://"+domain+"/setting/videofeerate.php";
    public static final String settingSetVideoFee = "https://"+domain+"/setting/setvideofee.php";
    public static final String settingAudioFeeRate = "https://"+domain+"/setting/audiofeerate.php";
    public static final String settingSetAudioFee = "https://"+domain+"/setting/setaudiofee.php";
    /**
     * The script name ends in setprivacy, so it is a separate endpoint from helpPrivacy in the
     * help directory.
     */
    public static final String settingPrivacy = "https://"+domain+"/setting/setprivacy.php";

    /*****************   Nearby **********************************/
    public static final String nearbyBlogs = "https://"+domain+"/nearby/blogs.php";
    /**
     * Sits directly under nearby, not in the blogs subdirectory used by the next group.
     */
    public static final String nearbyChatRequest = "https://"+domain+"/nearby/chatrequest.php";

    /*****************   Nearby Blog **********************************/
    public static final String blogDetail = "https://"+domain+"/nearby/blogs/detail.php";
    /**
     * Along with the other blog scripts here, this sits in the blogs subdirectory beside
     * nearbyBlogs.
     */
    public static final String blogPraise = "https://"+domain+"/nearby/blogs/praise.php";
    public static final String blogUpload = "https://"+domain+"/nearby/blogs/upload.php";
    public static final String blogAdd = "https://"+domain+"/nearby/blogs/add.php";
    public static final String blogDelete = "https://"+domain+"/nearby/blogs/delete.php";
    public static final String blogUnlock = "https://"+domain+"/nearby/blogs/unlock.php";
    public static final String blogComments = "https://"+domain+"/nearby/blogs/comments.php";
    public static final String blogAddComments = "https://"+domain+"/nearby/blogs/add_comments.php";
    public static final String blogNewComments = "https://"+domain+"/nearby/blogs/new_comments.php";
    public static final String blogNewBlogs = "https://"+domain+"/nearby/blogs/new_blogs";

    /*****************   Nearby Search **********************************/
    public static final String nearbySearch = "https://"+domain+"/nearby/search.php";
    /**
     * Nested under search, one level below nearbySearch.
     */
    public static final String nearbySearchTop = "https://"+domain+"/nearby/search/index_top.php";
    public static final String nearbyFuns = "https://"+domain+"/nearby/funs.php";
    public static final String nearbyAddFollow = "https://"+domain+"/nearby/addfollow.php";
    public static final String nearbyDelFollow = "https://"+domain+"/nearby/delfollow.php";
    public static final String nearbyDelFuns = "https://"+domain+"/nearby/delfuns.php";
    public static final String nearbyReport = "https://"+domain+"/nearby/report.php";
    public static final String nearbyFullscreen = "https://"+domain+"/nearby/fullscreen.php";
    public static final String nearbyBlocked = "https://"+domain+"/nearby/blocked.php";
    public static final String nearbyClub = "https://"+domain+"/nearby/club.php";
    /**
     * Together with nearbyBlocked, it forms the block-list read and removal pair in the nearby
     * directory.
     */
    public static final String nearbyUnblock = "https://"+domain+"/nearby/unblock.php";

    /*****************   Weixin Verify **********************************/
    public static final String weixinAccessToken = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * The WeChat OAuth addresses use a fixed external host instead of domain, so changing domain
     * never affects them. Being final and initialized with literals, they are constant variables
     * whose text is copied into any class that references them when that class is built.
     */
    public static final String weixinRefreshToken = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String weixinUserInfo = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Declared outside any grouped section and separate from userFunsList, so editing either field
     * leaves the other as it is.
     */
    public static final String funsList = "https://"+domain+"/user/funslist.php ";
    public static final String followList = "https://"+domain+"/user/followlist.php ";

    /**
     * Starts out with the same text as domain but is an independent final constant, so reassigning
     * domain leaves it unchanged. As a constant variable, its value is copied into referencing
     * classes when they are built, and those classes must be rebuilt after an edit.
     */
    public static final String host = "app-server.example";

    /**
     * An IP literal used as the host for the two URLs below instead of domain; it is a
     * compile-time constant like host.
     */
    public static final String serverIp = "203.0.113.10";
    /**
     * Because serverIp is a constant, this concatenation is a constant expression fixed when the
     * code is built, unlike the domain-based fields, which are joined at class initialization.
     */
    public static final String serverBkdmUrl = "https://"+serverIp+"/sys/bkdm.php";
    /**
     * Same IP host as serverBkdmUrl, but the script is at the server root rather than under sys,
     * so the two are different endpoints.
     */
    public static final String serverBkdmAltUrl = "https://"+serverIp+"/bkdm.php";


};
