package com.dalretec.modellib.data.model;

/**
 * The user's notify switches as stored by the IM layer: the same fields as NotifySettings.
 */
public class NotifySettings2 extends NotifySettings {
}
