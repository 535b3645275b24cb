/*
 * Shows an action sheet with three choices: take a photo, pick from the album, or record a video.
 * Each choice first asks for a permission and acts only in the success callback. Photo and video
 * both launch CameraActivity after swapping its static mCallBack, which turns the capture result
 * into an image or video MessageInfo and hands it to the sender stored by setMessageHandler. The
 * album choice only forwards request code 1012 to the caller's ActivityStarter, so the picked
 * image is handled by whoever receives that result.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.valtaren.tim_lib.chat.ActivityStarter;
import cn.valtaren.tim_lib.chat.MessageSender;

import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.dialog.ActionSheet;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import common.util.log.Logger;

import java.io.File;

public class PickImageHelper {

    /**
     * Shared by every sheet this class shows; while it is null, captured photos and videos are
     * built into messages but never sent.
     */
    private static MessageSender mMessageHandler;

    public static void setMessageHandler(MessageSender handler) {
        mMessageHandler = handler;
    }

    /**
     * The context must be an Activity instance, since each option casts it to Activity before
     * requesting permissions; a null context shows nothing.
     */
    public static void pickImage(final Context context, final ActivityStarter chatStartActivityCallback) {
        if (context == null) {
            return;
        }
        ActionSheet actionSheet = new ActionSheet(context);
        actionSheet.setItem(context.getString(R.string.input_panel_take), new ActionSheet.OnItemClickListener() {
            @Override
            public void onClick() {
                PermissionUtils2.requestCameraPermission((Activity) context, new PermissionUtils2.SuccessCallback() {
                    @Override
                    public void onRequestSuccess() {
                        Intent intent = new Intent(context, CameraActivity.class);
                        // 257: take a photo
                        intent.putExtra("camera_type", 257);
                        // CameraActivity holds a single static callback, so the latest capture
                        // request replaces any earlier one. It is set before startActivity so it
                        // is already in place when the camera reports back.
                        CameraActivity.mCallBack = new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // For a photo the result object is taken as a file path string and
                                // wrapped in a file Uri.
                                MessageInfo info = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(data.toString())), true);
                                if (mMessageHandler != null)
                                    mMessageHandler.sendMessage(info);
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        };
                        context.startActivity(intent);
                    }
                });
            }
        });
        actionSheet.setItem(context.getString(R.string.choose_from_photo_album), new ActionSheet.OnItemClickListener() {
            @Override
            public void onClick() {
                PermissionUtils2.requestPermissionWithRationale((Activity) context, context.getString(com.tencent.qcloud.tim.uikit.R.string.camera_msg_target), new PermissionUtils2.SuccessCallback() {
                    @Override
                    public void onRequestSuccess() {
                        // Without a starter, granting the permission for the album choice has no
                        // further effect.
                        if (chatStartActivityCallback == null) return;
                        // 1012: request code for picking an image from the album
                        chatStartActivityCallback.startActivityForResult(null, 1012);
                    }
                });
            }
        });
        actionSheet.setItem(context.getString(R.string.video_recording), new ActionSheet.OnItemClickListener() {
            @Override
            public void onClick() {
                PermissionUtils2.requestPermissionWithRationale((Activity) context, context.getString(com.tencent.qcloud.tim.uikit.R.string.camera_msg_target), new PermissionUtils2.SuccessCallback() {
                    @Override
                    public void onRequestSuccess() {
                        // Video recording is also skipped when no starter was passed, although
                        // this branch only uses the context to launch the camera.
                        if (chatStartActivityCallback == null) return;
                        Intent intent = new Intent(context, CameraActivity.class);
                        // 258: record a video
                        intent.putExtra("camera_type", 258);
                        CameraActivity.mCallBack = new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                // For a video the result is an Intent; missing width and height
                                // extras read as 0, and a missing duration reads as 0L.
                                Intent intent = (Intent) data;
                                String imagePath = intent.getStringExtra("camera_image_path");
                                String videoPath = intent.getStringExtra("camera_video_path");
                                int imageWidth = intent.getIntExtra("image_width", 0);
                                int imageHeight = intent.getIntExtra("image_height", 0);
                                long duration = intent.getLongExtra("video_time", 0L);

                                Logger.debug("imgPath ====" + imagePath + "   videoPath    " + videoPath);
                                MessageInfo info = MessageInfoUtil.buildVideoMessage(imagePath, videoPath, imageWidth, imageHeight, duration);
                                if (mMessageHandler != null) {
                                    mMessageHandler.sendMessage(info);
                                }

                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }
                        };
                        context.startActivity(intent);
                    }
                });

            }
        });
        // Nothing is launched until the user taps one of the three items.
        actionSheet.show();
    }
}
