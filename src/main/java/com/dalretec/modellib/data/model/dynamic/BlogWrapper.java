/*
 * Gson wrapper whose only content is the post object under the "blog" key.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

public class BlogWrapper {

    @SerializedName("blog")
    public DynamicModel blog;

}
