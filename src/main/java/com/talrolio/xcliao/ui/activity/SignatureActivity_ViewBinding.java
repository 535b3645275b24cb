/*
 * Binds the signature input and the character counter to SignatureActivity's fields, with no click
 * listeners; unbind nulls both fields and throws if called a second time.
 */
package com.talrolio.xcliao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolio.xcliao.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity signatureActivity) {
        // Delegates to the two-argument constructor, using the decor view as the lookup root.
        this(signatureActivity, signatureActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureActivity signatureActivity = this.target;
        // A null target means unbind already ran.
        if (signatureActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        signatureActivity.etSignature = null;
        signatureActivity.tvNum = null;
    }

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity signatureActivity, View view) {
        this.target = signatureActivity;
        // Throws if either id is missing or has the wrong view type, naming the field in the
        // message.
        signatureActivity.etSignature = Utils.findRequiredViewAsType(view, R.id.et_signature, "field 'etSignature'", EditText.class);
        signatureActivity.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    }
}
