/*
 * Pairs a list of random-box prize entries (JSON "list") with a ButtonInfo. The list is null if
 * the key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.RandomBoxPrizeData;

import java.io.Serializable;
import java.util.List;

public class RandomBoxPrizeResult implements Serializable {
    @SerializedName("list")
    public List<RandomBoxPrizeData> prizes;
    @SerializedName("button")
    public ButtonInfo button;
}
