package com.talrolio.xcliao.thirdparty.wx;

import java.io.Serializable;

/**
 * What to share and where: shareType 0 WeChat chat, 1 WeChat moments, 2 QQ, 3 QZone; type 0
 * shares the image at imageUrl (a local file).
 */
public class ShareInfo implements Serializable {
    public int type;
    /**
     * Values 0 to 3 as listed above; WXActionActivity sends every value but 1 to a WeChat chat.
     */
    public int shareType;
    public String imageUrl;
}
