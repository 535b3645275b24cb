/*
 * Gson wrapper whose data array becomes rooms; a missing data key leaves rooms null rather than
 * empty.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description 房间列表信息接口
 */

public class LiveRoomListResult {
    @SerializedName("data")
    public List<LiveRoomItem> rooms; //直播间信息，包括直播间id，房间号等

}
