/*
 * Base for views that each render one kind of custom chat message. Subclasses give their layout
 * through the parent frame view's getViewId and fill it in setData. Callers should set isSelf
 * before setData, because the gift subclass reads it while binding to decide the message's side.
 */
package cn.valtaren.tim_lib.customholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;

public abstract class BaseCustomMsgHolder<T extends BaseCustomMsg> extends BaseFrameView {

    protected boolean isSelf;

    /**
     * Returns this so the side can be set in the same expression that goes on to bind data.
     */
    public BaseCustomMsgHolder setSelf(boolean self) {
        isSelf = self;
        return this;
    }

    public BaseCustomMsgHolder(@NonNull Context context) {
        super(context);
    }

    public BaseCustomMsgHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCustomMsgHolder(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setData(T t);

}
