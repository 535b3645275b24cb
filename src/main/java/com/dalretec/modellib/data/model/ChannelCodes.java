package com.dalretec.modellib.data.model;

/**
 * 站点配置
 */
public class ChannelCodes {
}
