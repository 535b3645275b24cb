// Stand-in for AndPermission 2.0.0-rc4's runtime request (what AndPermission.with returns): checks
// the permissions, shows the rationale for ones refused before, asks the system through a headless
// fragment and reports granted / denied.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class RuntimeRequest implements Request {

    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";
    private static final int REQUEST_CODE = 0x7a5;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Rationale rationale;
    private Action granted;
    private Action denied;

    RuntimeRequest(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Request permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    @Override
    public Request permission(String[]... groups) {
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    @Override
    public Request rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    @Override
    public Request onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    @Override
    public Request onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    @Override
    public void start() {
        List<String> missing = getDenied();
        if (missing.isEmpty()) {
            deliver();
            return;
        }
        List<String> explain = new ArrayList<>();
        for (String permission : missing) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                explain.add(permission);
            }
        }
        if (rationale != null && !explain.isEmpty()) {
            rationale.showRationale(activity, explain, new RequestExecutor() {
                @Override
                public void execute() {
                    requestFromSystem();
                }

                @Override
                public void cancel() {
                    deliver();
                }
            });
        } else {
            requestFromSystem();
        }
    }

    private List<String> getDenied() {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return missing;
        }
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void requestFromSystem() {
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment fragment = new ResultFragment();
        fragment.request = this;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(getDenied().toArray(new String[0]), REQUEST_CODE);
    }

    /** Hands the outcome on: granted when every permission is held, else denied with the rest. */
    void deliver() {
        List<String> missing = getDenied();
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onAction(new ArrayList<>(permissions));
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    /** Receives the system's answer for one request, then leaves. */
    public static class ResultFragment extends Fragment {

        RuntimeRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            RuntimeRequest done = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.deliver();
        }
    }
}
