/*
 * Stores one key and image pair, so that a map of icons can be kept in Realm as list elements.
 */
package com.dalretec.modellib.data.model;

import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;

public class IconEntry extends RealmObject implements Deletable {

    public String key;

    public ImageInfo3 value;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public IconEntry() {
    }

    public IconEntry(String key, ImageInfo3 info) {
        setKey(key);
        setValue(info);
    }

    /**
     * Removes only the linked image; the entry itself is left to the owning list's
     * deleteAllFromRealm, as AppConfig.delete does.
     */
    @Override
    public void delete() {
        if (null != getValue()) {
            getValue().deleteFromRealm();
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setValue(ImageInfo3 value) {
        this.value = value;
    }

    public ImageInfo3 getValue() {
        return value;
    }
}
