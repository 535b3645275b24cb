package com.dalretec.apppublicmodule.msg.custommsg;

/**
 * 自定义消息类型
 */
public interface CustomMsgType {

    /**
     * 直播点赞
     */
    String LIVING_LIKE = "Living_Like";

    /**
     * 直播间文字消息
     */
    String LIVE_TEXT = "livetext";

    /**
     * 直播警告
     */
    String LIVE_WARNING = "LIVE_WARNING";

    /**
     * 直播互动
     */
    String LIVE_INTERACTIVE = "LIVE_INTERACTIVE";

    /**
     * 直播结束
     */
    String LIVE_END = "LIVE_END";

    /**
     * 离开房间
     */
    String LIVING_LEAVE = "LIVING_LEAVE";

    /**
     * 返回房间
     */
    String LIVING_BACK = "LIVING_BACK";

    /**
     * 同意互动，连麦
     */
    String LIVING_AGREE_CONNECT_VIDEO = "Living_AgreeConnectVideo";

    /**
     * 推送视频
     */
    String LIVING_PUSH_VIDEO = "Living_PushVideo";

    /**
     * 直播发言用户报告
     */
    String LIVING_SPEAKING_USERS_REPORT = "living_SpeakingUsersReport";

    /**
     * 直播主播发言报告
     */
    String LIVING_SPEAKING_MASTER_REPORT = "living_SpeakingMasterReport";

    /**
     * 加入连麦
     */
    String JOIN_CONNECTION = "JOIN_CONNECTION";

    /**
     * 系统提示消息
     */
    String SYSTEM_PROMPT = "SYSTEM_PROMPT";

    /**
     * 倒计时
     */
    String COUNT_DOWN = "COUNT_DOWN";

    /**
     * 修改群名
     */
    String MSG_ROOM_NAME = "MSGROOMNAME";

    /**
     * 重联
     */
    String LIVING_RECONNECT = "Living_Reconnect";

    /**
     * 关闭摄像头
     */
    String END_CAMERA = "endcamera";

    /**
     * 屏蔽视频
     */
    String SCREEN_MASK_ON = "SCREENMASKON";

    /**
     * 取消屏蔽视频
     */
    String SCREEN_MASK_OFF = "SCREENMASKOFF";

    /**
     * 设置截屏时间间隔
     */
    String SET_SHOT_INTERVAL = "SETSHOTINTERVAL";

    /**
     * 全屏
     */
    String FULL_SCREEN = "FULLSCREEN";

    /**
     * 更新会话数据
     */
    String UPDATE_SESSION_DATA = "UPDATE_SESSION_DATA";

    /**
     * 骰子游戏
     */
    String LIVE_DICE = "LIVE_DICE";

    /**
     * 自动关闭
     */
    String AUTO_SHUTDOWN = "AUTO_SHUTDOWN";


    /**
     * 提醒消息
     */
    String REMIND_MSG = "REMIND_MSG";

    /**
     * 异常退群消息
     */
    String ROOM_ABNORMAL_OUT = "room_abnormal_out";

    /**
     * 文字
     */
    String TEXT = "TEXT";

    /**
     * 踢出群组
     */
    String ROOM_ADMIN_OUT = "room_admin_out";

    /**
     * 自定义盒子消息
     */
    String CUSTOM_BOX = "CUSTOM_BOX";

    /**
     * 富文本消息
     */
    String RICH_TEXT = "RICH_TEXT";

    /**
     * 悬浮消息：置顶信息
     */
    String CHATROOM_TOP = "chatroom_top";

    /**
     * 守护
     */
    String GUARD = "guard";

    /**
     * 刷新派对
     */
    String REFRESH_PARTY = "refresh_party";

    /**
     * 开关
     */
    String SWITCH = "switch";

    /**
     * 新审核
     */
    String NEW_AUDIT = "new_audit";

    /**
     * 提示文本
     */
    String TIPS_TEXT = "TIPS_TEXT";

    /**
     * 自动断开
     */
    String AUTO_DISCONNECT = "auto_disconnect";

    /**
     * 更新守护积分
     */
    String UPDATE_GUARD_SCORE = "updateguardscore";

    /**
     * 视频加入房间邀请
     */
    String VIDEO_JOINROOM_INVITE = "video_joinroom_invite";

    /**
     * 聊天控制
     */
    String CHAT_CTRL = "chatctrl";

    /**
     * 快速视频同意
     */
    String FAST_VIDEO_AGREE = "fast_video_agree";

    /**
     * 挂断电话
     */
    String END_CALL = "endcall";

    /**
     * 关闭麦克风
     */
    String END_MICROPHONE = "endmicrophone";

    /**
     * 视频认证
     */
    String VIDEO_VERIFY = "video_verify";

    /**
     * 定位锁定
     */
    String LOCATION_LOCK = "location_lock";

    /**
     * 充值消息
     */
    String PAYMENT = "payment";

    /**
     * TooltipDot 消息提示
     */
    String TOOLTIP_DOT = "TOOLTIP_DOT";

    /**
     * vip 充值消息
     */
    String PAYMENT_VIP = "payment_vip";

    /**
     * 更新通知类消息
     */
    String UPDATE_NOTICE = "update_notice";

    /**
     * 预告提醒开播
     */
    String LIVE_NOTICE = "live_notice";

    /**
     * 俱乐部刷新链接
     */
    String CLUB_REFRESH_LINK = "club_refresh_link";

    /**
     * 礼物
     */
    String GIFT = "gift";

    /**
     * 连接请求
     */
    String CONNECT_ASK = "CONNECT_ASK";

    /**
     * 邀请视频认证
     */
    String INVITE_VIDEOVERIFY = "invite_videoverify";

    /**
     * 处理连接请求
     */
    String DEAL_CONNECT_ASK = "DEAL_CONNECT_ASK";

    /**
     * 推流开始
     */
    String STREAMSTART = "streamstart";

    /**
     * 视频文字消息
     */
    String VIDEO_TEXT = "videotext";

    /**
     * 普通红包
     */
    String REDPACKET_NORMAL = "redpacket_normal";

    /**
     * 礼物中奖
     */
    String GIFT_WINNING = "GIFT_WINNING";

    /**
     * 礼物弹幕
     */
    String DANMU_GIFT = "DANMU_GIFT";

    /**
     * 普通弹幕
     */
    String DANMU_GENERAL = "DANMU_GENERAL";

    /**
     * 场景唤起
     */
    String ENTER_SCENE = "ENTER_SCENE";

    /**
     * 退出场景
     */
    String QUIT_SCENE = "QUIT_SCENE";

    /**
     * 用户置顶消息加入扩展字段消息
     */
    String UPDATE_EX = "UPDATE_EX";

    /**
     * 新人加入房间的即时文本信息
     */
    String CHATROOM_JOIN = "CHATROOM_JOIN";

    /**
     * 多人连刷结束
     */
    String GIFT_MULTI_END = "GIFT_MULTI_END";

    /**
     * 离开聊天室
     */
    String CHATROOM_QUIT = "CHATROOM_QUIT";

}
