/*
 * Grants three of the five permissions on the Robolectric application and expects
 * Utils.checkPermission to fail and request exactly the other two under REQ_PERMISSION_CODE. It
 * then grants those two and expects the check to pass on the same activity. TUIKit is initialised
 * with its default configs before the check.
 */
package com.tencent.qcloud.tim.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Utils.checkPermission: asks only for the permissions still missing, and passes once all five are held.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    @Test
    public void checkPermission_requestsOnlyTheMissingOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // TUIKit is initialised before any check, with app id 0 and the default configs.
        TUIKit.init(app, 0, TUIKitConfigs.getConfigs());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Returns false while two permissions are missing; the request is recorded by the
        // activity's shadow instead of being shown.
        assertFalse(Utils.checkPermission(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Utils.REQ_PERMISSION_CODE, request.requestCode);
        // The order counts, because assertArrayEquals compares element by element.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE},
                request.requestedPermissions);

        // The same activity is reused, and a second call now sees all five permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        assertTrue(Utils.checkPermission(activity));
    }
}
