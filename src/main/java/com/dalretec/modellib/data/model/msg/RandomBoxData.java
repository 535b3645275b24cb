/*
 * Serializable, Gson-mapped identity of a random box, with its id, type and state all kept as
 * strings.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RandomBoxData  implements Serializable {

    @SerializedName("boxid")
    public String boxId;
    @SerializedName("type")
    public String type;
    @SerializedName("state")
    public String state;


}
