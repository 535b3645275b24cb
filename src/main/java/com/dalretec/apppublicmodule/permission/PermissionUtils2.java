/*
 * Requests Android runtime permissions through AndPermission for the camera, storage and
 * microphone groups, showing a rationale dialog before the system prompt and a settings dialog
 * when a permission is permanently refused. It also probes the hardware by opening the camera and
 * starting an audio recording, so that a granted but busy device can be told apart from a refusal.
 * Most public request methods return silently while the router reports a call in progress. They
 * then build a Request and hand it to one of three internal flows, which differ in how they decide
 * success: a hardware probe, a re-check of the grant state, or reporting refusal through
 * ResultCallback. Nothing happens until start() runs, and the callbacks fire only after the user
 * answers the dialogs. Overlay and notification settings helpers sit alongside these flows.
 */
package com.dalretec.apppublicmodule.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.ToastUtil2;

import com.pingan.baselibs.R;
import com.dalretec.apppublicmodule.dialog.ConfirmDialog;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.SettingService;
import com.yanzhenjie.permission.Request;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具类
 */
public class PermissionUtils2 {

    /**
     * Result codes from the hardware probe that runs after a grant in requestPermissionsInternal.
     * RESULT_NONE means both devices opened; each of the other three picks the device name that
     * showPermissionDeniedTip puts into its message.
     */
    public static final int RESULT_NONE = 0;
    public static final int RESULT_CAMERA_AND_MIC = 1;
    public static final int RESULT_CAMERA = 2;
    public static final int RESULT_MIC = 3;

