/*
 * Pairs an int type with a title string; the only constructor takes both, and the nested TypeLabel
 * holds type constants 1 to 3 and two label strings.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class TypeTitle {

    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;

    public TypeTitle(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public interface TypeLabel {
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;

        String LABEL_FIRST = "关注";
        String LABEL_SECOND = "粉丝";
    }
}
