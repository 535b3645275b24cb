package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for TUIKit's CustomFaceConfig: the custom sticker groups offered beside the emojis
 * (the project adds none).
 */
public class CustomFaceConfig {
}
