/*
 * Wraps the single connect_id string of a connection request.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class ConnectRequest {
    @SerializedName("connect_id")
    public String connectId;

}
