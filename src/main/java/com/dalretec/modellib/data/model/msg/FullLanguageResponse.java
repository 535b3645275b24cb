/*
 * Gson-mapped response whose data key holds a list of FullLanguge entries.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullLanguageResponse {


    @SerializedName("data")
    public List<FullLanguge> data;
}
