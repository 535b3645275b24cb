package com.dalretec.modellib.data.model;

/**
 * 粉丝列表中的一项
 */
public class FanInfo {
}
