/*
 * Gson envelope for a fee-rate reply; the rate is read from data.fee_rate as an int.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class FeeRateResponse {
    @SerializedName(value = "data")
    public FeeRateData data;

    public class FeeRateData {
        @SerializedName(value = "fee_rate")
        public int feeRate;
    }
}
