package com.dalretec.modellib.data.model;

/**
 * The code/info/data result some user endpoints return in their data; the same shape as ApiResponse.
 */
public class ResultInfo extends ApiResponse {
}
