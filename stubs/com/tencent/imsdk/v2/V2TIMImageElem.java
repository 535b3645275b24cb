package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message's local file.
 */
public class V2TIMImageElem {
    private String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
