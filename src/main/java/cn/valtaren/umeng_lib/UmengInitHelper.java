/*
 * Starts the Umeng common SDK and push service, reading the app key, secret and channel from
 * manifest meta-data or the channel reader. In the main process, init runs registration on a new
 * thread; in any other process it runs inline. registerPush configures the SDK, registers the
 * device and logs the token or the failure, turns SDK logging off and encryption on, and installs
 * a handler that drops notifications marked silent. readMetaData masks the secret in its debug
 * log.
 */
package cn.valtaren.umeng_lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pingan.baselibs.AppContext;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import common.util.log.Logger;
import tool.channel.reader.util.ChannelReader;

public class UmengInitHelper {

    /**
     * Names of manifest meta-data entries, not the values themselves.
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    public static final String APPKEY_KEY = "UMENG_APPKEY";
    private static final String APPSECRET_KEY = "UMENG_APPSECRET";

    public static void init(final Context context) {
        // Only the main process moves registration off the calling thread; other processes block
        // until registerPush returns.
        if (UMUtils.isMainProgress(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    registerPush(context);
                }
            }).start();
        } else {
            registerPush(context);
        }
    }

    private static void registerPush(Context context) {
        // The key and secret fall back to an empty string when meta-data cannot be read.
        UMConfigure.init(context, readMetaData(APPKEY_KEY, ""), getChannel(), UMConfigure.DEVICE_TYPE_PHONE, readMetaData(APPSECRET_KEY, ""));
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // A fixed resource package name is set here instead of context.getPackageName().
        mPushAgent.setResourcePackageName("com.talrolio.xcliao");
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Logger.info("umeng_push 注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.error("umeng_push 注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);

        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                String s = msg.extra.get("silent");
                // An extra "silent" equal to "1" drops the notification without showing it; a
                // missing key or any other value gets default handling and is logged.
                if (s != null && TextUtils.equals("1", s)) {
                    //ignore
                } else {
                    super.dealWithNotificationMessage(context, msg);
                    Logger.info("umeng_push dealWithNotificationMessage：-------->  " + msg.toString());
                }
            }
        });
    }

    public static String getChannel() {
        // The channel reader's value is used first; if it is empty, the manifest entry is used,
        // and "byl" is the fallback.
        String channelName = ChannelReader.getChannel(AppContext.getContext());
        if (TextUtils.isEmpty(channelName)) {
            channelName = readMetaData(CHANNEL_KEY, "byl");
        }
        return channelName;
    }

    public static String readMetaData(String key, String defaultValue) {
        // The default survives only when the package manager or the meta-data bundle is
        // unavailable, or the package lookup throws. If the bundle exists but lacks the key,
        // Bundle.getString returns null.
        String value = defaultValue;
        try {
            PackageManager manager = AppContext.getContext().getPackageManager();
            if (manager != null) {
                ApplicationInfo applicationInfo = manager.getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    value = applicationInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 空串判断恒不成立，此分支不会执行
        if (!TextUtils.isEmpty("")) {
            value = "";
        }
        // The app secret is logged as *** and every other key's value is logged as read.
        Logger.debug(key + " = " + (APPSECRET_KEY.equals(key) ? "***" : value));
        return value;
    }
}
