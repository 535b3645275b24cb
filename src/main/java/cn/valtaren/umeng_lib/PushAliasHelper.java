/*
 * Static wrappers around the Umeng PushAgent that add, delete or set a push alias of type
 * "USERID", each logging the callback's message text.
 */
package cn.valtaren.umeng_lib;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import common.util.log.Logger;

public class PushAliasHelper {

    public static void addAlias(Context context,String userId){
        PushAgent mPush = PushAgent.getInstance(context);
        mPush.addAlias(userId, "USERID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Logger.debug("umeng_push 添加别名成功: "+s);
            }
        });
        // addAlias and setAlias also call onAppStart after making their request; deleteAlias2 does
        // not.
        mPush.onAppStart();
    }

    public static void deleteAlias2(Context context,String alias){
        PushAgent mPush = PushAgent.getInstance(context);
        mPush.deleteAlias(alias, "USERID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Logger.debug("umeng_push 删除别名成功: "+s);
            }
        });
    }

    public static void setAlias(Context context,String alias){
        PushAgent mPush = PushAgent.getInstance(context);
        mPush.setAlias(alias, "USERID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Logger.debug("umeng_push 设置别名成功: "+s);
            }
        });
        mPush.onAppStart();
    }
}