    /**
     * 申请基础权限
     */
    public static void requestBasicPermissions(final Activity activity, final String tips, final SuccessCallback callback) {
        // While a call is in progress the method returns at once, so the caller gets neither a
        // success callback nor any dialog.
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // Success here needs both the grant and a camera that opens. If the camera is busy after a
        // grant, the caller gets no callback and sees no dialog.
        createPermissionRequestGroups(activity, Permission.Group.CAMERA, Permission.Group.STORAGE)
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, List<String> strings, RequestExecutor rationale) {
                        showRationaleDialog(strings, rationale, activity, tips);
                    }
                })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        if (callback != null && isCameraAvailable()) {
                            callback.onRequestSuccess();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // Only permissions the user has permanently refused lead to the settings
                        // dialog. An ordinary denial ends silently, so the next call prompts
                        // again.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                            showPermissionDeniedDialog(strings, tips, activity);
                        }
                    }
                })
                .start();
    }

    /**
     * 检测摄像头是否可用
     */
    public static boolean isCameraAvailable() {
        // Opens camera 0 and sets its orientation as a probe. Any exception, such as another app
        // holding the camera or access being refused, counts as unavailable.
        Camera camera = null;
        boolean isCameraAvailable = true;
        // 尝试打开摄像头并进行一些操作
        try {
            camera = Camera.open(0);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            isCameraAvailable = false;
        }
        // The opened camera is released so that the caller's own camera code can open it after
        // this probe returns.
        if (isCameraAvailable) {
            camera.release();
        }
        return isCameraAvailable;
    }

    /**
     * 一次性申请所有权限
     */
    public static void requestAllPermissions(Activity activity, final SuccessCallback callback) {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // Asks for the camera, storage and microphone groups with null tips, so the rationale text
        // is built from the permission names.
        Request request = createPermissionRequestGroups(activity, Permission.Group.CAMERA, Permission
                .Group.STORAGE, Permission.Group.MICROPHONE);
        requestPermissionsInternal(request, activity, null, callback);
    }

    /**
     * 申请AV权限
     */
    public static void requestCameraAndMicPermissions(final Activity activity, final String tips, final
    SuccessCallback callback) {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // After a grant, requestPermissionsInternal confirms that both devices actually open
        // before calling back.
        Request request = createPermissionRequestGroups(activity, Permission.Group.CAMERA, Permission
                .Group.MICROPHONE);
        requestPermissionsInternal(request, activity, tips, callback);
    }

    /**
     * 申请单个权限，包含弹窗提示
     */
    public static void requestPermissionWithRationale(final Activity activity, final String tips, final SuccessCallback callback) {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // Requests only the storage group. The success callback then depends on hasPermissions
        // confirming every listed permission.
        Request request = createPermissionRequest(activity, Permission.Group.STORAGE);
        requestWithSuccessInternal(request, activity, tips, callback);
    }

    /**
     * 申请摄像头和麦克风权限，包含弹窗提示
     */
    private static void requestPermissionsInternal(Request request, final Activity activity, final
    String tips, final SuccessCallback callback) {
        // Success means the grant was given and the camera and microphone probes both passed, or
        // the denial was caused only by busy hardware.
        request.rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor rationale) {
                showRationaleDialog(strings, rationale, activity, tips);
            }
        })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // 再次检测摄像头和麦克风
                        boolean isCamera = !isCameraAvailable();
                        // isCamera and isMic are true when that device failed to open. For
                        // example, a busy camera with a free microphone gives isCamera true and
                        // isMic false, which yields RESULT_CAMERA.
                        boolean isMic = !isMicrophoneAvailable();
                        int result;
                        if (isCamera && isMic) {
                            result = RESULT_CAMERA_AND_MIC;
                        } else if (isCamera) {
                            result = RESULT_CAMERA;
                        } else if (isMic) {
                            result = RESULT_MIC;
                        } else {
                            result = RESULT_NONE;
                        }
                        // If either device fails, a tip dialog with a settings action is shown and
                        // the success callback is skipped.
                        if (result != RESULT_NONE) {
                            showPermissionDeniedTip(activity, result);
                            return;
                        }
                        if (callback != null) {
                            callback.onRequestSuccess();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // 如果是硬件设备被占用，表示权限已通过
                        if (callback != null && isBlockedByHardware(strings)) {
                            callback.onRequestSuccess();
                        } else if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                            showPermissionDeniedDialog(strings, tips, activity);
                        }
                    }
                })
                .start();
    }

    /**
     * 申请权限，授权后检查权限再回调
     */
    private static void requestWithSuccessInternal(Request request, final
    Activity activity, final String tips, final SuccessCallback callback) {
        // Success in this flow is judged by the system's current grant state and not by which
        // callback AndPermission chose.
        request.rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor rationale) {
                showRationaleDialog(strings, rationale, activity, tips);
            }
        })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // Even after a grant, each listed permission is re-checked with
                        // checkCallingOrSelfPermission. The callback runs only when all of them
                        // report granted.
                        if (callback != null && hasPermissions(activity, strings)) {
                            callback.onRequestSuccess();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // 判断权限是否通过
                        if (hasPermissions(activity, strings)) {
                            if (callback != null) {
                                callback.onRequestSuccess();
                                return;
                            }
                        }
                        if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                            showPermissionDeniedDialog(strings, tips, activity);
                        }
                    }
                })
                .start();
    }

    /**
     * 申请多组权限
     */
    public static void requestPermissionsForGroups(final Activity activity,
                                                   final SuccessCallback callback,
                                                   String[]... groups) {
        // Runs no in-progress check and passes null tips, so the rationale text lists the
        // permission names.
        Request request = createPermissionRequestGroups(activity, groups);
        requestWithSuccessInternal(request, activity, null, callback);
    }

    /**
     * 申请多组权限，使用自定义提示文字
     */
    public static void requestPermissionsWithTips(final Activity activity,
                                                  final String tips,
                                                  final SuccessCallback callback,
                                                  String[]... groups) {
        // Same as requestPermissionsForGroups, except the given tips replace the generated
        // permission text in the dialogs.
        Request request = createPermissionRequestGroups(activity, groups);
        requestWithSuccessInternal(request, activity, tips, callback);
    }


    /**
     * Builds a 44.1 kHz stereo 16-bit AudioRecord with the minimum buffer size and tries to start
     * it. If the recording state is not RECORDING afterwards, the microphone is reported as
     * unavailable.
     */
    public static boolean isMicrophoneAvailable() {
        boolean isMicEnable = true;

        int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        int mininumbuffsize = AudioRecord.getMinBufferSize(44100, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audiorecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, mininumbuffsize);
        try {
            audiorecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (audiorecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            isMicEnable = false;
        } else {
            // On success the recorder is stopped and released so the microphone is free for the
            // caller.
            audiorecord.stop();
            audiorecord.release();
        }
        return isMicEnable;
    }

    /**
     * Returns a Request that has not started; the caller must attach the rationale, onGranted and
     * onDenied handlers and then call start().
     */
    private static Request createPermissionRequest(Activity activity, String... permissions) {
        Request request = AndPermission.with(activity);
        request.permission(permissions);
        return request;
    }

    /**
     * Same as createPermissionRequest but takes whole permission groups as arrays.
     */
    private static Request createPermissionRequestGroups(Activity activity, String[]... groups) {
        Request request = AndPermission.with(activity);
        request.permission(groups);
        return request;
    }

    /**
     * Returns true only if every permission in the list is granted. An empty list also gives true.
     */
    private static boolean hasPermissions(Context context, List<String> list) {
        // 6.0 一下默认返回true
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            // Below API 23 there are no runtime permissions, so this always returns true.
            return true;
        }

        for (String permission : list) {
            int permissionState = context.checkCallingOrSelfPermission(permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Works on a copy, so the caller's list is not changed. It removes each camera or audio entry
     * whose device fails to open, and the result is true only if nothing is left.
     */
    private static boolean isBlockedByHardware(List<String> list) {
        List<String> rejectList = new ArrayList<>(list);

        // A list with neither camera nor audio, or an empty list, returns false. For example,
        // [CAMERA, RECORD_AUDIO] with a busy camera and a free microphone leaves [RECORD_AUDIO],
        // so the result is false.
        if (!rejectList.contains(Manifest.permission.CAMERA)
                && !rejectList.contains(Manifest.permission.RECORD_AUDIO)) {
            return false;
        }
        // 摄像头不可用
        if (rejectList.contains(Manifest.permission.CAMERA)
                && !isCameraAvailable()) {
            rejectList.remove(Manifest.permission.CAMERA);
        }
        // 麦克风不可用
        if (rejectList.contains(Manifest.permission.RECORD_AUDIO)
                && !isMicrophoneAvailable()) {
            rejectList.remove(Manifest.permission.RECORD_AUDIO);
        }
        // True only when the list holds nothing but camera and/or audio whose devices are busy, e.g.
        // [CAMERA] with a busy camera.
        return rejectList.size() <= 0;
    }

    /**
     * 申请扩展权限
     */
    public static void requestExtendedPermissions(final Activity activity, final String tips, final
    SuccessCallback callback) {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // Asks for the same three groups as requestAllPermissions but passes the caller's tips
        // into the dialogs.
        Request request = createPermissionRequestGroups(activity,
                Permission.Group.CAMERA,
                Permission.Group.STORAGE,
                Permission.Group.MICROPHONE);
        requestPermissionsInternal(request, activity, tips, callback);
    }

    /**
     * Unlike the other public requests, this one does not check for a call in progress. Denials
     * are reported through resultCallback instead of a settings dialog.
     */
    public static void requestWithResultCallback(
            final Activity activity, final SuccessCallback callback,
            final ResultCallback resultCallback, String[]... groups) {
        Request request = createPermissionRequestGroups(activity, groups);
        requestWithCallbackInternal(request, activity, null, callback, resultCallback);
    }

    private static void requestWithCallbackInternal(Request request, final Activity activity,
                                                    final String tips,
                                                    final SuccessCallback callback,
                                                    final ResultCallback resultCallback) {
        request.rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor rationale) {
                showRationaleDialog(strings, rationale, activity, tips);
            }
        })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // A grant calls success directly, with no re-check and no hardware probe.
                        if (callback != null) {
                            callback.onRequestSuccess();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> strings) {
                        // A permanent refusal that still checks as granted counts as success.
                        // Every other denial reports 0, so resultCallback must not be null
                        // whenever a denial can occur.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                            if (hasPermissions(activity, strings)) {
                                if (callback != null) {
                                    callback.onRequestSuccess();
                                }
                            } else {
                                resultCallback.onResult(0);
                            }
                        } else {
                            resultCallback.onResult(0);
                        }
                    }
                })
                .start();
    }

    /**
     * 显示权限未通过对话框
     */
    public static void showSettingsDialog(List<String> list, String tips, final Activity activity, final
    ResultCallback resultCallback) {

        // The SettingService opens the app's permission settings when executed. When tips are
        // empty, the message is the formatted resource with the permission names; otherwise it is
        // the app name followed by the tips.
        final SettingService executor = AndPermission.permissionSetting(activity);
        String message;
        if (TextUtils.isEmpty(tips)) {
            message = activity.getString(R.string.format_no_permission, Permission.transformText(activity, list));
        } else {
            message = String.format("%s%s", activity.getString(R.string.app_name), tips);
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports 0 and OK reports 1 before settings open. Because
                        // setCancelable(false) is set, the dialog can only close through one of
                        // these buttons, so a result is always reported.
                        resultCallback.onResult(0);
                        executor.cancel();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resultCallback.onResult(1);
                        executor.execute();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 显示权限提示
     */
    private static void showRationaleDialog(List<String> list, final RequestExecutor rationale, final Activity activity, String
            tips) {
        // Unlike the settings dialogs, this one shows the app name in quotes before custom tips.
        final ConfirmDialog dialog;
        String messageText;

        String title = activity.getString(R.string.tip);
        if (TextUtils.isEmpty(tips)) {
            String permissions = Permission.transformText(activity, list);
            messageText = activity.getString(R.string.format_no_permission, permissions);
        } else {
            messageText = String.format("\"%s\"%s", activity.getString(R.string.app_name), tips);
        }

        dialog = ConfirmDialog.create(activity,
                title,
                messageText,
                false,
                new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        // Cancel stops the pending request without showing the system prompt;
                        // confirm continues to the system prompt.
                        rationale.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        rationale.execute();
                    }
                });
        dialog.show();
    }


    /**
     * 显示权限未通过-对话框
     */
    public static void showPermissionDeniedDialog(List<String> list, String tips, Activity activity) {

        // Same message rules as showSettingsDialog, but shown in a ConfirmDialog that reports no
        // result to the caller.
        final SettingService executor = AndPermission.permissionSetting(activity);
        String message;
        if (TextUtils.isEmpty(tips)) {
            message = activity.getString(R.string.format_no_permission, Permission.transformText(activity, list));
        } else {
            message = String.format("%s%s", activity.getString(R.string.app_name), tips);
        }

        ConfirmDialog dialog = ConfirmDialog.create(activity,
                activity.getString(R.string.tip),
                message,
                false,
                new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        executor.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        executor.execute();
                    }
                });
        dialog.show();
    }

    /**
     * 显示权限不可用
     */
    private static void showPermissionDeniedTip(Context context, int result) {
        // Only the three failure codes produce a dialog. RESULT_NONE and any unknown code return
        // without showing anything.
        if (result == RESULT_NONE) {
            return;
        }
        String value;
        switch (result) {
            case RESULT_CAMERA:
                value = "摄像头";
                break;
            case RESULT_MIC:
                value = "麦克风";
                break;
            case RESULT_CAMERA_AND_MIC:
                value = "摄像头、麦克风";
                break;
            default:
                return;
        }
        // The message says the device is held by another app or its permission is blocked, and
        // suggests closing other apps or checking the permission state.
        String messageTemplate = "[%s]不可用，该功能被其他APP占用,或该" +
                "权限被禁止，请关闭其他APP或检查权限状态";
        String message = String.format(messageTemplate, value);

        showPermissionTipDialog(context, message);
    }

    /**
     * 显示权限未开启
     */
    private static void showPermissionTipDialog(Context context, String message) {

        // Confirming opens the app's permission settings through the SettingService. The dialog
        // has an empty title.
        final SettingService executor = AndPermission.permissionSetting(context);

        ConfirmDialog dialog = ConfirmDialog.create(context,
                "",
                message,
                false,
                new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        executor.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        executor.execute();
                    }
                });
        dialog.show();
    }

    /**
     * 申请相机权限
     */
    public static void requestCameraPermission(final Activity activity, final SuccessCallback callback) {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // Passes null tips, so the dialogs list the permission names.
        Request request = createPermissionRequestGroups(activity, Permission.Group.CAMERA);
        requestWithSuccessInternal(request, activity, null, callback);
    }

    /**
     * 是否已有录音权限
     */
    public static boolean hasRecordPermission() {
        // Uses the application context, so no Activity is needed. It only checks the current grant
        // and never prompts.
        return ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请录音权限
     */
    public static void requestRecordPermission(final Activity activity, final String tips, final SuccessCallback callback) {
        AppRouter router = AppRouterHolder.getRouter();
        if (router != null && router.isCallInProgress()) {
            return;
        }

        // Asks for the microphone group. Success depends on hasPermissions re-checking the grant,
        // not on opening the microphone.
        Request request = createPermissionRequestGroups(activity, Permission.Group.MICROPHONE);
        requestWithSuccessInternal(request, activity, tips, callback);
    }

    /**
     * 打开悬浮窗权限设置
     */
    public static void openOverlaySettings(Activity activity) {
        // The package: URI opens the overlay settings page for this app.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * 申请悬浮窗权限：已开启时只做提示，否则打开设置
     */
    public static void requestOverlayPermission(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // If overlays are already allowed, only a toast is shown and settings are not opened.
        if (Settings.canDrawOverlays(activity)) {
            ToastUtil2.showToast("悬浮窗权限已开启");
            return;
        }
        openOverlaySettings(activity);
    }

    /**
     * 申请通知权限：通知已开启时返回103（未做任何事），否则打开通知设置并返回102
     */
    public static int requestNotifyPermission(FragmentActivity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return 103;
        }
        // EXTRA_APP_PACKAGE selects this app's page in the notification settings.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
        return 102;
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // Looks up the checkOpNoThrow method and the OP_POST_NOTIFICATION constant on
        // AppOpsManager by reflection. It then reports enabled only if that op is MODE_ALLOWED for
        // this app's uid and package.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW_METHOD, Integer
                    .TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);

            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            boolean isOPEnabled = ((int) checkOpNoThrowMethod.invoke(mAppOps, value,
                    uid, pkg) == AppOpsManager.MODE_ALLOWED);
            return isOPEnabled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Member names looked up by reflection in isNotificationEnabled.
     */
    private static final String CHECK_OP_NO_THROW_METHOD = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";


    /**
     * Callback for the checkResults.
     */
    public interface ResultCallback {
        void onResult(int result);
    }

    /**
     * Called only when a request flow judges the permissions satisfied. It is never told of a
     * failure.
     */
    public interface SuccessCallback {
        void onRequestSuccess();

    }

}
